/*
 * Factory that makes a fresh floating toolbar state for kind 22; every other kind yields null.
 */
package q8

import androidx.compose.material3.FloatingToolbarState

/** No-argument factories; [kind] selects the body: 22 makes the main screen's floating toolbar state. */
class FloatingToolbarStateFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> FloatingToolbarState(-Float.MAX_VALUE, 0f, 0f)
        else -> null
    }
}
