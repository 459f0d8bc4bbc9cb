package app.ui2;

import composable.ComposableLambda;
import graphics.OutlineShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeScope;
import runtime.ComposerKt;
import spacing.ContentPadding;
import ui.Modifier;

/**
 * Restart block for the menu panel when it is not selectable.
 */
public final class MenuLambda
implements Function2 {
    public final Modifier modifier;
    public final MenuState state;
    public final ContentPadding colors;
    public final MenuStyle shape;
    public final OutlineShape textStyle;
    public final float minHeight;
    public final float maxHeight;
    public final ComposableLambda contentLambda;

    public MenuLambda(Modifier modifier, MenuState state, ContentPadding colors, MenuStyle shape, OutlineShape textStyle, float minHeight, float maxHeight, ComposableLambda contentLambda, int changed) {
        this.modifier = modifier;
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
        // Flags are fixed at 7 whatever changed value was passed in.
        Menus.panel(this.modifier, this.state, this.colors, this.shape, this.textStyle, this.minHeight, this.maxHeight, this.contentLambda, composeScope, ComposerKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
