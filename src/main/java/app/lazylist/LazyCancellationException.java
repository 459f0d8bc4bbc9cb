package app.lazylist;

import java.util.concurrent.CancellationException;

public final class LazyCancellationException extends CancellationException {
    public final int reasonCode;
    public final n.k_2 cause;

    /**
     * The cause field is separate from Throwable's cause, which stays unset.
     */
    public LazyCancellationException(int reason, n.k_2 cause) {
        this.reasonCode = reason;
        this.cause = cause;
    }
}
