/*
 * Small helpers for the schedule sheets, placed in the same JVM facade class ScheduleDialogsKt as
 * other files by the two file annotations. They cover Boolean state getters and setters, a Result
 * wrapper, prebuilt button contents, a text-contrast picker and a bitmap downscaler. The button
 * contents are top-level vals, created once, so every sheet reuses the same lambda instances
 * instead of building new ones on each composition.
 */
@file:JvmName("ScheduleDialogsKt")
@file:JvmMultifileClass

package app.schedule.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.core.graphics.scale

// The small members of ScheduleDialogsKt that Java and lowered callers use; the sheets themselves
// are in ScheduleDialogsKt.kt (same facade class).

/** Stores [value] in a Boolean state (the setter behind the sheets' `by remember` flags). */
fun setSwitchValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Reads a Boolean state. */
fun getBooleanValue(state: State<Boolean>): Boolean = state.value

/** Boxes the raw result of decodeUriAsync as the kotlin.Result its continuation hands on. */
fun boxResult(value: Any?): Any = Result.success(value)

// Button contents shared by the sheets' TextButtons and IconButtons.
val confirmButtonContent: @Composable RowScope.() -> Unit = { ComposeSlot(25)(this) }
val templateConfirmButtonContent: @Composable RowScope.() -> Unit = { ComposeSlot(27)(this) }
val firstActionLabel: @Composable RowScope.() -> Unit = { ComposeSlot(18)(this) }
val secondActionLabel: @Composable RowScope.() -> Unit = { ComposeSlot(19)(this) }
val thirdActionLabel: @Composable RowScope.() -> Unit = { ComposeSlot(20)(this) }
val templateActionLabel: @Composable RowScope.() -> Unit = { ComposeSlot(29)(this) }
val buttonLabel12: @Composable RowScope.() -> Unit = { ComposeSlot(21)(this) }
val buttonLabel13: @Composable RowScope.() -> Unit = { ComposeSlot(23)(this) }
val buttonLabel14: @Composable RowScope.() -> Unit = { ComposeSlot(24)(this) }
val buttonLabel20: @Composable RowScope.() -> Unit = { ComposeSlot(26)(this) }
val buttonLabel21: @Composable RowScope.() -> Unit = { ComposeSlot(28)(this) }
val buttonLabel22: @Composable RowScope.() -> Unit = { ComposeSlot(21)(this) }
val buttonLabel23: @Composable RowScope.() -> Unit = { ComposeSlot(23)(this) }
val resetButtonLabel: @Composable RowScope.() -> Unit = { ComposeSlot(24)(this) }
/**
 * Unlike the RowScope contents above, this is a plain (Composer, Int) function, so it is called
 * with the composer directly and not inside a button row.
 */
val buttonLabel19: (Composer, Int) -> Unit = SettingsSectionLambda(29)

/**
 * Luminance above 0.7 picks black text; anything darker picks white.
 */
fun pickContrastColor(color: Color): Color =
    if (color.luminance() > 0.7f) Color.Black
    else Color.White

/**
 * Scales down so the longer side equals maxSize, keeping the aspect ratio. For 4000×3000 and
 * maxSize 1080: 4000*1080/4000 = 1080 and 3000*1080/4000 = 810. Images already within the limit
 * are returned as is, and each side is at least 1.
 */
fun Bitmap.scaleBitmapToFit(maxSize: Int): Bitmap {
    val origW = width
    val origH = height
    // Coerced to 1 so the divisions below never divide by zero on an empty bitmap.
    val origMax = maxOf(origW, origH).coerceAtLeast(1)
    // Equal counts as fitting, so a 1080×810 image with maxSize 1080 comes back as the same
    // instance, not a copy.
    if (origMax <= maxSize) return this
    // The product is computed in Int before dividing. For example, 40000 × 60000 would overflow
    // before the division.
    val targetW = (origW * maxSize / origMax).coerceAtLeast(1)
    // A side can round down to zero and is then lifted to 1: for 5000×1 with maxSize 100, targetH
    // is 1*100/5000 = 0, so it becomes 1.
    val targetH = (origH * maxSize / origMax).coerceAtLeast(1)
    // Uses the androidx core scale extension with its default filtering; the receiver bitmap is
    // left as it was.
    return scale(targetW, targetH)
}
