/*
 * Remembers a value that survives saved-state restore: saver converts it to and from a saveable
 * form, init builds it on first composition, and a change in any element of inputs rebuilds it.
 */
package h1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

/** rememberSaveable(inputs, saver, init) for lowered callers (the key left at its default). */
public final class SaveableRemember {
    private SaveableRemember() {
    }

    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ?>) saver, (String) null, (Function0<Object>) init, composer, changed, 4);
    }
}
