/*
 * Restart block that replays ComposeBridgesKt.bottomSheetDragHandle with the captured receiver,
 * modifier, two float sizes, shape and colour. When Compose reruns the scope, invoke receives the
 * Composer and repeats the call unchanged.
 */
package app.ui2;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda
implements Function2 {
    public final BottomSheetDefaults drawer;
    public final Modifier modifier;
    public final float startOffset;
    public final float endOffset;
    public final Shape colors;
    public final long contentColor;

    /**
     * The changed parameter is not stored. invoke passes the constant 196609 through
     * updateChangedFlags instead.
     */
    public ProgressIndicatorLambda(BottomSheetDefaults bottomSheet, Modifier modifier, float startOffset, float endOffset, Shape colors, long contentColor, int changed) {
        this.drawer = bottomSheet;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.colors = colors;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // startOffset and endOffset go in as the third and fourth arguments, right after the
        // modifier.
        ComposeBridgesKt.bottomSheetDragHandle(this.drawer, this.modifier, this.startOffset, this.endOffset, this.colors, this.contentColor, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
