/*
 * Returns the progress float of the stored download state as a boxed Float, reading it fresh on
 * each call so later state objects are not involved. The state must be a DownloadProgress, or the
 * cast throws ClassCastException. Both modes read the same field.
 */
package app.screens;

import app.update.DownloadProgress;
import app.update.DownloadState;
import kotlin.jvm.functions.Function0;

public final class FloatValueGetter implements Function0 {
    public final int mode;
    public final DownloadState state;
    public FloatValueGetter(DownloadState state, int mode) {
        this.mode = mode;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        int m = this.mode;
        DownloadState state = this.state;
        float val;
        switch (m) {
            case 0:
                val = ((DownloadProgress) state).progress;
                break;
            default:
                val = ((DownloadProgress) state).progress;
                break;
        }
        return val;
    }
}
