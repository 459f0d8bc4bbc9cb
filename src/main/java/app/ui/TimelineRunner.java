/*
 * Adapts several composable calls to one two-argument function, with kind choosing the call.
 * invoke receives the composer and an Integer of change flags, casts payload and callback to the
 * types its branch expects, and forwards them together with seed. Branches 0, 1, 3 and 4 ignore
 * the flag value and pass a fixed value through StateUtil.flags. Branches 2 and 5 and the default
 * branch test the flags and ask the composer whether to run or skip. The kind given at
 * construction must match what payload and callback hold, or the casts in invoke throw
 * ClassCastException.
 */
package app.ui;

import app.layout.Alignment;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import core.FunctionType;
import coroutines.core.Unit;

import functions.BoxConstraintsContent;
import functions.SuspendFunction;

import java.util.List;

import lambdas.PairLambda;

import app.ui2.AppTypography;
import app.ui2.LocalTypography;
import app.ui2.SheetKt;
import material.Surfaces;

import panes.PaneState;

import app.dispatch.CloseUtils;

import runtime.StateUtil;
import runtime.UiComposer;
import runtime.UiComposerImpl;

import selection.HandleInfo;

import spacing.Insets;

import text.TextStyle;

import texts.LabelText;
import texts.StyledContent;

import ui.Modifier;

public final class TimelineRunner implements SuspendFunction {
    /**
     * Holds a Modifier, ComposableLambda, BoxConstraintsContent, SuspendFunction or FunctionType,
     * depending on the constructor and the kind.
     */
    public final Object callback;
    public final int kind;
    public final Object payload;
    /**
     * Passed unchanged to the target call of every branch.
     */
    public final long seed;

    /**
     * Sets up branch 0, which renders the handle through HandleContent.
     */
    public TimelineRunner(HandleInfo handleInfo, Modifier modifier, long seed, int flags) {
        this.kind = 0;
        this.payload = handleInfo;
        this.callback = modifier;
        this.seed = seed;
    }

    /**
     * Sets up branch 4, which draws a sheet from the list.
     */
    public TimelineRunner(Modifier modifier, long seed, List list, int flags) {
        this.kind = 4;
        this.callback = modifier;
        this.seed = seed;
        this.payload = list;
    }

    public TimelineRunner(long seed, Object object, SuspendFunction suspendFunction, int flags, int kind) {
        this.kind = kind;
        this.seed = seed;
        this.payload = object;
        this.callback = suspendFunction;
    }

    public TimelineRunner(long seed, Object object, FunctionType function, int kind) {
        this.kind = kind;
        this.seed = seed;
        this.payload = object;
        this.callback = function;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                HandleInfo handleInfo = (HandleInfo) this.payload;
                Modifier modifier = (Modifier) this.callback;
                UiComposer composer = (UiComposer) object;
                ((Integer) object2).getClass();
                // The flags handed on come from a fixed constant, not from the caller's flags.
                int flags = StateUtil.flags(1);
                HandleContent.render(handleInfo, modifier, this.seed, composer, flags);
                break;
            }
            case 1: {
                Alignment alignment = (Alignment) this.payload;
                ComposableLambda content = (ComposableLambda) this.callback;
                UiComposer composer = (UiComposer) object;
                ((Integer) object2).getClass();
                int flags = StateUtil.flags(385);
                CloseUtils.provide(this.seed, alignment, content, composer, flags);
                break;
            }
            case 2: {
                Insets insets = (Insets) this.payload;
                BoxConstraintsContent content = (BoxConstraintsContent) this.callback;
                UiComposer composer = (UiComposer) object;
                int changedFlags = (Integer) object2;
                // changed is false only when the low two bits are exactly 2. Flags 2 give changed
                // false and firstBit 0, flags 3 give true and 1, and flags 0 give true and 0.
                boolean changed = (changedFlags & 3) != 2;
                int firstBit = changedFlags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // When shouldRun returns false, the branch calls skip and draws nothing.
                if (composerImpl.shouldRun(firstBit, changed)) {
                    // Reads the body style of the AppTypography stored under LocalTypography.KEY.
                    // The cast throws if another type is stored there.
                    TextStyle style = ((AppTypography) composerImpl.read(LocalTypography.KEY)).body;
                    // Wraps insets and content in a PairLambda and hands it to
                    // ComposableLambdas.remember under a fixed key, which differs from the key
                    // used by branch 5.
                    ComposableLambda lambda = ComposableLambdas.remember(417635459, new PairLambda(13, insets, content), composerImpl);
                    StyledContent.show(this.seed, style, lambda, composerImpl, 384);
                } else {
                    composerImpl.skip();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PaneState paneState = (PaneState) this.payload;
                SuspendFunction content = (SuspendFunction) this.callback;
                UiComposer composer = (UiComposer) object;
                ((Integer) object2).getClass();
                int flags = StateUtil.flags(49);
                Surfaces.content(this.seed, paneState, content, composer, flags);
                break;
            }
            case 4: {
                Modifier modifier = (Modifier) this.callback;
                List list = (List) this.payload;
                UiComposer composer = (UiComposer) object;
                ((Integer) object2).getClass();
                int flags = StateUtil.flags(1);
                SheetKt.sheet(modifier, this.seed, list, composer, flags);
                break;
            }
            case 5: {
                Insets insets = (Insets) this.payload;
                ComposableLambda content = (ComposableLambda) this.callback;
                UiComposer composer = (UiComposer) object;
                int changedFlags = (Integer) object2;
                boolean changed = (changedFlags & 3) != 2;
                int firstBit = changedFlags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRun(firstBit, changed)) {
                    TextStyle style = ((AppTypography) composerImpl.read(LocalTypography.KEY)).body;
                    // Works the same way as branch 2, except that the content is a
                    // ComposableLambda and the PairLambda argument and remember key differ.
                    ComposableLambda lambda = ComposableLambdas.remember(1921972184, new PairLambda(23, insets, content), composerImpl);
                    StyledContent.show(this.seed, style, lambda, composerImpl, 384);
                } else {
                    composerImpl.skip();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default branch covers every kind above 5 and any negative kind, and payload
                // must be a TextStyle.
                TextStyle style = (TextStyle) this.payload;
                SuspendFunction content = (SuspendFunction) this.callback;
                UiComposer composer = (UiComposer) object;
                int changedFlags = (Integer) object2;
                boolean changed = (changedFlags & 3) != 2;
                int firstBit = changedFlags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRun(firstBit, changed)) {
                    // Unlike branches 2 and 5, the style comes from payload rather than from the
                    // typography, and 0 is passed as flags.
                    LabelText.show(this.seed, style, content, composerImpl, 0);
                } else {
                    composerImpl.skip();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
