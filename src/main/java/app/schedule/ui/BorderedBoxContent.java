/*
 * Composes a swatch whose fill colour is fixed per instance and whose outline colour is read from
 * the current theme each time the body runs. Everything is built as one modifier chain that is
 * applied to a spacer with no content of its own.
 */
package app.schedule.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import app.ui2.ComposeBridgesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a 48 by 24 swatch filled with the border colour and outlined in the colour scheme's outline colour.
 */
public final class BorderedBoxContent implements Function2 {
    /**
     * A packed colour value that is used only for the fill; the outline colour never comes from
     * this field.
     */
    public final long $borderColor;

    public BorderedBoxContent(long color) {
        this.$borderColor = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer scope = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // For example, changed = 2 gives 2 & 3 = 2, so shouldCompose is false and shouldExecute
        // may skip the body. With changed = 0 or 3, shouldCompose is true and the body runs.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Composer composer = scope;
        if (composer.shouldExecute(shouldCompose, forceFlag)) {
            Modifier sized = ComposeBridgesKt.height(ComposeBridgesKt.width(Modifier.Companion, 48), 24);
            float cornerRadius = 6;
            RoundedCornerShape backgroundShape = ComposeBridgesKt.roundedCornerShape(cornerRadius);
            Modifier withBackground = ComposeBridgesKt.background(sized, $borderColor, backgroundShape);
            long outlineColor = ComposeBridgesKt.outline((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            // Both shapes use the same radius of 6, so the outline follows the filled corners
            // exactly. The border is chained after the background, so it draws over the fill.
            RoundedCornerShape borderShape = ComposeBridgesKt.roundedCornerShape(cornerRadius);
            Brush outlinePaint = ComposeBridgesKt.solidColor(outlineColor);
            v.SpacerCalls.spacer(withBackground.then(ComposeBridgesKt.border(1, outlinePaint, borderShape)), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
