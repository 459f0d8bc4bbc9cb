package app.http;

import java.io.IOException;

import t8.g0_2;

import net.melroro.p_2;

public interface StreamHandle {
    void onReleased();

    /**
     * Called with the call and the exception that made it fail.
     */
    void onFailure(p_2 call, IOException e);

    g0_2 getSource();

    void cancel();
}
