/*
 * These Kotlin helpers join the shared ComposeBridgesKt class so Java screen code can use Compose
 * APIs built on value classes. Colours travel as the Long bit pattern of Color.value, and widths,
 * heights and radii as plain floats turned into dp. Color.value.toLong and Color(long.toULong())
 * are exact inverses, so a colour read through topAppBarColor or outline can go straight into
 * background.
 */
@file:JvmName("ComposeBridgesKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Bridges for the timetable screens' Java code (by sui1).

/** Color.Unspecified as a long. */
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

/** The default TopAppBarColors of [scheme], the composition's colour scheme (TopAppBarDefaults reads it). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun defaultTopAppBarColors(scheme: ColorScheme): TopAppBarColors = TopAppBarDefaults.topAppBarColors()

/** One colour of [colors] as a long, in constructor order: container, scrolled, navigation, title, action, subtitle. */
fun topAppBarColor(colors: TopAppBarColors, index: Int): Long = when (index) {
    // Example: index 3 returns titleContentColor's bits, while any index outside 0 to 4, such as 5
    // or -1, falls through to subtitleContentColor.
    0 -> colors.containerColor
    1 -> colors.scrolledContainerColor
    2 -> colors.navigationIconContentColor
    3 -> colors.titleContentColor
    4 -> colors.actionIconContentColor
    else -> colors.subtitleContentColor
}.value.toLong()

/** Modifier.width / height in dp. */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Modifier.background(color, shape). */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/** RoundedCornerShape(radius dp). */
fun roundedCornerShape(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

/** The border element Modifier.border(width dp, brush, shape) chains on. */
fun border(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(width.dp, brush, shape)

/**
 * Returns the scheme's outline colour in the same packed Long form, ready to pass as background's
 * color argument.
 */
fun outline(scheme: ColorScheme) = scheme.outline.value.toLong()
