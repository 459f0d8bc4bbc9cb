/*
 * Coroutine body that updates a HoverableNode's hover state: id 0 starts a hover and id 1 ends it.
 * Starting creates a HoverEnter, launches a CoroutineLambda carrying it and the node's interaction
 * source on the node's coroutine scope, and stores it in hoverInteraction. Ending wraps the stored
 * enter in a HoverExit, launches it the same way and clears the field. hoverInteraction is the
 * state the two share, so an exit changes anything only after an enter.
 */
package app.widget2;

import a0.CoroutineLambda;
import a2.ResultUtils;
import c8.CoroutineLauncher;
import c8.CoroutineScope;
import coroutines.core.Unit;
import app.coroutine.context.Continuation;
import j7.SuspendLambda;
import r7.Function2;
import t.HoverEnter;
import t.HoverExit;
import t.InteractionSourceImpl;

public final class PrefetchCoroutine extends SuspendLambda implements Function2 {
    public final int id;
    public final HoverableNode owner;

    public PrefetchCoroutine(HoverableNode owner, Continuation continuation, int id) {
        this.id = id;
        this.owner = owner;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a fresh instance for the same owner; any id other than 0 becomes 1.
        switch (id) {
            case 0:
                return new PrefetchCoroutine(this.owner, continuation, 0);
            default:
                return new PrefetchCoroutine(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = id;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0: {
                PrefetchCoroutine coroutine = (PrefetchCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                PrefetchCoroutine coroutine = (PrefetchCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = id;
        Unit unit = Unit.INSTANCE;
        HoverableNode node = owner;
        switch (kind) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                // A second enter while one is stored does nothing, so only one HoverEnter is
                // tracked at a time.
                if (node.hoverInteraction == null) {
                    HoverEnter enter = new HoverEnter();
                    InteractionSourceImpl source = node.interactionSource;
                    if (source != null) {
                        CoroutineLauncher.launch(node.getCoroutineScope(), null, null, new CoroutineLambda(source, enter, null, 27), 3);
                    }
                    // The enter is stored even without an interaction source, so a later exit
                    // still clears it.
                    node.hoverInteraction = enter;
                }
                return unit;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                // An exit with no stored enter does nothing; otherwise the HoverExit is built from
                // the stored enter.
                HoverEnter enter = node.hoverInteraction;
                if (enter != null) {
                    HoverExit exit = new HoverExit(enter);
                    InteractionSourceImpl source = node.interactionSource;
                    if (source != null) {
                        CoroutineLauncher.launch(node.getCoroutineScope(), null, null, new CoroutineLambda(source, exit, null, 28), 3);
                    }
                    node.hoverInteraction = null;
                }
                return unit;
            }
        }
    }
}
