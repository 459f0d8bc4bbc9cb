/*
 * Holds composable lambdas that are created once at class load and reused by every composition, so
 * no new lambda is allocated on recomposition. The header wraps a settings-section lambda, and the
 * three import cards wrap the same schedule lambda type with the same first argument.
 */
package w6;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.options.ImageVectorHolder;
import app.schedule.ui.SettingsSectionLambda;
import app.widget.ScheduleComposeLambda;

/** Composable singletons: the About page's team card header (teamCardHeader); the import sheet's three option cards (icon, title, description), in its order. */
public final class CardSingletons {
    private CardSingletons() {
    }

    /**
     * Each instance gets its own integer key and is created untracked, because its content never
     * changes after construction.
     */
    public static final ComposableLambda teamCardHeader =
            ComposableLambdaKt.composableLambdaInstance(-1414108328, false, new SettingsSectionLambda(1));

    /**
     * The three import cards differ only in the ImageVectorHolder entry they pass, which picks
     * that card's icon and text.
     */
    public static final ComposableLambda wakeupImportCard =
            ComposableLambdaKt.composableLambdaInstance(-1414108329, false, new ScheduleComposeLambda(9, ImageVectorHolder.WAKEUP));
    public static final ComposableLambda xuexitongImportCard =
            ComposableLambdaKt.composableLambdaInstance(-1414108330, false, new ScheduleComposeLambda(9, ImageVectorHolder.XUEXITONG));
    public static final ComposableLambda norvalioImportCard =
            ComposableLambdaKt.composableLambdaInstance(-1414108331, false, new ScheduleComposeLambda(9, ImageVectorHolder.NORVALIO));
}
