/*
 * Scroll state that forwards scrolling and its delta handling to a DeltaScrollableState, built
 * around a DispatchCallback bound to this object. Its two boolean queries are answered from
 * derived states. It also keeps an int state with the constructor's offset, one starting at 0, one
 * starting at Integer.MAX_VALUE, an InteractionSourceImpl and a float pullDistance. The static
 * DEFAULT_SPRING is a StateSaver assembled once from a save lambda and a restore lambda.
 */
package app.widget2;

import app.dispatch.DispatchCallback;
import app.widget.ComposeLambda;
import db.callbacks.StateSaver;
import coroutines.core.Unit;
import i7.CoroutineSingletons;
import j7.ContinuationImpl;
import r.DeltaScrollableState;
import r.ScrollableState;
import r7.Function2;
import t.InteractionSourceImpl;
import y0.DerivedState;
import y0.RuntimeHelpers;
import y0.SnapshotIntState;

public final class EdgeEffectOverscroll implements ScrollableState {

    public static final StateSaver DEFAULT_SPRING;
    public float pullDistance;
    public final SnapshotIntState offsetAnimatable;
    public final SnapshotIntState velocityAnimatable;
    public final InteractionSourceImpl scrollState;
    public final SnapshotIntState flingAnimatable;
    public final DeltaScrollableState overscrollAnimator;
    public final DerivedState canScroll;
    public final DerivedState isOverscrolled;

    static {
        ComposeLambda saveLambda = new ComposeLambda(18, (byte) 0);
        IndexedInvoker restoreLambda = new IndexedInvoker(0);
        DEFAULT_SPRING = new StateSaver(2, saveLambda, restoreLambda);
    }

    public EdgeEffectOverscroll(int initialOffset) {
        this.offsetAnimatable = new SnapshotIntState(initialOffset);
        this.velocityAnimatable = new SnapshotIntState(0);
        this.scrollState = new InteractionSourceImpl();
        this.flingAnimatable = new SnapshotIntState(Integer.MAX_VALUE);
        DispatchCallback onDelta = new DispatchCallback(22, this);
        this.overscrollAnimator = new DeltaScrollableState(onDelta);
        this.canScroll = RuntimeHelpers.derivedStateOf(new ScrollStateQuery(this, 0));
        this.isOverscrolled = RuntimeHelpers.derivedStateOf(new ScrollStateQuery(this, 1));
    }

    @Override
    public final Object a(MutatePriority priority, Function2 block, ContinuationImpl continuation) {
        // When the inner call suspends, the COROUTINE_SUSPENDED marker is returned so the caller
        // suspends too. Any other result collapses to Unit.
        Object obj = this.overscrollAnimator.a(priority, block, continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean b() {
        return this.overscrollAnimator.b();
    }

    @Override
    public final boolean c() {
        // c reports isOverscrolled and d reports canScroll, each unboxed from its derived state's
        // value.
        return (Boolean) this.isOverscrolled.getValue();
    }

    @Override
    public final boolean d() {
        return (Boolean) this.canScroll.getValue();
    }

    @Override
    public final float e(float f2) {
        return this.overscrollAnimator.e(f2);
    }
}
