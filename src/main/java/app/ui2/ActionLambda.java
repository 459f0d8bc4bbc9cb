package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import runtime.ComposeScope;
import runtime.ComposerKt;
import ui.Modifier;

/**
 * Restart block that calls the action renderer again with the same arguments.
 */
public final class ActionLambda
implements Function2 {
    public final ActionRenderer actionState;
    public final ActionStyle actionStyle;
    public final Modifier modifier;
    public final boolean enabled;
    public final ActionInteraction interactionSource;
    public final Function2 content;
    public final Function3 trailingContent;
    public final float minWidth;
    public final float minHeight;
    public final int flags;

    public ActionLambda(ActionRenderer actionState, ActionStyle actionStyle, Modifier modifier, boolean enabled, ActionInteraction interactionSource, Function2 content, Function3 trailingContent, float minWidth, float minHeight, int flags) {
        this.actionState = actionState;
        this.actionStyle = actionStyle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.content = content;
        this.trailingContent = trailingContent;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 1 is ORed into the stored flags so the recomposition is forced.
        this.actionState.render(this.actionStyle, this.modifier, this.enabled, this.interactionSource, this.content, this.trailingContent, this.minWidth, this.minHeight, (ComposeScope)composer, ComposerKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
