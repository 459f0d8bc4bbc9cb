package app.schedule.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.layout.FillElement
import app.schedule.ui.ImportActionLambda
import app.db.IndexedFactoryLambda

class BitmapCardContent(
    val index: Int,
    val title: String,
    val subtitle: String,
    val bitmap: Bitmap,
    val context: Context,
) : (v.v_2, y0.o_2, Int) -> Unit {
    override fun invoke(scope: v.v_2, composerParam: y0.o_2, changed: Int) {
        val parametersChanged = (changed and 0x11) != 16
        val force = changed and 1
        val composer = composerParam as y0.s_2
        // Skips recomposition when nothing changed and N allows it; otherwise the AndroidView is
        // recomposed.
        if (composer.N(force, parametersChanged)) {
            val fill: FillElement = androidx.compose.foundation.layout.d_2.a
            val padding = 12f
            // Fills the parent with 12 padding horizontally and vertically.
            val modifier = androidx.compose.foundation.layout.a_2.k(fill, padding, padding)
            val currentIndex = index
            val indexChanged = composer.d(currentIndex)
            var factory: Any? = composer.K()
            val empty = y0.n_2.a
            // The view factory depends only on index, so the View is rebuilt only when index
            // changes.
            if (indexChanged || factory === empty) {
                factory = IndexedFactoryLambda(currentIndex, 4)
                composer.i0(factory)
            }
            val titleChanged = composer.f(title)
            val subtitleChanged = titleChanged or composer.f(subtitle)
            val bitmapChanged = subtitleChanged or composer.h(bitmap)
            // The update lambda is rebuilt when title, subtitle, bitmap or context changes. The
            // factory keeps the same View, so only its content is refreshed.
            val anyChanged = composer.h(context) or bitmapChanged
            var update: Any? = composer.K()
            if (anyChanged || update === empty) {
                val lambda = ImportActionLambda(title, subtitle, bitmap, context, 9)
                composer.i0(lambda)
                update = lambda
            }
            // AndroidView calls the factory once to create the View, then runs update on that View
            // after every relevant change.
            androidx.compose.ui.viewinterop.a_2.a(
                factory as (Context) -> View,
                modifier,
                update as (View) -> Unit,
                composer,
                48,
            )
        } else {
            composer.Q()
        }
    }
}
