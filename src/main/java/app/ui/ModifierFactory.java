package app.ui;

import function.BoxConstraintsContent;
import function.Callback;
import modifier.Modifier;
import modifier.ModifierCompanion;
import runtime.ComposeScope;
import runtime.Composer;
import runtime.ComposerEmpty;
import selection.Timestamp;
import selection.TimestampLocal;

/**
 * One shared stateless instance; it adds a drawing modifier that uses the current Timestamp from
 * the composition.
 */
public final class ModifierFactory implements BoxConstraintsContent {

    public static final ModifierFactory INSTANCE = new ModifierFactory();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier then = (Modifier) obj;
        ComposeScope composer0 = (ComposeScope) obj2;
        ((Number) obj3).intValue();
        Composer composer = (Composer) composer0;
        // This group key must stay unique and unchanged, or the runtime cannot match remembered
        // values between recompositions.
        composer.startReplaceGroup(-2126899193);
        long stamp = ((Timestamp) composer.consume(TimestampLocal.key)).value;
        boolean invalid = composer.changed(stamp);
        Object cached = composer.rememberedValue();
        // The callback is rebuilt only when the stamp changes or nothing is cached yet, so other
        // recompositions reuse the same DatabaseQuery of kind 0.
        if (invalid || cached == ComposerEmpty.value) {
            cached = new DatabaseQuery(stamp, 0);
            composer.updateRememberedValue(cached);
        }
        Callback callback = (Callback) cached;
        Modifier modifierThen = then.then(androidx.compose.ui.draw.a_2.b(ModifierCompanion.INSTANCE, callback));
        // Closes the replace group opened above; every start needs a matching end before
        // returning.
        composer.end(false);
        return modifierThen;
    }
}
