package o0

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

/** The selection magnifier's animation constants. */
object MagnifierAnimationConstants {
    /** Offset ↔ vector converter that maps an unspecified Offset to NaNs (and back). */
    @JvmField
    val offsetConverter: TwoWayConverter<Offset, AnimationVector2D> = TwoWayConverter(
        convertToVector = { if (it.isSpecified) AnimationVector2D(it.x, it.y) else AnimationVector2D(Float.NaN, Float.NaN) },
        convertFromVector = { Offset(it.v1, it.v2) },
    )

    /** The displacement below which the magnifier stops animating, as a packed Offset. */
    @JvmField
    val displacementThreshold: Long = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold).packedValue
}
