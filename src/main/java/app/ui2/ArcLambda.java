/*
 * Restart block for CircularProgressIndicatorCall.circularProgressIndicator. It holds the
 * modifier, timing, sweep and stroke values and passes them back when Compose reruns the scope.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ArcLambda
implements Function2 {
    public final Modifier modifier;
    public final long startTime;
    public final float sweepAngle;
    public final long duration;
    public final int strokeCap;
    public final float strokeWidth;

    /**
     * The trailing changed parameter is not stored.
     */
    public ArcLambda(Modifier modifier, long startTime, float sweepAngle, long duration, int strokeCap, float strokeWidth, int changed) {
        this.modifier = modifier;
        this.startTime = startTime;
        this.sweepAngle = sweepAngle;
        this.duration = duration;
        this.strokeCap = strokeCap;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Composer arrives as the first argument. The mask passed on is the constant 391 run
        // through updateChangedFlags, not a captured value.
        CircularProgressIndicatorCall.circularProgressIndicator(this.modifier, this.startTime, this.sweepAngle, this.duration, this.strokeCap, this.strokeWidth, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(391));
        return Unit.INSTANCE;
    }
}
