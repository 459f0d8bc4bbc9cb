/*
 * These bridges join the shared ComposeBridgesKt class so Java code can reach Compose APIs that
 * take value classes or Kotlin default arguments. Floats become dp, longs become Color through
 * toULong, and ints become HapticFeedbackType. Null or zero arguments select the library defaults:
 * a null sheet modifier becomes Modifier, a null drag handle becomes
 * BottomSheetDefaults.DragHandle, a null toolbar padding or shape uses FloatingToolbarDefaults,
 * and a zero elevation uses the matching default elevation. For example, expandedShadowElevation =
 * 4f gives 4.dp, while 0f gives ContainerExpandedElevation. listItem instead takes a bit mask to
 * choose which parameters fall back.
 */
@file:JvmName("ComposeBridgesKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp

// Bridges for the main, week-picker, update and web screens (by screens).

/** HapticFeedback.performHapticFeedback with the type's int value (6 = context click). */
fun performHapticFeedback(haptics: HapticFeedback, type: Int) = haptics.performHapticFeedback(HapticFeedbackType(type))

/** ModalBottomSheet; a null modifier or drag handle keeps the default. */
@androidx.compose.runtime.Composable
fun modalBottomSheet(
    modifier: androidx.compose.ui.Modifier?, onDismissRequest: () -> Unit, sheetState: androidx.compose.material3.SheetState,
    dragHandle: (@androidx.compose.runtime.Composable () -> Unit)?,
    content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) = androidx.compose.material3.ModalBottomSheet(
    onDismissRequest, modifier ?: androidx.compose.ui.Modifier, sheetState,
    dragHandle = dragHandle ?: { androidx.compose.material3.BottomSheetDefaults.DragHandle() }, content = content,
)

/** HorizontalFloatingToolbar, expanded; zero elevations, a null padding or shape keep the defaults. */
@androidx.compose.runtime.Composable
fun horizontalFloatingToolbar(
    modifier: androidx.compose.ui.Modifier, colors: androidx.compose.material3.FloatingToolbarColors,
    contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    scrollBehavior: androidx.compose.material3.FloatingToolbarScrollBehavior, shape: androidx.compose.ui.graphics.Shape?,
    expandedShadowElevation: Float, collapsedShadowElevation: Float,
    content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) = androidx.compose.material3.FloatingToolbarDefaults.let { d ->
    androidx.compose.material3.HorizontalFloatingToolbar(
        expanded = true, modifier = modifier, colors = colors, contentPadding = contentPadding ?: d.ContentPadding,
        scrollBehavior = scrollBehavior, shape = shape ?: d.ContainerShape,
        expandedShadowElevation = if (expandedShadowElevation == 0f) d.ContainerExpandedElevation else expandedShadowElevation.dp,
        collapsedShadowElevation = if (collapsedShadowElevation == 0f) d.ContainerCollapsedElevation else collapsedShadowElevation.dp,
        content = content,
    )
}

/** ButtonDefaults.buttonElevation(defaultElevation), the other elevations at their defaults. */
@androidx.compose.runtime.Composable
fun buttonElevation(defaultElevation: Float) = androidx.compose.material3.ButtonDefaults.buttonElevation(defaultElevation.dp)

/** animateColorAsState with the target as its packed long. */
@androidx.compose.runtime.Composable
fun animateColorAsState(
    targetValue: Long, animationSpec: androidx.compose.animation.core.AnimationSpec<androidx.compose.ui.graphics.Color>,
) = androidx.compose.animation.animateColorAsState(androidx.compose.ui.graphics.Color(targetValue.toULong()), animationSpec)

/** ListItem (no overline); a set bit of [mask] (the real ListItem's default mask) keeps that parameter's default. */
@androidx.compose.runtime.Composable
fun listItem(
    headlineContent: @androidx.compose.runtime.Composable () -> Unit, modifier: androidx.compose.ui.Modifier?,
    supportingContent: (@androidx.compose.runtime.Composable () -> Unit)?, leadingContent: (@androidx.compose.runtime.Composable () -> Unit)?,
    trailingContent: (@androidx.compose.runtime.Composable () -> Unit)?, colors: androidx.compose.material3.ListItemColors?,
    tonalElevation: Float, shadowElevation: Float, mask: Int,
) {
    // Bit i stands for ListItem's parameter i. Example: mask = 66 sets bits 1 and 6, so modifier
    // becomes Modifier and colors becomes ListItemDefaults.colors(), while the contents and
    // elevations come from the arguments. Bit 2, the overline, is never read.
    fun default(i: Int) = mask and (1 shl i) != 0
    // When bit 1 or bit 6 is clear, modifier or colors is unwrapped with !!, so a null there
    // throws NullPointerException. Both elevations fall back to ListItemDefaults.Elevation.
    androidx.compose.material3.ListItem(
        headlineContent = headlineContent,
        modifier = if (default(1)) androidx.compose.ui.Modifier else modifier!!,
        supportingContent = if (default(3)) null else supportingContent,
        leadingContent = if (default(4)) null else leadingContent,
        trailingContent = if (default(5)) null else trailingContent,
        colors = if (default(6)) androidx.compose.material3.ListItemDefaults.colors() else colors!!,
        tonalElevation = if (default(7)) androidx.compose.material3.ListItemDefaults.Elevation else tonalElevation.dp,
        shadowElevation = if (default(8)) androidx.compose.material3.ListItemDefaults.Elevation else shadowElevation.dp,
    )
}
