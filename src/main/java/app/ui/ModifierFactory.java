/*
 * Appends a drawWithCache modifier to the incoming Modifier. It is driven by a DatabaseQuery of
 * kind 0 that the composition remembers and rebuilds only when the handle colour changes.
 */
package app.ui;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import app.ui2.ComposeBridgesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One shared stateless instance; it adds a drawing modifier that uses the current selection handle colour from
 * the composition.
 */
public final class ModifierFactory implements Function3 {

    public static final ModifierFactory INSTANCE = new ModifierFactory();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier then = (Modifier) obj;
        Composer composer0 = (Composer) obj2;
        ((Number) obj3).intValue();
        Composer composer = (Composer) composer0;
        // The fixed key identifies this replace group; the one path through the method reaches
        // endReplaceGroup before it returns.
        composer.startReplaceGroup(-2126899193);
        long stamp = ComposeBridgesKt.handleColor((TextSelectionColors) composer.consume(TextSelectionColorsKt.getLocalTextSelectionColors()));
        boolean invalid = composer.changed(stamp);
        Object cached = composer.rememberedValue();
        // Empty marks the first composition, when nothing has been remembered yet.
        if (invalid || cached == Composer.Companion.getEmpty()) {
            cached = new DatabaseQuery(stamp, 0);
            composer.updateRememberedValue(cached);
        }
        Function1 callback = (Function1) cached;
        // The incoming modifier stays first, and the draw modifier is appended after it.
        Modifier modifierThen = then.then(DrawModifierKt.drawWithCache(Modifier.Companion, callback));
        composer.endReplaceGroup();
        return modifierThen;
    }
}
