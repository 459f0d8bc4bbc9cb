/*
 * Colour equality for Java: both packed longs are reinterpreted as Color values and compared with
 * Color's own equality.
 */
package graphics

import androidx.compose.ui.graphics.Color

/** Color helpers the copied colour holders call from Java (Color's own members are mangled). */
object ColorUtils {
    /** The static int R8 left as a class-initialisation read; nothing reads its value. */
    const val MARKER = 0

    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
}
