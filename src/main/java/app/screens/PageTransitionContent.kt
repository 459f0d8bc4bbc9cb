package app.screens

import actions.ToggleHandler
import app.widget.ScheduleComposeLambda

class PageTransitionContent(
    @JvmField val pageIndex: Int,
    @JvmField val pageState: y1.a_2,
    @JvmField val page: y0.a1_2,
    @JvmField val currentPage: y0.z0_2,
    @JvmField val onPageChange: r7.c_2,
    @JvmField val visiblePageState: y0.a1_2,
    @JvmField val selectedPage: y0.z0_2,
    @JvmField val pageContent: ItemData
) : r7.g_2 {
    /**
     * Receives a Boolean target: true draws the previous / current / next button row, false draws
     * a single selectable button for this page.
     */
    override fun a(scope: Any?, target: Any?, composer: Any?, changed: Any?): Any? {
        val showButtons = target as Boolean
        val empty = y0.n_2.a
        if (showButtons) {
            val s = composer as y0.s_2
            s.X(-1751489669)
            // Row node holding the previous / current / next toggle buttons
            val rowPolicy = v.e1_2.a(v.i_2.g(u0.a0_2.a), k1.d_2.d2, s, 0)
            val hashCode = s.T.hashCode()
            val localMap = s.l()
            val modifier = k1.a_2.c(k1.n_2.a, s)
            val constructor = i2.j_2.b
            s.b0()
            if (s.S) {
                s.k(constructor)
            } else {
                s.l0()
            }
            y0.b_2.x(rowPolicy, i2.j_2.f, s)
            y0.b_2.x(localMap, i2.j_2.e, s)
            val setHash = i2.j_2.g
            // The hash is written when the node is new or the stored hash differs, so an existing
            // node is not rewritten on every recomposition.
            if (s.S || s.K() != hashCode) {
                a1.f_2.x(hashCode, s, hashCode, setHash)
            }
            y0.b_2.x(modifier, i2.j_2.d, s)
            val pages = page.getValue() as List<Any?>
            val current = currentPage as y0.f1_2
            // The previous button is enabled only when the current page sits after the first
            // entry; a page missing from the list gives -1 and disables it.
            val hasPrevious = pages.indexOf(current.g()) > 0
            val colorLocal = u0.r0.a
            val previousColors = u0.aa_2.d((s.j(colorLocal) as u0.q0).a, (s.j(colorLocal) as u0.q0).b, s)
            val changedPrevious = s.h(pageState)
            var previousCallback = s.K()
            // The callback is rebuilt only when pageState changes or no value is remembered yet;
            // otherwise the remembered instance is reused.
            if (changedPrevious || previousCallback === empty) {
                // The last argument 0 selects the "previous" direction; the next button builds the
                // same class with 1.
                previousCallback = ImportSuccess(pageState, onPageChange, page, currentPage, 0)
                s.i0(previousCallback)
            }
            u0.t0_2.n(
                false, previousCallback as r7.c_2, null, hasPrevious, null, previousColors, null, null,
                PagerButtonContents.previousContent, s, 6, 980
            )
            val changedMiddle = s.h(pageState)
            var middleCallback = s.K()
            if (changedMiddle || middleCallback === empty) {
                // The middle button is always disabled and only shows the current page through its
                // content lambda.
                middleCallback = ToggleHandler(12, pageState, visiblePageState)
                s.i0(middleCallback)
            }
            u0.t0_2.n(
                false, middleCallback as r7.c_2, null, false, null,
                u0.aa_2.d((s.j(colorLocal) as u0.q0).a, (s.j(colorLocal) as u0.q0).b, s), null, null,
                g1.g_2.d(-1702342329, ScheduleComposeLambda(4, currentPage), s), s, 6, 988
            )
            // With current at index 2 of a 3-item list, 2 < 2 is false, so the next button is
            // disabled on the last page.
            val hasNext = (page.getValue() as List<Any?>).indexOf(current.g()) < (page.getValue() as List<Any?>).size - 1
            val nextColors = u0.aa_2.d((s.j(colorLocal) as u0.q0).a, (s.j(colorLocal) as u0.q0).b, s)
            val changedNext = s.h(pageState)
            var nextCallback = s.K()
            if (changedNext || nextCallback === empty) {
                val callback = ImportSuccess(pageState, onPageChange, page, currentPage, 1)
                s.i0(callback)
                nextCallback = callback
            }
            u0.t0_2.n(
                false, nextCallback as r7.c_2, null, hasNext, null, nextColors, null, null,
                PagerButtonContents.nextContent, s, 6, 980
            )
            // Closes the row node and then the group opened for this branch.
            s.p(true)
            s.p(false)
        } else {
            val s = composer as y0.s_2
            s.X(-1746976441)
            val selected = selectedPage
            // The button is drawn selected only when the selected page equals this page's index.
            val isVisibleInViewport = (selected as y0.f1_2).g() == pageIndex
            // The remembered callback depends on both pageState and pageIndex, so either changing
            // rebuilds it.
            val changedInputs = s.h(pageState) or s.d(pageIndex)
            var callback = s.K()
            if (changedInputs || callback === empty) {
                callback = FlagDispatcher(pageState, pageIndex, selected, 1)
                s.i0(callback)
            }
            u0.t0_2.n(
                isVisibleInViewport, callback as r7.c_2, null, false, null, null, null, null,
                g1.g_2.d(-967298699, ToggleButtonContent(pageContent, 1), s), s, 0, 1020
            )
            s.p(false)
        }
        return d7.b0_2.a
    }
}
