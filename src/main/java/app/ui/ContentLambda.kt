/*
 * Packs several unrelated two-argument bodies into one function object. id picks the body in
 * invoke, and each body casts the stored values first, second and third, and the call arguments p1
 * and p2, to the types it needs. Bodies 0, 4, 5 and 6 take a composer in p1 and an Int of changed
 * flags in p2. Body 2 takes a change and a delta, updates a node and notifies a dispatcher. Body 3
 * turns an absolute Float into a step relative to what has already been consumed. A constructor
 * must put each value into the slot its body casts, or invoke throws ClassCastException.
 */
package app.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.star.schedule.WebActivity
import components.IconSingletons
import screens.ActionStateLambda
import screens.TitleStateLambda
import screens.WebActivityLambda
import app.ui2.qa
import app.ui2.t2_2
import app.ui2.u2_2

/**
 * The three stored values are vals and never change after construction. Only the objects they
 * point to, such as the holders mutated in bodies 2 and 3, carry state from one call to the next.
 */
class ContentLambda : r7.e_2 {
    // Selects which body invoke runs.
    val id: Int
    /**
     * Its meaning depends on id. Body 4 reads its main content here and body 0 also a g1.f_2. Body
     * 2 reads a dispatcher, body 3 a scroll scope, body 5 parameters and body 6 an action.
     */
    val third: Any?
    val first: Any?
    val second: Any?

    constructor(content: g1.f_2, slotContent: g1.f_2, slotAction: r7.e_2) {
        id = 4
        third = content
        first = slotContent
        second = slotAction
    }

    /**
     * Bodies 0, 3 and 6 do not return on their own. They, and any id without a branch such as 1,
     * fall through to the shared return of d7.b0_2.a at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val modifier = first as k1.q_2
                val state = second as o0.s0_2
                val content = third as g1.f_2
                val composer = p1 as y0.o_2
                p2 as Int
                // Bodies 0 and 6 pass fixed flags through y0.ComposeRuntimeCalls.updateChangedFlags and ignore the incoming p2.
                TextComposables.StateContent(modifier, state, content, composer, y0.ComposeRuntimeCalls.updateChangedFlags(385))
            }
            2 -> {
                val node = first as r.i0_2
                val lastPosition = second as kotlin.jvm.internal.w_2
                val dispatcher = third as d2.d_2
                val change = p1 as c2.u_2
                val delta = p2 as q1.b_2
                // position is read fresh from the node on each call, while lastPosition.B still
                // holds the value stored by the previous call.
                val position = i2.f_2.u(node).B(0L)
                // node.d2 is shifted by the q1.b_2.f result of the two positions only when
                // q1.b_2.b does not accept them as matching. Otherwise node.d2 is kept as is.
                if (!q1.b_2.b(position, lastPosition.B)) {
                    val moved = q1.b_2.f(position, lastPosition.B)
                    node.d2 = q1.b_2.g(node.d2, moved)
                }
                // Stored on every call, so the next call compares against this call's position
                // rather than an older one.
                lastPosition.B = position
                // The dispatcher receives node.d2 only after the shift above has been applied, so
                // these steps must stay in this order.
                a2.c_2.g(dispatcher, change, node.d2)
                val channel: e8.y_2? = node.Z
                // When node.Z is null, nothing is sent and the delta has no further effect.
                if (channel != null) {
                    channel.k(r.p_2(delta.a))
                }
                return d7.b0_2.a
            }
            3 -> {
                val previous = first as kotlin.jvm.internal.u_2
                val scrollLogic = second as r.x1_2
                val scrollScope = third as r.v1_2
                val value = p1 as Float
                p2 as Float
                // value is absolute, so subtracting previous.B gives the step since the amount
                // already consumed. For example, previous.B 10 and value 25 give a raw step of 15
                // before scrollLogic.d and scrollLogic.h are applied.
                val offset = scrollLogic.h(scrollLogic.d(value - previous.B))
                val logic: r.x1_2 = scrollScope.a
                val consumed = scrollLogic.d(scrollLogic.g(logic.c(logic.k, offset, 1)))
                // Only the consumed amount is added. If the chain yields 10 for that step,
                // previous.B becomes 20, and a next value of 30 produces a raw step of 10.
                previous.B += consumed
            }
            4 -> {
                val content = third as g1.f_2
                val slotContent = first as g1.f_2
                val slotAction = second as r7.e_2
                val composer = p1 as y0.o_2
                val changed = p2 as Int
                // Example: changed 2 makes shouldCompose false, while changed 0 or 3 makes it
                // true. Both it and bit 0 go to N, and when N returns false the whole body is
                // replaced by Q().
                val shouldCompose = (changed and 3) != 2
                val changedBit = changed and 1
                val composerImpl = composer as y0.s_2
                if (composerImpl.N(changedBit, shouldCompose)) {
                    // Three nodes follow the same sequence: compute a measure policy, a key hash
                    // from T, the locals and a materialized modifier, then call b0(), then
                    // k(constructor) or l0() depending on S, then write each value through
                    // setIfChanged.
                    val columnPolicy: v.u_2 = v.ColumnMeasurePolicies.columnMeasurePolicy(v.i_2.g, k1.d_2.g2, composerImpl, 6)
                    val keyHash = composerImpl.T.hashCode()
                    val locals: y0.n1_2 = composerImpl.l()
                    val modifier: k1.q_2 = k1.ModifierMaterializer.materializeModifier(k1.n_2.a, composerImpl)
                    val constructor: i2.i_2 = i2.ComposeUiNodeCompanion.nodeConstructor
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    val setMeasurePolicy: i2.h_2 = i2.ComposeUiNodeCompanion.setMeasurePolicy
                    y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, setMeasurePolicy, composerImpl)
                    val setLocals: i2.h_2 = i2.ComposeUiNodeCompanion.setResolvedCompositionLocals
                    y0.ComposeRuntimeCalls.setIfChanged(locals, setLocals, composerImpl)
                    val setKeyHash: i2.h_2 = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    // The key hash goes through rememberAndSet when S is set or when K() differs
                    // from the hash taken before b0(). Otherwise the stored hash is left
                    // untouched.
                    if (composerImpl.S || composerImpl.K() != keyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier: i2.h_2 = i2.ComposeUiNodeCompanion.setModifier
                    y0.ComposeRuntimeCalls.setIfChanged(modifier, setModifier, composerImpl)
                    val columnScope: v.ColumnContentScope = v.ColumnContentScope.scope
                    if (!(1.0f > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0 with the false flag. This weighted box is the node that receives
                    // the content lambda.
                    val element = LayoutWeightElement(1.0f, false)
                    val topStart: k1.i_2 = k1.d_2.B
                    val boxPolicy: g2.s0_2 = v.BoxMeasurePolicies.boxMeasurePolicy(topStart, false)
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocals: y0.n1_2 = composerImpl.l()
                    val boxModifier: k1.q_2 = k1.ModifierMaterializer.materializeModifier(element, composerImpl)
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(boxPolicy, setMeasurePolicy, composerImpl)
                    y0.ComposeRuntimeCalls.setIfChanged(boxLocals, setLocals, composerImpl)
                    if (composerImpl.S || composerImpl.K() != boxKeyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(boxModifier, setModifier, composerImpl)
                    // content runs in the weighted box with the column scope and the fixed flag 6.
                    // It is invoked directly, not wrapped by rememberComposableLambda like the
                    // slot below.
                    content.invoke(columnScope, composerImpl, Integer.valueOf(6))
                    // This p(true) follows the content. Two more follow the slot, matching the
                    // three b0() calls in number.
                    composerImpl.p(true)
                    val centerHorizontally: k1.g_2 = k1.d_2.i2
                    val alignedModifier: k1.q_2 = androidx.compose.foundation.layout.a_2.i(
                            HorizontalAlignElement(centerHorizontally), u0.j1_2.a)
                    val slotPolicy: g2.s0_2 = v.BoxMeasurePolicies.boxMeasurePolicy(topStart, false)
                    val slotKeyHash = composerImpl.T.hashCode()
                    val slotLocals: y0.n1_2 = composerImpl.l()
                    val slotModifier: k1.q_2 = k1.ModifierMaterializer.materializeModifier(alignedModifier, composerImpl)
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(slotPolicy, setMeasurePolicy, composerImpl)
                    y0.ComposeRuntimeCalls.setIfChanged(slotLocals, setLocals, composerImpl)
                    if (composerImpl.S || composerImpl.K() != slotKeyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(slotKeyHash, composerImpl, slotKeyHash, setKeyHash)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(slotModifier, setModifier, composerImpl)
                    // The slot lambda is remembered under the fixed key -1103927529, built from
                    // slotContent and slotAction with the extra argument 2. It is passed with two
                    // values derived from x0.s_2 and the flag 384.
                    v0.d0_2.c(u0.r0.e(x0.s_2.a, composerImpl), qa.a(x0.s_2.b, composerImpl),
                            g1.ComposableLambdaRemember.rememberComposableLambda(-1103927529, u0.e_2(slotContent, slotAction, 2), composerImpl), composerImpl, 384)
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return d7.b0_2.a
            }
            5 -> {
                val state = first as u2_2
                val style = second as u0.k1_2
                val params = third as u0.d1_2
                val composer = p1 as y0.o_2
                val changed = p2 as Int
                // Same flag test as body 4: changed 2 goes to Q(), and other low-bit values
                // compose.
                val shouldCompose = (changed and 3) != 2
                val changedBit = changed and 1
                val composerImpl = composer as y0.s_2
                if (composerImpl.N(changedBit, shouldCompose)) {
                    // Passes state.b() before state.a(), then the style, a modifier built from
                    // k1.n_2.a and t2_2.f, and params.c, with the fixed flag 199680.
                    u0.g1_2.a.a(state.b(), state.a(), style,
                            androidx.compose.foundation.layout.a_2.i(k1.n_2.a, t2_2.f), params.c, composerImpl, 199680)
                } else {
                    composerImpl.Q()
                }
                return d7.b0_2.a
            }
            6 -> {
                val owner = first as androidx.lifecycle.x_2
                val callback = second as r7.c_2
                val action = third as r7.a_2
                val composer = p1 as y0.o_2
                p2 as Int
                v0.d0_2.b(owner, callback, action, composer, y0.ComposeRuntimeCalls.updateChangedFlags(1))
            }
        }
        return d7.b0_2.a
    }

    /**
     * Stores the values and id without checking that their types fit the chosen body. A mismatch
     * only shows when invoke casts them.
     */
    constructor(first: Any?, second: Any?, third: d7.e_2, flags: Int, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same storage as the constructor above, with no type restriction on third.
     */
    constructor(first: Any?, second: Any?, third: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }
}
