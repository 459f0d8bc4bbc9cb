/*
 * Restart block that replays the Material 3 Switch with the captured checked state, toggle
 * callback, modifier, enabled flag and colours. invoke ORs bit 1 into flags before
 * updateChangedFlags and passes extraFlags unchanged as the final argument.
 */
package app.ui2;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ToolbarLambda
implements Function2 {
    public final boolean expanded;
    public final Function1 onToggle;
    public final Modifier modifier;
    public final boolean enabled;
    public final SwitchColors toolbarColors;
    public final int flags;
    public final int extraFlags;

    public ToolbarLambda(boolean expanded, Function1 onToggle, Modifier modifier, boolean enabled, SwitchColors toolbarColors, int flags, int extraFlags) {
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.toolbarColors = toolbarColors;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The two nulls fill Switch's thumbContent and interactionSource parameters, and the cast
        // Composer is passed in its place before the flag words.
        SwitchKt.Switch(this.expanded, this.onToggle, this.modifier, null, this.enabled, this.toolbarColors, null, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
