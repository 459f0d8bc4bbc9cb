@file:JvmName("ComposeBridgesKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// ImageVector building for Java callers (the Builder constructors take Dp, addPath and SolidColor take value classes).

/** ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, ...); mask bits 5/6 keep the default tint/blend mode. */
fun imageVectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
                       tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int): ImageVector.Builder =
    ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()), autoMirror = autoMirror)

/** builder.addPath(nodes, fill = fill) with the other path attributes at their defaults. */
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
    builder.addPath(nodes, fill = fill)

/** SolidColor(Color(color)). */
fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))

/** The Int inside DefaultFillType (a value class's hashCode is its Int). */
fun defaultFillType(): Int = androidx.compose.ui.graphics.vector.DefaultFillType.hashCode()
