/*
 * Chooses, once when the value is first initialized, which CompositionLocal supplies the
 * LifecycleOwner. It uses the Compose UI one found by reflection when its getter exists and isn't
 * marked deprecated. Otherwise it uses a new static local whose default throws when no owner is
 * provided.
 */
package ui.lifecycle

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

val lifecycleOwnerLocal: CompositionLocal<LifecycleOwner> = run {
    // Any failure here, such as a missing class or getter, becomes null through getOrNull and
    // leads to the fallback.
    val fromAndroidKt = runCatching {
        val androidLocalsClass = LifecycleOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val method = androidLocalsClass.getMethod("getLocalLifecycleOwner")
        if (method.annotations.any { it is Deprecated }) {
            null
        } else {
            method.invoke(null) as? CompositionLocal<LifecycleOwner>
        }
    }.getOrNull()
    fromAndroidKt ?: staticCompositionLocalOf {
        error("No LifecycleOwner provided")
    }
}
