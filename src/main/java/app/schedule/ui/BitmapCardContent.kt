/*
 * Emits an Android view inside a Compose column scope. The view is inflated from the layout
 * resource held in index, and an update callback built from title, subtitle, bitmap and context
 * goes to androidView with a full-width, 12dp-padded modifier. Both callbacks are cached in
 * composer slots that are read in a fixed order, and each is rebuilt only when an input it
 * captures changes.
 */
package app.schedule.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.SwitchLambdaApp

class BitmapCardContent(
    val index: Int,
    val title: String,
    val subtitle: String,
    val bitmap: Bitmap?,
    val context: Context,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composerParam: Composer, changed: Int) {
        // Worked values: changed = 16 gives (16 and 17) = 16, so parametersChanged is false and
        // force is 0, and the else branch can skip the group. Changed = 17 gives 17, so
        // parametersChanged is true and force is 1.
        val parametersChanged = (changed and 0x11) != 16
        val force = changed and 1
        val composer = composerParam
        if (composer.shouldExecute(parametersChanged, force)) {
            val fill: Modifier = Modifier.fillMaxWidth()
            val padding = 12f
            val modifier = fill.padding(horizontal = padding.dp, vertical = padding.dp)
            val currentIndex = index
            // changed records index in the slot table, so it must run before rememberedValue on
            // every pass to keep the slot order stable.
            val indexChanged = composer.changed(currentIndex)
            var factory: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            if (indexChanged || factory === empty) {
                // index is passed to inflate as a layout resource id with no parent view.
                factory = { context: Context -> LayoutInflater.from(context).inflate(currentIndex, null) }
                composer.updateRememberedValue(factory)
            }
            val titleChanged = composer.changed(title)
            // or does not short-circuit, so every changed call runs on each pass and the slots
            // stay aligned even after an earlier input has changed.
            val subtitleChanged = titleChanged or composer.changed(subtitle)
            val bitmapChanged = subtitleChanged or composer.changedInstance(bitmap)
            val anyChanged = composer.changedInstance(context) or bitmapChanged
            var update: Any? = composer.rememberedValue()
            if (anyChanged || update === empty) {
                val lambda = SwitchLambdaApp(title, subtitle, bitmap, context, 9)
                composer.updateRememberedValue(lambda)
                update = lambda
            }
            androidx.compose.ui.viewinterop.AndroidViewCalls.androidView(
                factory as (Context) -> View,
                modifier,
                update as (View) -> Unit,
                composer,
                48,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
