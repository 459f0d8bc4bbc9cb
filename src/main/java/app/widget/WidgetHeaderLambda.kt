package app.widget

import androidx.compose.foundation.layout.FillElement
import g2.s0_2
import m.x0_2
import app.ui2.d1_2
import app.ui2.t0_2
import app.ui2.y8_2
import y0.n1_2

/**
 * Two-case function object; the constructor used fixes caseId and thereby the types stored in
 * target and source.
 */
class WidgetHeaderLambda : (Any?, Any?) -> Any? {
    val caseId: Int
    val target: Any?
    val source: Any?
    val enabled: Boolean
    val extra: Boolean

    /**
     * changed is taken but never stored; case 0 always passes a fixed value instead.
     */
    constructor(widget: ScheduleWidgetUi, item: CourseItem, enabled: Boolean, extra: Boolean, changed: Int) {
        caseId = 0
        target = widget
        source = item
        this.enabled = enabled
        this.extra = extra
    }

    constructor(text: String, colors: d1_2, enabled: Boolean, extra: Boolean) {
        caseId = 1
        target = text
        source = colors
        this.enabled = enabled
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val widget = target as ScheduleWidgetUi
                val item = source as CourseItem
                val composer = p1 as y0.o_2
                // A constant changed mask is sent, so courseRow receives the same flags whatever
                // the caller passed.
                val changed = y0.b_2.A(4097)
                widget.courseRow(item, enabled, extra, composer, changed)
            }

            else -> {
                val text = target as String
                val colors = source as d1_2
                val composer = p1 as y0.o_2
                val changed = p2 as Int
                // The body is skipped only when the low two bits equal 2, meaning unchanged and
                // skippable.
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as y0.s_2
                if (composerImpl.N(changed and 1, shouldRender)) {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.a
                    val measurePolicy: s0_2 = v.m_2.d(k1.d_2.X, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap: n1_2 = composerImpl.l()
                    val modifier: k1.q_2 = k1.a_2.c(fillModifier, composerImpl)
                    val factory: i2.i_2 = i2.j_2.b
                    // Emits the box layout node and applies its measure policy, locals, key hash and modifier
                    composerImpl.b0()
                    // While inserting, a new node is created with the factory; otherwise the
                    // existing node is reused.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.l0()
                    }
                    y0.b_2.x(measurePolicy, i2.j_2.f, composerImpl)
                    y0.b_2.x(localMap, i2.j_2.e, composerImpl)
                    val setKeyHash: i2.h_2 = i2.j_2.g
                    // The key hash is written on insert or when the remembered value differs, so
                    // unchanged recompositions avoid the write.
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        a1.f_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    y0.b_2.x(modifier, i2.j_2.d, composerImpl)
                    var semanticsBlock = composerImpl.K()
                    // Caches the semantics block in the slot table on first composition so the
                    // same instance is reused afterwards.
                    if (semanticsBlock === y0.n_2.a) {
                        semanticsBlock = t2.y_2(22)
                        composerImpl.i0(semanticsBlock)
                    }
                    val semanticsModifier = q2.n_2.b(k1.n_2.a, semanticsBlock as (Any?) -> Unit)
                    // extra takes priority over enabled: extra picks j, then enabled picks i,
                    // otherwise g.
                    val targetColor = if (extra) {
                        colors.j
                    } else if (enabled) {
                        colors.i
                    } else {
                        colors.g
                    }
                    y8_2.b(
                        text,
                        semanticsModifier,
                        (x0_2.a(
                            targetColor,
                            t0_2.v(x0.f0_2.DefaultEffects, composerImpl),
                            composerImpl,
                            0
                        ).value as r1.r_2).a,
                        0L,
                        null,
                        0L,
                        e3.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composerImpl,
                        0,
                        0,
                        261112
                    )
                    // Closes the node group opened by b0 above; must pair with it or the slot
                    // table is unbalanced.
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }
        }
        return Unit
    }
}
