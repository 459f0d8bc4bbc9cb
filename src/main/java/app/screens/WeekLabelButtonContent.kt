package app.screens

import androidx.compose.foundation.layout.FillElement

import com.star.schedule.R

import g2.s0_2

import app.ui2.pa
import app.ui2.qa
import app.ui2.y8_2

import v.g1_2

import y0.n1_2

class WeekLabelButtonContent(
    private val weekNumber: Int
) : (g1_2, y0.o_2, Int) -> Unit {
    override fun invoke(row: g1_2, composer: y0.o_2, changed: Int) {
        val composerImpl = composer as y0.s_2
        // The body is skipped when the change bits show nothing changed, and the else branch then
        // reuses the earlier output.
        if (composerImpl.N(changed and 1, (changed and 0x11) != 16)) {
            val fill: FillElement = androidx.compose.foundation.layout.d_2.c
            val policy: s0_2 = v.m_2.d(k1.d_2.X, false)
            val hash = composerImpl.T.hashCode()
            val locals: n1_2 = composerImpl.l()
            val boxModifier = k1.a_2.c(fill, composerImpl)
            val factory = i2.j_2.b
            composerImpl.b0()
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.l0()
            }
            y0.b_2.x(policy, i2.j_2.f, composerImpl)
            y0.b_2.x(locals, i2.j_2.e, composerImpl)
            val setHash = i2.j_2.g
            // The composite hash is written only on insert or when the stored value differs.
            if (composerImpl.S || composerImpl.K() != hash) {
                a1.f_2.x(hash, composerImpl, hash, setHash)
            }
            y0.b_2.x(boxModifier, i2.j_2.d, composerImpl)
            // The week number fills the label template, and the label is limited to one line.
            y8_2.b(
                a.a_2.j0(R.string.week_label_template, arrayOf<Any>(weekNumber), composerImpl), null, 0L, 0L, null, 0L,
                null, 0L, 0, false, 1, 0, (composerImpl.j(qa.a) as pa).j, composerImpl, 0, 24576, 114686
            )
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
    }
}
