package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.db.Timetable
import app.ui2.f4_2
import app.ui2.pa
import app.ui2.qa
import app.ui2.y8_2
import y0.q2_2
import y0.r2_2

class UiContentLambda : r7.f_2 {
    // Selects which body invoke runs.
    val id: Int
    val first: Any?
    val second: Any?

    constructor(id: Int, first: Any?, second: Any?) {
        this.id = id
        this.first = first
        this.second = second
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                p1 as k1.q_2
                val composer = p2 as y0.o_2
                (p3 as Number).toInt()
                val interactionSource = second as t.k_2
                val composerImpl = composer as y0.s_2
                // This group is closed by p(false) just before the result is returned.
                composerImpl.X(-102778667)
                var scopeSlot = composerImpl.K()
                val empty: y0.u0_2 = y0.n_2.a
                // The empty sentinel means this is the first composition. The coroutine scope and
                // the press state are created once and reused after that.
                if (scopeSlot === empty) {
                    scopeSlot = y0.b_2.l(composerImpl)
                    composerImpl.i0(scopeSlot)
                }
                val coroutineScope = scopeSlot as c8.b0_2
                var stateSlot = composerImpl.K()
                if (stateSlot === empty) {
                    stateSlot = y0.b_2.s(null)
                    composerImpl.i0(stateSlot)
                }
                val pressState = stateSlot as y0.a1_2
                val callbackState: y0.a1_2 = y0.b_2.w(first as r7.c_2, composerImpl)
                val sourceChanged = composerImpl.f(interactionSource)
                var effect = composerImpl.K()
                // The disposable effect is rebuilt only when interactionSource changes, and it is
                // keyed on that same source.
                if (sourceChanged || effect === empty) {
                    effect = DisposableEffectLambda(1, pressState, interactionSource)
                    composerImpl.i0(effect)
                }
                y0.b_2.d(interactionSource, effect as r7.c_2, composerImpl)
                // The pointer handler is rebuilt if the scope, the source or the callback state
                // changed. Otherwise the cached handler is kept.
                val changed = composerImpl.h(coroutineScope) or composerImpl.f(interactionSource) or
                        composerImpl.f(callbackState)
                var handlerSlot = composerImpl.K()
                if (changed || handlerSlot === empty) {
                    handlerSlot = PointerInputHandler(coroutineScope, pressState, interactionSource, callbackState)
                    composerImpl.i0(handlerSlot)
                }
                val handler = handlerSlot as PointerInputEventHandler
                val result: k1.q_2 = c2.i0_2.b(k1.n_2.a, interactionSource, handler)
                composerImpl.p(false)
                return result
            }
            1 -> {
                p1 as k1.q_2
                val composer = p2 as y0.o_2
                (p3 as Number).toInt()
                val composerImpl = composer as y0.s_2
                // This group is closed by p(false) before the return.
                composerImpl.X(759876635)
                val positionProvider = second as r7.a_2
                var derivedSlot = composerImpl.K()
                val empty: y0.u0_2 = y0.n_2.a
                if (derivedSlot === empty) {
                    // The derived target state is built once from positionProvider. A later
                    // provider passed to this lambda is not picked up.
                    derivedSlot = y0.b_2.n(positionProvider)
                    composerImpl.i0(derivedSlot)
                }
                val targetState = derivedSlot as q2_2
                var animatableSlot = composerImpl.K()
                // The animatable is created once, starting from the target's value at that moment.
                // After that it changes only through the launched block.
                if (animatableSlot === empty) {
                    val initial = (targetState.value as q1.b_2).a
                    val initialValue = q1.b_2(initial)
                    val spec: n.r1_2 = o0.f0_2.b
                    val threshold = o0.f0_2.c
                    val thresholdValue = q1.b_2(threshold)
                    animatableSlot = n.c_2(initialValue, spec, thresholdValue, 8)
                    composerImpl.i0(animatableSlot)
                }
                val animatable = animatableSlot as n.c_2
                val animatableChanged = composerImpl.h(animatable)
                var effect = composerImpl.K()
                // The launch block is re-created only when the animatable instance changes.
                if (animatableChanged || effect === empty) {
                    effect = a0.g_2(targetState, animatable, null, 14)
                    composerImpl.i0(effect)
                }
                val launchBlock = effect as r7.e_2
                y0.b_2.f(d7.b0_2.a, launchBlock, composerImpl)
                val animationState: n.k_2 = animatable.c
                val modifierFactory = first as r7.c_2
                val stateChanged = composerImpl.f(animationState)
                var provider = composerImpl.K()
                // The provider reads animationState and is rebuilt only when that state object
                // changes.
                if (stateChanged || provider === empty) {
                    provider = o0.e0_2(animationState, 0)
                    composerImpl.i0(provider)
                }
                val result = modifierFactory.invoke(provider as r7.a_2) as k1.q_2
                composerImpl.p(false)
                return result
            }
            2 -> {
                p1 as v.v_2
                val composer = p2 as y0.o_2
                val changed = (p3 as Number).toInt()
                // This skip test uses mask 0x11. Composition is skipped only when those bits equal
                // 16.
                val shouldCompose = (changed and 0x11) != 16
                val changedBit = changed and 1
                val composerImpl = composer as y0.s_2
                if (composerImpl.N(changedBit, shouldCompose)) {
                    var builderSlot = composerImpl.K()
                    // The builder is allocated once and reused on every recomposition.
                    if (builderSlot === y0.n_2.a) {
                        builderSlot = q.e_2()
                        composerImpl.i0(builderSlot)
                    }
                    val builder = builderSlot as q.e_2
                    val buildContent = first as r7.c_2
                    val target = second as q.c_2
                    // The builder is cleared before buildContent runs, so entries from an earlier
                    // composition do not pile up.
                    builder.a.clear()
                    buildContent.invoke(builder)
                    builder.a(target, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
                return d7.b0_2.a
            }
            else -> {
                p1 as v.v_2
                val composer = p2 as y0.o_2
                val changed = (p3 as Number).toInt()
                val shouldCompose = (changed and 0x11) != 16
                val changedBit = changed and 1
                val composerImpl = composer as y0.s_2
                if (composerImpl.N(changedBit, shouldCompose)) {
                    val emptyModifier: k1.n_2 = k1.n_2.a
                    val paddedModifier: k1.q_2 = androidx.compose.foundation.layout.a_2.j(emptyModifier, 16.0f)
                    val centerVertically: k1.h_2 = k1.d_2.e2
                    val timetable = first as Timetable
                    val selectedIdState: q2_2 = second as y0.a1_2
                    // This row holds the icon and the name column, and centers them vertically.
                    val rowPolicy: v.f1_2 = v.e1_2.a(v.i_2.a, centerVertically, composerImpl, 48)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals: y0.n1_2 = composerImpl.l()
                    val rowModifier: k1.q_2 = k1.a_2.c(paddedModifier, composerImpl)
                    val constructor: i2.i_2 = i2.j_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    val setMeasurePolicy: i2.h_2 = i2.j_2.f
                    y0.b_2.x(rowPolicy, setMeasurePolicy, composerImpl)
                    val setLocals: i2.h_2 = i2.j_2.e
                    y0.b_2.x(rowLocals, setLocals, composerImpl)
                    val setKeyHash: i2.h_2 = i2.j_2.g
                    if (composerImpl.S || composerImpl.K() != rowKeyHash) {
                        a1.f_2.x(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier: i2.h_2 = i2.j_2.d
                    y0.b_2.x(rowModifier, setModifier, composerImpl)
                    val icon: w1.f_2 = s0.a_2.e()
                    val description: String = a.a_2.k0(composerImpl, com.star.schedule.R.string.content_desc_timetable)
                    val iconModifier: k1.q_2 = androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, 0.0f, 12.0f,
                            0.0f, 11)
                    val timetableId = timetable.id
                    val selectedForIcon = selectedIdState.value as Long?
                    val iconTint: Long
                    // A null selection counts as not selected, so every row then uses color s.
                    // Only the timetable whose id matches uses g.
                    if (selectedForIcon == null || timetableId != selectedForIcon) {
                        // Each branch uses its own group key, so switching between selected and
                        // unselected swaps groups instead of reusing one slot layout.
                        composerImpl.X(452936434)
                        iconTint = (composerImpl.j(u0.r0.a) as u0.q0).s
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(452932365)
                        iconTint = (composerImpl.j(u0.r0.a) as u0.q0).g
                        composerImpl.p(false)
                    }
                    f4_2.b(icon, description, iconModifier, iconTint, composerImpl, 384, 0)
                    val columnPolicy: v.u_2 = v.t_2.a(v.i_2.c, k1.d_2.g2, composerImpl, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals: y0.n1_2 = composerImpl.l()
                    val columnModifier: k1.q_2 = k1.a_2.c(emptyModifier, composerImpl)
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    y0.b_2.x(columnPolicy, setMeasurePolicy, composerImpl)
                    y0.b_2.x(columnLocals, setLocals, composerImpl)
                    if (composerImpl.S || composerImpl.K() != columnKeyHash) {
                        a1.f_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    y0.b_2.x(columnModifier, setModifier, composerImpl)
                    val name: String = timetable.name
                    val typography: r2_2 = qa.a
                    val nameStyle: t2.n0_2 = (composerImpl.j(typography) as pa).h
                    val selectedForName = selectedIdState.value as Long?
                    val nameColor: Long
                    // This repeats the icon's selection test, so the name color always matches the
                    // icon tint.
                    if (selectedForName == null || timetableId != selectedForName) {
                        composerImpl.X(682590684)
                        nameColor = (composerImpl.j(u0.r0.a) as u0.q0).s
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(682586359)
                        nameColor = (composerImpl.j(u0.r0.a) as u0.q0).g
                        composerImpl.p(false)
                    }
                    y8_2.b(name, null, nameColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composerImpl, 0, 0,
                            131066)
                    val selectedForLabel = selectedIdState.value as Long?
                    if (selectedForLabel == null || timetableId != selectedForLabel) {
                        composerImpl.X(-333690218)
                    } else {
                        composerImpl.X(-314326378)
                        val label: String = a.a_2.j0(com.star.schedule.R.string.current_timetable_label,
                                arrayOf<Any?>(timetable.name), composerImpl)
                        val labelStyle: t2.n0_2 = (composerImpl.j(typography) as pa).l
                        y8_2.b(label, null, (composerImpl.j(u0.r0.a) as u0.q0).g, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                labelStyle, composerImpl, 0, 0, 131066)
                    }
                    // p(false) closes the label group. The two p(true) calls then close the column
                    // and the row.
                    composerImpl.p(false)
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return d7.b0_2.a
            }
        }
    }

    /**
     * This constructor always selects body 1. Note that its argument order places the provider in
     * second.
     */
    constructor(positionProvider: r7.a_2, modifierFactory: r7.c_2) {
        id = 1
        second = positionProvider
        first = modifierFactory
    }
}
