/*
 * Static entry points that make Compose runtime calls the way compiled composable code makes them,
 * each taking the current Composer as its last argument. None keeps state of its own. Every
 * remembered value, effect and scope lives in the slot table of the Composer passed in, so each
 * call must come at the same position in the composition on every pass.
 */
package y0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose runtime calls as lowered code makes them. */
public final class ComposeRuntimeCalls {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private ComposeRuntimeCalls() {
    }

    /** Updater.set: writes the value into the node when it is new or differs from the remembered one. */
    public static void setIfChanged(Object value, Function2 block, Composer composer) {
        // On insertion the slot has no earlier value, so the write always happens. After that, an
        // equal value skips both the slot update and the node write; Objects.equals makes two
        // nulls count as equal.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            // The value is remembered before the block runs, so the next pass compares against it.
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** The scope rememberCoroutineScope keeps. */
    public static kotlinx.coroutines.CoroutineScope compositionCoroutineScope(Composer composer) {
        // With an empty context added, the scope's job and dispatcher come wholly from the
        // composition.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** LaunchedEffect(key1, block). */
    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        // The trailing 0 is the changed-flags argument; with no bits set, the runtime compares the
        // key itself.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** rememberUpdatedState(value). */
    public static State rememberUpdatedState(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** DisposableEffect(key1, effect). */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** updateChangedFlags (internal to Kotlin callers). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
