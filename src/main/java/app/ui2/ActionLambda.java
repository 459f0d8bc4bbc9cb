/*
 * Restart block that replays ComposeBridgesKt.sliderTrack with the arguments captured on the last
 * composition. An instance is stored as a recompose scope's update block. Compose calls invoke
 * with a Composer, and the captured values are passed back unchanged, so the slider track
 * recomposes with the inputs it had before.
 */
package app.ui2;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionLambda
implements Function2 {
    public final SliderDefaults actionState;
    public final SliderState actionStyle;
    public final Modifier modifier;
    public final boolean enabled;
    public final SliderColors interactionSource;
    public final Function2 content;
    public final Function3 trailingContent;
    public final float minWidth;
    public final float minHeight;
    /**
     * Changed-flag mask from the original call. invoke ORs in bit 1 and runs it through
     * updateChangedFlags before handing it to sliderTrack.
     */
    public final int flags;

    public ActionLambda(SliderDefaults actionState, SliderState actionStyle, Modifier modifier, boolean enabled, SliderColors interactionSource, Function2 content, Function3 trailingContent, float minWidth, float minHeight, int flags) {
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
        ComposeBridgesKt.sliderTrack(this.actionState, this.actionStyle, this.modifier, this.enabled, this.interactionSource, this.content, this.trailingContent, this.minWidth, this.minHeight, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
