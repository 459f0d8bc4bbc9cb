package app.ui2;

import graphics.OutlineShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeScope;
import runtime.ComposerKt;
import ui.Modifier;

/**
 * Restart block that composes the bottom sheet handle again with the captured arguments.
 */
public final class ProgressIndicatorLambda
implements Function2 {
    public final BottomSheet drawer;
    public final Modifier modifier;
    public final float startOffset;
    public final float endOffset;
    public final OutlineShape colors;
    public final long contentColor;

    public ProgressIndicatorLambda(BottomSheet bottomSheet, Modifier modifier, float startOffset, float endOffset, OutlineShape colors, long contentColor, int changed) {
        this.drawer = bottomSheet;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.colors = colors;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are fixed at 196609; the changed parameter and the constructor's changed value
        // are ignored.
        this.drawer.content(this.modifier, this.startOffset, this.endOffset, this.colors, this.contentColor, (ComposeScope)composer, ComposerKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
