/*
 * Exposes FloatingToolbarState's internal Saver to Java. The getter's $material3 suffix is how
 * Kotlin names an internal member on the JVM.
 */
package app.ui2;

import androidx.compose.material3.FloatingToolbarState;
import androidx.compose.runtime.saveable.Saver;

/** FloatingToolbarState's Saver (internal to material3, so reached from Java). */
public final class FloatingToolbarStateSaver {
    private FloatingToolbarStateSaver() {
    }

    public static final Saver Saver = FloatingToolbarState.Companion.getSaver$material3();
}
