package app.screens

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.ZIndexElement

import com.star.schedule.R

import g2.s0_2

import m.x0_2

import t2.n0_2

import app.ui2.f7_2
import app.ui2.g7_2
import app.ui2.pa
import app.ui2.q0
import app.ui2.qa
import app.ui2.r0
import app.ui2.t0_2
import app.ui2.y8_2

import v.a1_2

import y0.n1_2
import y0.q2_2
import y0.r2_2

class WeekTabRowContent(
    private val items: List<Int>,
    private val selectedPage: Int,
    private val currentPage: Int,
    private val pagerState: y1.a_2,
    private val onSelect: (Int) -> Unit,
    private val scope: c8.b0_2,
    private val onReset: () -> Unit
) : (androidx.compose.foundation.lazy.a_2, Int, y0.o_2, Int) -> Unit {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.a_2, page: Int, composer: y0.o_2, changed: Int) {
        val composerImpl = composer as y0.s_2
        // Marks whether the item scope and page changed when the caller left their change bits
        // unset.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.d(page)) 32 else 16
        }
        // Skips composition only when neither input is dirty.
        if (composerImpl.N(dirty and 1, (dirty and 0x93) != 146)) {
            val weekNumber = items[page]
            composerImpl.X(-1199149135)
            val selected = weekNumber == selectedPage
            val isTabCurrent = weekNumber == currentPage
            val containerColor: Long
            if (selected) {
                composerImpl.X(238417451)
                containerColor = (composerImpl.j(r0.a) as q0).c
                composerImpl.p(false)
            } else {
                composerImpl.X(238420649)
                containerColor = (composerImpl.j(r0.a) as q0).r
                composerImpl.p(false)
            }
            // The colours change over 200 ms and the scale over 150 ms, so a selected tab grows to
            // 1.05.
            val animatedContainer: q2_2 = x0_2.a(containerColor, n.d_2.o(200, 0, null, 6), composerImpl, 48)
            val contentColor: Long
            if (selected) {
                composerImpl.X(238428813)
                contentColor = (composerImpl.j(r0.a) as q0).d
                composerImpl.p(false)
            } else {
                composerImpl.X(238432075)
                contentColor = (composerImpl.j(r0.a) as q0).s
                composerImpl.p(false)
            }
            val animatedContent: q2_2 = x0_2.a(contentColor, n.d_2.o(200, 0, null, 6), composerImpl, 48)
            val scale: q2_2 = n.e_2.b(if (selected) 1.05f else 1.0f, n.d_2.o(150, 0, null, 6), composerImpl, 48, 28)
            val scaleX = (scale.value as Number).toFloat()
            val scaleY = (scale.value as Number).toFloat()
            val base = k1.n_2.a
            // The button is fixed at 92 by 56, and the 92 width matches the size that the scroll
            // offset centres.
            val boxModifier = androidx.compose.foundation.layout.d_2.b(
                androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.ui.graphics.a_2.c(base, scaleX, scaleY, 0.0f, 0.0f, null, 524284), 56f
                ), 92f, 0.0f, 2
            )
            val topStart = k1.d_2.B
            val policy: s0_2 = v.m_2.d(topStart, false)
            val hash = composerImpl.T.hashCode()
            val locals: n1_2 = composerImpl.l()
            val materialized = k1.a_2.c(boxModifier, composerImpl)
            val factory = i2.j_2.b
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.l0()
            }
            val setPolicy = i2.j_2.f
            y0.b_2.x(policy, setPolicy, composerImpl)
            val setLocals = i2.j_2.e
            y0.b_2.x(locals, setLocals, composerImpl)
            val setHash = i2.j_2.g
            if (composerImpl.S || composerImpl.K() != hash) {
                a1.f_2.x(hash, composerImpl, hash, setHash)
            }
            val setModifier = i2.j_2.d
            y0.b_2.x(materialized, setModifier, composerImpl)
            // A new click handler is made whenever any captured input changes, because a stale
            // closure would scroll using an old week or scope.
            val inputsChanged = composerImpl.h(pagerState) or composerImpl.f(onSelect) or
                composerImpl.d(weekNumber) or composerImpl.h(scope) or composerImpl.f(onReset)
            var onClick = composerImpl.K()
            if (inputsChanged || onClick === y0.n_2.a) {
                onClick = WeekButtonClick(pagerState, onSelect, weekNumber, scope, onReset)
                composerImpl.i0(onClick)
            }
            val fill: FillElement = androidx.compose.foundation.layout.d_2.c
            val shape = (composerImpl.j(g7_2.a) as f7_2).d
            u0.v_2.a
            val containerValue = (animatedContainer.value as r1.r_2).a
            val contentValue = (animatedContent.value as r1.r_2).a
            val unspecified = r1.r_2.l
            val colorSchemeLocal: r2_2 = r0.a
            val colors = u0.v_2.b(composerImpl.j(colorSchemeLocal) as q0).a(containerValue, contentValue, unspecified, unspecified)
            val elevation = u0.v_2.a(2f, 30)
            t0_2.b(
                onClick as () -> Unit, fill, false, shape, colors, elevation, null, a1_2(12f, 8f, 12f, 8f),
                g1.g_2.d(221579537, WeekLabelButtonContent(weekNumber), composerImpl), composerImpl, 817889328, 324
            )
            // The current week gets a badge that is offset 8 right and 8 up to the top-end corner
            // and drawn above the button with a z-index of 2.
            if (isTabCurrent) {
                composerImpl.X(474888715)
                val topEnd = k1.d_2.R
                val badgeModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.h(
                            androidx.compose.foundation.layout.b_2.a.align(base, topEnd), 8f, -8f
                        ),
                        (composerImpl.j(colorSchemeLocal) as q0).a, c0.f_2.a(12f)
                    ),
                    6f, 2f
                ).then(ZIndexElement(2.0f))
                val badgePolicy: s0_2 = v.m_2.d(topStart, false)
                val badgeHash = composerImpl.T.hashCode()
                val badgeLocals: n1_2 = composerImpl.l()
                val badgeMaterialized = k1.a_2.c(badgeModifier, composerImpl)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.l0()
                }
                y0.b_2.x(badgePolicy, setPolicy, composerImpl)
                y0.b_2.x(badgeLocals, setLocals, composerImpl)
                if (composerImpl.S || composerImpl.K() != badgeHash) {
                    a1.f_2.x(badgeHash, composerImpl, badgeHash, setHash)
                }
                y0.b_2.x(badgeMaterialized, setModifier, composerImpl)
                val badgeText = a.a_2.k0(composerImpl, R.string.week_badge_current)
                val badgeStyle: n0_2 = (composerImpl.j(qa.a) as pa).o
                y8_2.b(
                    badgeText, null, (composerImpl.j(colorSchemeLocal) as q0).b, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    badgeStyle, composerImpl, 0, 24576, 114682
                )
                composerImpl.p(true)
            } else {
                // The else branch still opens a group so that the group calls stay balanced.
                composerImpl.X(445188545)
            }
            // Closes the week group, then the box node, then the item group, in the reverse of the
            // order they were opened.
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            composerImpl.Q()
        }
    }
}
