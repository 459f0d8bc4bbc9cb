/*
 * Restart block that passes the captured modifier, enabled flag, click handler, menu state,
 * padding, style, shape, height bounds and content lambda back to Menus.selectablePanel. Compose
 * calls invoke with the Composer when the scope becomes invalid, and the panel recomposes with the
 * same inputs.
 */
package app.ui2;

import composable.ComposableLambda;
import graphics.OutlineShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeScope;
import runtime.ComposerKt;
import spacing.ContentPadding;
import ui.Modifier;

public final class DropdownContentLambda
implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onClick;
    public final MenuState state;
    public final ContentPadding colors;
    public final MenuStyle shape;
    public final OutlineShape textStyle;
    public final float minHeight;
    public final float maxHeight;
    public final ComposableLambda contentLambda;

    /**
     * The trailing changed parameter is not stored. invoke supplies its own mask instead.
     */
    public DropdownContentLambda(Modifier modifier, boolean enabled, Function1 onClick, MenuState state, ContentPadding colors, MenuStyle shape, OutlineShape textStyle, float minHeight, float maxHeight, ComposableLambda contentLambda, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.state = state;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.contentLambda = contentLambda;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeScope composeScope = (ComposeScope)composer;
        // The Composer comes in as the first argument, cast to ComposeScope, and the second
        // argument is not read. The changed mask is a fixed 1 run through updateChangedFlags.
        Menus.selectablePanel(this.modifier, this.enabled, this.onClick, this.state, this.colors, this.shape, this.textStyle, this.minHeight, this.maxHeight, this.contentLambda, composeScope, ComposerKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
