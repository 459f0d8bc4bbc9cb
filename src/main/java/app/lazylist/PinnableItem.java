package app.lazylist;

import y0.i1_2;

import app.lazylist.d0_2;

public final class PinnableItem {

    public final Object key;
    public final d0_2 owner;
    public int index;
    public int pinCount;
    public boolean disposed;
    public PinnableItem previousPin;

    // Item that gets pinned together with this one while this one is pinned
    public final i1_2 pinnedItemState = y0.b_2.s(null);

    public PinnableItem(Object key, d0_2 owner) {
        this.key = key;
        this.owner = owner;
        this.index = -1;
    }

    public final PinnableItem pin() {
        if (disposed) {
            u.b_2.c("Pin should not be called on an already disposed item ");
        }
        if (pinCount == 0) {
            // On first pin, mark the registration
            owner.B.add(this);

            var previousPin = (PinnableItem)pinnedItemState.getValue();
            // The linked item is pinned only on the first pin and released when the count returns
            // to zero.
            this.previousPin = previousPin != null ? previousPin.pin() : null;
        }
        // Every pin needs one matching release; only the last release unregisters the item.
        ++pinCount;
        return this;
    }

    public final void release() {
        // Unlike pin, a release after disposal is silently ignored.
        if (disposed) {
            // already disposed, nothing to release
            return;
        }
        if (pinCount <= 0) {
            u.b_2.c("Release should only be called once");
        }
        --pinCount;
        if (pinCount == 0) {
            // all pins have been returned
            owner.B.remove(this);

            // release the pin on the previous
            if (previousPin != null) {
                previousPin.release();
            }
            previousPin = null;
        }
    }
}
