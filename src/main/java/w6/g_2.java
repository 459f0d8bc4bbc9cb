package w6;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.options.ImageVectorHolder;
import app.schedule.ui.SettingsSectionLambda;
import app.widget.ScheduleComposeLambda;

/** Composable singletons: the About page's team card header (d); the import sheet's three option cards (icon, title, description), in its order. */
public final class g_2 {
    private g_2() {
    }

    public static final ComposableLambda d =
            ComposableLambdaKt.composableLambdaInstance(-1414108328, false, new SettingsSectionLambda(1));

    public static final ComposableLambda R1 =
            ComposableLambdaKt.composableLambdaInstance(-1414108329, false, new ScheduleComposeLambda(9, ImageVectorHolder.WAKEUP));
    public static final ComposableLambda S1 =
            ComposableLambdaKt.composableLambdaInstance(-1414108330, false, new ScheduleComposeLambda(9, ImageVectorHolder.XUEXITONG));
    public static final ComposableLambda T1 =
            ComposableLambdaKt.composableLambdaInstance(-1414108331, false, new ScheduleComposeLambda(9, ImageVectorHolder.NORVALIO));
}
