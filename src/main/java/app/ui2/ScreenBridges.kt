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
