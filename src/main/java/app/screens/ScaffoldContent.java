/*
 * Composes a horizontal floating toolbar with the theme's largeIncreased corner shape and the
 * default standard toolbar colors. A remembered ToolbarHeightSetter, built from the density and
 * visibleState, is attached through onGloballyPositioned. Compose then calls it with the layout
 * coordinates whenever the toolbar is placed. The toolbar's content is a remembered
 * ScaffoldItemsContent in mode 0. It receives the item list, the haptics and all selection states
 * as given.
 */
package app.screens;

import java.util.List;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarDefaults;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.unit.Density;

import o0.ToolbarHeightSetter;
import app.ui2.HorizontalFloatingToolbarCall;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    /**
     * Despite its name, this holds the Density used to build the positioning handler; a change in
     * it rebuilds that handler.
     */
    public final Density content;
    /**
     * The scroll behavior passed to the toolbar; it is not a color set.
     */
    public final FloatingToolbarScrollBehavior colors;
    public final MutableState visibleState;
    public final List items;
    /**
     * The HapticFeedback handed on to the item content.
     */
    public final HapticFeedback onClick;
    public final MutableIntState firstState;
    public final MutableState secondState;
    public final MutableIntState thirdState;
    public final Function1 onSelect;
    public final MutableState selected;
    public ScaffoldContent(Density content, FloatingToolbarScrollBehavior colors, MutableState visibleState, List items, HapticFeedback onClick, MutableIntState firstState, MutableState secondState, MutableIntState thirdState, Function1 onSelect, MutableState selected) {
        this.content = content;
        this.colors = colors;
        this.visibleState = visibleState;
        this.items = items;
        this.onClick = onClick;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.onSelect = onSelect;
        this.selected = selected;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composerScope = (Composer) arg1;
        int val = ((Integer) arg2).intValue();
        Composer composer = composerScope;
        int cmp = val & 3;
        if (composer.shouldExecute(cmp != 2, val & 1)) {
            // The shape comes from the composition-local shapes: largeIncreased.
            Shapes shapes = (Shapes) composer.consume(ShapesKt.getLocalShapes());
            CornerBasedShape shape = shapes.getLargeIncreased();
            Density m = content;
            // The handler is rebuilt only when the density differs from the last composition or
            // nothing is remembered yet. Otherwise the same Function1 is reused, and the modifier
            // does not get a new lambda on every recomposition.
            boolean cond = composer.changed(m);
            Object existing = composer.rememberedValue();
            // Comparing with Composer.Companion.getEmpty detects a slot with no remembered value,
            // as on first composition.
            if (cond || existing == Composer.Companion.getEmpty()) {
                ToolbarHeightSetter wrapper = new ToolbarHeightSetter(m, this.visibleState, 2);
                composer.updateRememberedValue(wrapper);
                existing = wrapper;
            }
            Function1 handler = (Function1) existing;
            Modifier modifier = Modifier.Companion;
            modifier = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, handler);
            FloatingToolbarColors scaffoldState = FloatingToolbarDefaults.INSTANCE.standardFloatingToolbarColors(composer, 0);
            // Keyed by a fixed integer so that the item content keeps its identity across
            // recompositions. The last argument, 0, selects the mode of ScaffoldItemsContent.
            ComposableLambda cmp2 = g1.ComposableLambdaRemember.rememberComposableLambda(2129772327, new ScaffoldItemsContent(this.items, this.onClick, this.firstState, this.secondState, this.thirdState, this.onSelect, this.selected, 0), composer);
            // The scroll behavior fills the fourth parameter. The shape and colors are computed
            // above, and null, the two 0F values and 6 are passed as given.
            HorizontalFloatingToolbarCall.horizontalFloatingToolbar(modifier, scaffoldState, null, colors, shape, 0F, 0F, cmp2, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
