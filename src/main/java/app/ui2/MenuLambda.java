/*
 * Captures the modifier, toolbar colours, padding, scroll behaviour, shape, two float bounds and
 * the content lambda, so that invoke can call the toolbar again with the Composer from the
 * recompose scope. The trailing changed constructor argument is dropped, and invoke sends 7
 * through updateChangedFlags instead.
 */
package app.ui2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for the horizontal floating toolbar (HorizontalFloatingToolbarCall.horizontalFloatingToolbar).
 */
public final class MenuLambda
implements Function2 {
    public final Modifier modifier;
    public final FloatingToolbarColors state;
    public final PaddingValues colors;
    public final FloatingToolbarScrollBehavior shape;
    public final Shape textStyle;
    /**
     * minHeight and maxHeight are passed sixth and seventh, in the order they were received.
     */
    public final float minHeight;
    public final float maxHeight;
    public final ComposableLambda contentLambda;

    public MenuLambda(Modifier modifier, FloatingToolbarColors state, PaddingValues colors, FloatingToolbarScrollBehavior shape, Shape textStyle, float minHeight, float maxHeight, ComposableLambda contentLambda, int changed) {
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
        Composer composeScope = (Composer)composer;
        // The fields are passed in constructor order. The fields state, colors, shape and
        // textStyle hold the colours, padding, scroll behaviour and shape, in that order, so
        // reordering them breaks the call.
        HorizontalFloatingToolbarCall.horizontalFloatingToolbar(this.modifier, this.state, this.colors, this.shape, this.textStyle, this.minHeight, this.maxHeight, this.contentLambda, composeScope, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
