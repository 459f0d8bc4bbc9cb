/*
 * Declares callbacks for a stream's release and call failure, plus its route and cancellation.
 */
package app.http;

import java.io.IOException;

import okhttp3.Route;

import okhttp3.internal.connection.RealCall;

public interface StreamHandle {
    void onReleased();

    void onFailure(RealCall call, IOException e);

    Route getSource();

    void cancel();
}
