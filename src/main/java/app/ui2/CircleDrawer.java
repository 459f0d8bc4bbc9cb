package app.ui2;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CircleDrawer implements Function3
{
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CircleDrawer INSTANCE = new CircleDrawer();

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3)
    {
        var scope = (DrawScope) arg1;
        var offset = ((Offset) arg2).getPackedValue();
        var color = ComposeBridgesKt.colorValue((Color) arg3);
        // The radius is half the size toPx gives for the slider's tick size, so the drawn circle's diameter
        // equals that size.
        float radius = ComposeBridgesKt.toPx(scope, ComposeBridgesKt.sliderTickSize()) / 2f;
        ComposeBridgesKt.drawCircle(scope, color, radius, offset);
        return Unit.INSTANCE;
    }
}
