/*
 * Draw block for a circular progress indicator with gaps between the filled arc and the track. On
 * each draw it reads the sweep fraction, offset and length from Compose State and turns the
 * fraction into degrees. It derives a gap in degrees from the width, then rotates the canvas and
 * draws the track first and the progress arc on top. The canvas is saved before the rotation and
 * restored in a finally block, so the rotation never carries into later drawing.
 */
package app.ui2;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArcProgressDrawLambda
implements Function1 {
    public final State sweepAngleState;
    public final int clockwise;
    public final float startAngle;
    public final float gapAngle;
    public final State offsetState;
    public final State lengthState;
    public final long trackColor;
    public final DrawStyle drawStyle;
    public final long arcColor;

    public ArcProgressDrawLambda(State sweepAngleState, int clockwise, float startAngle, float gapAngle, State offsetState, State lengthState, long trackColor, DrawStyle drawStyle, long arcColor) {
        this.sweepAngleState = sweepAngleState;
        this.clockwise = clockwise;
        this.startAngle = startAngle;
        this.gapAngle = gapAngle;
        this.offsetState = offsetState;
        this.lengthState = lengthState;
        this.trackColor = trackColor;
        this.drawStyle = drawStyle;
        this.arcColor = arcColor;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawScope drawScope = (DrawScope)arg;
        // The state holds a fraction of the full circle, so 0.25 becomes a 90 degree sweep.
        float sweep = 360.0f * ((Number)this.sweepAngleState.getValue()).floatValue();
        float start = this.startAngle;
        // size packs width in the high 32 bits and height in the low 32 bits
        if (this.clockwise != 0 && !(Float.intBitsToFloat((int)(ComposeBridgesKt.size(drawScope) & 0xFFFFFFFFL)) > Float.intBitsToFloat((int)(ComposeBridgesKt.size(drawScope) >> 32)))) {
            start += this.gapAngle;
        }
        // Converts the start length into degrees of circumference, taking width in dp times pi as
        // the circumference. With a 48 dp width and a start of 4, gapSweep is 4 / 150.8 * 360 ≈
        // 9.5 degrees.
        float gapSweep = start / (float)(ComposeBridgesKt.toDp(drawScope, Float.intBitsToFloat((int)(ComposeBridgesKt.size(drawScope) >> 32))) * 3.141592653589793) * 360.0f;
        float offset = ((Number)this.offsetState.getValue()).floatValue();
        // Length plus offset gives one rotation, so both values turn the whole drawing around the
        // centre.
        float rotation = ((Number)this.lengthState.getValue()).floatValue() + offset;
        long center = ComposeBridgesKt.center(drawScope);
        DrawContext drawContext = drawScope.getDrawContext();
        // Kept so that restoreTransform can reset the draw context once the rotated drawing is
        // done.
        long size = ComposeBridgesKt.contextSize(drawContext);
        drawContext.getCanvas().save();
        try {
            ComposeBridgesKt.rotate((DrawTransform)drawContext.getTransform(), center, rotation);
            // The gap is capped at the sweep by min. The track starts one gap past the arc and
            // covers the rest of the circle minus two gaps. With sweep 90 and gap 10 it starts at
            // 100 and spans 250 degrees. At sweep 0 it is a full 360 degree ring.
            ComposeBridgesKt.drawCircularIndicator(drawScope, Math.min(sweep, gapSweep) + sweep, 360.0f - sweep - Math.min(sweep, gapSweep) * 2.0f, this.trackColor, this.drawStyle);
            // The progress arc starts at 0 in the rotated frame and is drawn over the track.
            ComposeBridgesKt.drawCircularIndicator(drawScope, 0.0f, sweep, this.arcColor, this.drawStyle);
        }
        finally {
            ComposeBridgesKt.restoreTransform(drawContext, size);
        }
        return Unit.INSTANCE;
    }
}
