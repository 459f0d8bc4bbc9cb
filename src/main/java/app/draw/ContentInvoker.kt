/*
 * Stores every argument of a GradientBar call so the call can be replayed as a plain (Composer,
 * Int) function. The composer comes from the caller at each call, and all other values come from
 * the fields.
 */
package app.draw

import androidx.compose.runtime.Composer
import compose.ChangeFlags
import app.schedule.export.DispatchFunction
import graphics.PaintStyle
import modifiers.UiModifier
import ui.GradientComposables

// Calls the composable again with the captured arguments and updated change flags.
internal class ContentInvoker(private val modifier: UiModifier, private val controller: SheetState, private val baseline: Float, private val radius: Float, private val topLeft: Long, private val strokeWidth: Float, private val size: Long, private val overscrollEffect: Float, private val alpha: PaintStyle, private val contentColor: (Any?, Any?) -> Any?, private val containerColor: DispatchFunction, private val sheetManager: DispatchFunction, private val elevation: Int, private val bottomSheetState: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Both flag arguments come from stored fields rather than from the incoming changed value.
        // elevation gets its lowest bit set first (4 becomes 5), bottomSheetState is passed as it
        // is, and each goes through ChangeFlags.update.
        GradientComposables.GradientBar(modifier, controller, baseline, radius, topLeft, strokeWidth, size, overscrollEffect, alpha, contentColor, containerColor, sheetManager, composer, ChangeFlags.update(elevation or 1), ChangeFlags.update(bottomSheetState))
    }
}
