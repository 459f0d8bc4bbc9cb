/*
 * Restart block for Toolbars.floatingToolbar. It holds three booleans, a title, two modifiers,
 * four action callbacks, a focus requester and an exit behaviour. When Compose reruns the scope,
 * invoke calls the toolbar again with these values and the Composer it is given.
 */
package app.ui2;

import focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeScope;
import runtime.ComposerKt;
import ui.Modifier;

public final class FloatingToolbarLambda
implements Function2 {
    public final Modifier modifier;
    public final boolean expanded;
    public final boolean visible;
    public final boolean dismissible;
    public final String title;
    public final Modifier modifier2;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final FocusRequester toolbarState;
    public final ExitBehavior exitDirection;
    /**
     * Second changed-flag word. It is run through updateChangedFlags and passed as the last
     * argument, while the first word is the constant 7.
     */
    public final int flags;

    /**
     * The changed parameter is not stored, and only flags is kept.
     */
    public FloatingToolbarLambda(Modifier modifier, boolean expanded, boolean visible, boolean dismissible, String title, Modifier modifier2, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, FocusRequester toolbarState, ExitBehavior exitDirection, int changed, int flags) {
        this.modifier = modifier;
        this.expanded = expanded;
        this.visible = visible;
        this.dismissible = dismissible;
        this.title = title;
        this.modifier2 = modifier2;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.toolbarState = toolbarState;
        this.exitDirection = exitDirection;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The argument order must match floatingToolbar exactly. Several arguments share a type
        // (four Function0 callbacks, three booleans, two Modifiers), so a swap would still compile
        // but wire the wrong values.
        Toolbars.floatingToolbar(this.modifier, this.expanded, this.visible, this.dismissible, this.title, this.modifier2, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.toolbarState, this.exitDirection, (ComposeScope)composer, ComposerKt.updateChangedFlags(7), ComposerKt.updateChangedFlags(this.flags));
        return Unit.INSTANCE;
    }
}
