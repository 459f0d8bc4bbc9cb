package app.schedule.ui;

import androidx.compose.foundation.BorderModifierNodeElement;
import boxes.SpacerDrawing;
import core.VoidResult;
import functions.BinaryFunction;
import graphics.SolidPaint;
import material.ColorPalette;
import material.PaletteLocals;
import runtime.ComposerScope;
import runtime.ComposerState;
import shapes.RoundedShape;
import shapes.RoundedShapes;
import ui.ModifierRoot;
import ui.UiModifier;

/**
 * Draws a 48 by 24 swatch filled with the border colour and outlined in the palette main colour.
 */
public final class BorderedBoxContent implements BinaryFunction {
    public final long $borderColor;

    public BorderedBoxContent(long color) {
        this.$borderColor = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerScope scope = (ComposerScope) composerArg;
        int changed = (Integer) changedArg;
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerState composer = (ComposerState) scope;
        if (composer.shouldRun(forceFlag, shouldCompose)) {
            // The innermost call receives 48 and the outer call receives 24.
            UiModifier sized = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.n(ModifierRoot.instance, 48), 24);
            // Fill and outline both use a 6 unit corner radius, so the outline follows the fill
            // edge.
            float cornerRadius = 6;
            RoundedShape backgroundShape = RoundedShapes.of(cornerRadius);
            UiModifier withBackground = androidx.compose.foundation.a_2.b(sized, $borderColor, backgroundShape);
            // The outline colour is read from the palette local at composition time, so it follows
            // the current palette while the fill stays fixed.
            long outlineColor = ((ColorPalette) composer.readLocal(PaletteLocals.palette)).mainColor;
            RoundedShape borderShape = RoundedShapes.of(cornerRadius);
            SolidPaint outlinePaint = new SolidPaint(outlineColor);
            // The border element is chained after the background, giving a one unit outline around
            // the swatch.
            SpacerDrawing.draw(withBackground.then(new BorderModifierNodeElement(1, outlinePaint, borderShape)), composer, 0);
        } else {
            composer.skipRest();
        }
        return VoidResult.INSTANCE;
    }
}
