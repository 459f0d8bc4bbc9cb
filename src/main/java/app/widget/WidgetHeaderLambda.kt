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
                val composer = p1 as Composer
                // A constant changed mask is sent, so courseRow receives the same flags whatever
                // the caller passed.
                val changed = updateChangedFlags(4097)
                widget.courseRow(item, enabled, extra, composer, changed)
            }

            else -> {
                val text = target as String
                val colors = source as d1_2
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body is skipped only when the low two bits equal 2, meaning unchanged and
                // skippable.
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRender, changed and 1)) {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.a
                    val measurePolicy: s0_2 = v.m_2.d(k1.d_2.X, false)
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap: n1_2 = composerImpl.currentCompositionLocalMap
                    val modifier: Modifier = composerImpl.materialize(fillModifier)
                    val factory: i2.i_2 = ComposeUiNode.Constructor
                    // Emits the box layout node and applies its measure policy, locals, key hash and modifier
                    composerImpl.startReusableNode()
                    // While inserting, a new node is created with the factory; otherwise the
                    // existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash: i2.h_2 = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert or when the remembered value differs, so
                    // unchanged recompositions avoid the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(modifier, ComposeUiNode.SetModifier)
                    var semanticsBlock = composerImpl.rememberedValue()
                    // Caches the semantics block in the slot table on first composition so the
                    // same instance is reused afterwards.
                    if (semanticsBlock === Composer.Empty) {
                        semanticsBlock = t2.y_2(22)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsModifier = q2.n_2.b(Modifier, semanticsBlock as (Any?) -> Unit)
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
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
