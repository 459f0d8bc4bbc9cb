package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.lazy.LazyItemScope
import app.db.ScheduleRepository

class LazyImportItemContent(
    val dataSource: y1.a_2,
    val scope: c8.b0_2,
    val repository: ScheduleRepository,
    val context: Context,
    val selectedState: y0.a1_2<*>,
) : (LazyItemScope, y0.o_2, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composerParam: y0.o_2, changed: Int) {
        val parametersChanged = (changed and 0x11) != 16
        val force = changed and 1
        val composer = composerParam as y0.s_2
        // This builds a Row that fills the width and holds two buttons divided by a 2-wide spacer.
        if (composer.N(force, parametersChanged)) {
            val fill: FillElement = androidx.compose.foundation.layout.d_2.a
            val rowPolicy = v.e1_2.a(v.i_2.g, k1.d_2.d2, composer, 6)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = k1.a_2.c(fill, composer)
            val nodeFactory = i2.j_2.b
            // A new row node is created on first composition (S); later compositions reuse it.
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            y0.b_2.x(rowPolicy, i2.j_2.f, composer)
            y0.b_2.x(localMap, i2.j_2.e, composer)
            val setKeyHash = i2.j_2.g
            if (composer.S || composer.K() != keyHash) {
                a1.f_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            y0.b_2.x(materialized, i2.j_2.d, composer)
            // Two half-width buttons whose outer corners are rounded more than the inner ones
            val outerRadius = 50f
            val innerRadius = 8f
            // The left button's corners are outer, inner, inner, outer. The right one mirrors this
            // with inner, outer, outer, inner.
            val leftShape = c0.f_2.b(outerRadius, innerRadius, innerRadius, outerRadius)
            // Each button takes half of the row width. The 2 spacer comes out of that total.
            val leftModifier = v.g1_2.a(0.5f)
            val dataSourceChanged = composer.h(dataSource)
            val scopeChanged = dataSourceChanged or composer.h(scope)
            val repositoryChanged = scopeChanged or composer.h(repository)
            val anyChanged = repositoryChanged or composer.h(context)
            var leftAction: Any? = composer.K()
            val empty = y0.n_2.a
            // The left action captures dataSource, scope, repository and context, and is rebuilt
            // when any of them changes.
            if (anyChanged || leftAction === empty) {
                leftAction = n.g0_2(dataSource, scope, repository, context, 8)
                composer.i0(leftAction)
            }
            u0.t0_2.b(
                leftAction as () -> Unit, leftModifier, false, leftShape, null, null, null, null,
                ImportComposables.leftButtonContent, composer, 805306368, 500,
            )
            v.c_2.d(androidx.compose.foundation.layout.d_2.n(k1.n_2.a, 2f), composer)
            val rightShape = c0.f_2.b(innerRadius, outerRadius, outerRadius, innerRadius)
            val rightModifier = v.g1_2.a(0.5f)
            val rightDataSourceChanged = composer.h(dataSource)
            var rightAction: Any? = composer.K()
            // The right action depends only on dataSource. selectedState is a stable holder, so it
            // needs no check.
            if (rightDataSourceChanged || rightAction === empty) {
                rightAction = SelectAction(dataSource, selectedState, 3)
                composer.i0(rightAction)
            }
            u0.t0_2.b(
                rightAction as () -> Unit, rightModifier, false, rightShape, null, null, null, null,
                ImportComposables.rightButtonContent, composer, 805306368, 500,
            )
            // Closes the row node opened by b0.
            composer.p(true)
        } else {
            composer.Q()
        }
    }
}
