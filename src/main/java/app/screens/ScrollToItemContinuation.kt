package app.screens

import app.widget2.m0_2

import app.ui2.s2_2

class ScrollToItemContinuation(
    private val items: List<Int>,
    private val targetIndex: Int,
    private val density: f3.c_2,
    private val scrollState: x.u_2,
    private val viewportHeight: Float
) : suspend (c8.b0_2) -> Unit {

    override suspend fun invoke(scope: c8.b0_2) {
        // The target is looked up by value, so a week missing from the list gives -1 and no scroll
        // happens.
        val i = items.indexOf(targetIndex)
        if (i != -1) {
            c8.e0_2.K()
            // offset that centres an item of size 92 within viewportHeight - 40
            val offset = -(density.V(viewportHeight - 40f) / 2f - density.V(92f) / 2f).toInt()
            scrollState.a(m0_2.Default, s2_2(scrollState, i, offset, null))
        }
    }
}
