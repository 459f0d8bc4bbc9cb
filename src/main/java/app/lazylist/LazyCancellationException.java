/*
 * CancellationException carrying an int reason code and the AnimationState passed in, so handlers
 * can tell cancellation reasons apart.
 */
package app.lazylist;

import java.util.concurrent.CancellationException;

public final class LazyCancellationException extends CancellationException {
    public final int reasonCode;
    public final androidx.compose.animation.core.AnimationState cause;

    public LazyCancellationException(int reason, androidx.compose.animation.core.AnimationState cause) {
        this.reasonCode = reason;
        this.cause = cause;
    }
}
