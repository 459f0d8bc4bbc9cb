package app.screens;

import app.norvalio.DownloadProgress;
import app.norvalio.UpdateState;

/**
 * Reads download progress; the state must be a DownloadProgress, otherwise the cast throws
 * ClassCastException.
 */
public final class FloatValueGetter implements r7.a_2 {
    public final int mode;
    public final UpdateState state;
    public FloatValueGetter(UpdateState state, int mode) {
        this.mode = mode;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        int m = this.mode;
        UpdateState state = this.state;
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
