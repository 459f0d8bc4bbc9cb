package app.screens

import a.a_2
import a1.f_2
import app.norvalio.DownloadProgress
import app.schedule.ui.ScheduleDialogsKt
import app.schedule.ui.SharedState
import app.schedule.ui.StateResetAction
import app.ui.StateAction
import com.star.schedule.R
import i2.j_2
import app.ui2.f4_2
import app.ui2.q0
import app.ui2.r0
import app.ui2.r5_2
import app.ui2.t0_2
import app.ui2.t6_2
import app.ui2.y8_2
import y0.a1_2
import y0.b_2
import y0.o_2
import y0.s_2

/**
 * Progress callbacks and composable content of the settings screens, chosen by [selector].
 */
class SettingsLambda(@JvmField val state: a1_2<Any?>, @JvmField val selector: Int) : (Any?, Any?) -> Any {

    /**
     * Dispatches on selector. Ids 0 and 9 treat p1 and p2 as a (current, total) pair of Long
     * progress counts and store a DownloadProgress in state. Every other id treats p1 as the
     * composer and p2 as an Int flags word, and draws content read from state. Any id above 24
     * falls through to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.selector) {
            0 -> {
                // Both arguments must be boxed Long values, or the casts throw ClassCastException.
                val current = p1 as Long
                val total = p2 as Long
                // The fraction is guarded against a zero or negative total, which yields 0.0f
                // instead of NaN or Infinity. For example, current 512 and total 2048 give 0.25f,
                // while total 0 gives 0.0f. The fraction is not clamped, so current greater than
                // total yields a value above 1.
                val currentValue = DownloadProgress(
                    if (total > 0L) current.toFloat() / total else 0.0f,
                    current,
                    total
                )
                // Writing a new object each time makes every progress tick a distinct state value,
                // even when the counts repeat.
                this.state.value = currentValue
                return Unit
            }
            1 -> {
                val composer = p1 as o_2
                val text = p2 as Int
                val startRestartGroup = composer as s_2
                // Bit 0 of the flags word and whether the low two bits equal 2 decide whether this
                // content runs or is skipped. The two inputs are (flags and 1) and (flags and 3)
                // != 2; for example, flags 2 gives 0 and false. When N returns false, Q() skips
                // the group and keeps the previous output.
                if (startRestartGroup.N(text and 1, (text and 3) != 2)) {
                    // state must hold a non-null String here; a null or any other type throws at
                    // the cast.
                    y8_2.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as o_2
                val toggle = p2 as Int
                val startRestartGroup = composer as s_2
                if (startRestartGroup.N(toggle and 1, (toggle and 3) != 2)) {
                    // An empty or whitespace-only string emits nothing. Each branch opens a group
                    // with its own key so the two shapes stay distinct, and both are closed by the
                    // single p(false) that follows.
                    if (!(this.state.value as CharSequence).isBlank()) {
                        startRestartGroup.X(-327061465)
                        y8_2.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                    } else {
                        startRestartGroup.X(-1558021488)
                    }
                    startRestartGroup.p(false)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as o_2
                val j = p2 as Int
                val startRestartGroup = composer as s_2
                if (startRestartGroup.N(j and 1, (j and 3) != 2)) {
                    // K() returns the value remembered at this slot. The sentinel y0.n_2.a means
                    // nothing is stored yet, so the lambda is created once and saved with i0.
                    // Later recompositions then reuse the same instance instead of allocating a
                    // new one.
                    var valueForState7 = startRestartGroup.K()
                    if (valueForState7 === y0.n_2.a) {
                        valueForState7 = r5_2(1)
                        startRestartGroup.i0(valueForState7)
                    }
                    // The click handler is the remembered r5_2(1), so the click behaviour is fixed
                    // on first composition.
                    val clickable = q2.n_2.c(k1.n_2.a, false, valueForState7 as (Any?) -> Unit)
                    val measurePolicy = v.m_2.d(k1.d_2.B, false)
                    // The hash is read before the node is emitted, so it can be compared against
                    // the remembered value below.
                    val compositeKeyHash = startRestartGroup.T.hashCode()
                    val ambient = startRestartGroup.l()
                    val then2 = k1.a_2.c(clickable, startRestartGroup)
                    val factory = j_2.b
                    // Emit a layout node and compose the stored content inside it.
                    startRestartGroup.b0()
                    // S is true while inserting new content. In that case the node is created
                    // through the factory; otherwise l0() reuses the existing node.
                    if (startRestartGroup.S) {
                        startRestartGroup.k(factory)
                    } else {
                        startRestartGroup.l0()
                    }
                    // Measure policy, locals and modifier are each applied through b_2.x with
                    // their own setter from j_2. The order matches the node setup: policy first,
                    // then locals, then hash, then modifier.
                    b_2.x(measurePolicy, j_2.f, startRestartGroup)
                    b_2.x(ambient, j_2.e, startRestartGroup)
                    val setCompositeKeyHash = j_2.g
                    // The key hash is written only on first insertion or when the stored value
                    // differs, which avoids redundant updates.
                    if (startRestartGroup.S || startRestartGroup.K() != compositeKeyHash) {
                        f_2.x(compositeKeyHash, startRestartGroup, compositeKeyHash, setCompositeKeyHash)
                    }
                    b_2.x(then2, j_2.d, startRestartGroup)
                    (this.state.value as (Any?, Any?) -> Any?).invoke(startRestartGroup, 0)
                    startRestartGroup.p(true)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            4 -> {
                val header = p1 as o_2
                val setter = p2 as Int
                val startRestartGroup10 = header as s_2
                if (startRestartGroup10.N(setter and 1, (setter and 3) != 2)) {
                    // The StateAction id 12 is remembered on first composition; its behaviour is
                    // defined by StateAction.
                    var valueForState8 = startRestartGroup10.K()
                    if (valueForState8 === y0.n_2.a) {
                        valueForState8 = StateAction(this.state, 12)
                        startRestartGroup10.i0(valueForState8)
                    }
                    // This case mirrors the other button cases. Only the action id and the label
                    // differ between them.
                    t0_2.m(valueForState8 as () -> Unit, null, false, null, null, null, ScheduleDialogsKt.buttonLabel12, startRestartGroup10, 805306374, 510)
                } else {
                    startRestartGroup10.Q()
                }
                return Unit
            }
            5 -> {
                val header2 = p1 as o_2
                val index = p2 as Int
                val startRestartGroup11 = header2 as s_2
                if (startRestartGroup11.N(index and 1, (index and 3) != 2)) {
                    var valueForState9 = startRestartGroup11.K()
                    if (valueForState9 === y0.n_2.a) {
                        valueForState9 = StateAction(this.state, 14)
                        startRestartGroup11.i0(valueForState9)
                    }
                    t0_2.m(valueForState9 as () -> Unit, null, false, null, null, null, ScheduleDialogsKt.buttonLabel14, startRestartGroup11, 805306374, 510)
                } else {
                    startRestartGroup11.Q()
                }
                return Unit
            }
            6 -> {
                val header3 = p1 as o_2
                val version = p2 as Int
                val startRestartGroup = header3 as s_2
                if (startRestartGroup.N(version and 1, (version and 3) != 2)) {
                    // state must be a non-null Boolean. true shows the checking-update text and
                    // false shows the check-update text.
                    y8_2.b(a_2.k0(startRestartGroup, if (this.state.value as Boolean) R.string.about_checking_update else R.string.about_check_update), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            7 -> {
                val header4 = p1 as o_2
                val startRestartGroup4 = p2 as Int
                val selectionFade = header4 as s_2
                if (selectionFade.N(startRestartGroup4 and 1, (startRestartGroup4 and 3) != 2)) {
                    // While state is true a 24-unit progress indicator is drawn; otherwise an icon
                    // is shown, coloured from the value read out of r0.a. Each branch has its own
                    // group key and closes its own group.
                    if (this.state.value as Boolean) {
                        selectionFade.X(544606327)
                        t6_2.a(androidx.compose.foundation.layout.d_2.j(k1.n_2.a, 24), 0L, 2, 0L, 0, 0.0f, selectionFade, 390)
                        selectionFade.p(false)
                    } else {
                        selectionFade.X(544859969)
                        f4_2.b(s0.e_2.i(), null, null, (selectionFade.j(r0.a) as q0).a, selectionFade, 48, 4)
                        selectionFade.p(false)
                    }
                } else {
                    selectionFade.Q()
                }
                return Unit
            }
            8 -> {
                val header5 = p1 as o_2
                val bundle = p2 as Int
                val startRestartGroup9 = header5 as s_2
                if (startRestartGroup9.N(bundle and 1, (bundle and 3) != 2)) {
                    var valueForState10 = startRestartGroup9.K()
                    if (valueForState10 === y0.n_2.a) {
                        valueForState10 = StateAction(this.state, 13)
                        startRestartGroup9.i0(valueForState10)
                    }
                    t0_2.m(valueForState10 as () -> Unit, null, false, null, null, null, ScheduleDialogsKt.buttonLabel13, startRestartGroup9, 805306374, 510)
                } else {
                    startRestartGroup9.Q()
                }
                return Unit
            }
            9 -> {
                val current = p1 as Long
                val total = p2 as Long
                val currentValue = DownloadProgress(
                    if (total > 0L) current.toFloat() / total else 0.0f,
                    current,
                    total
                )
                // holder is read but not used by this branch; the stored value is the same as for
                // id 0.
                val holder = SharedState.holder
                this.state.value = currentValue
                return Unit
            }
            10 -> {
                val header6 = p1 as o_2
                val extras = p2 as Int
                val startRestartGroup8 = header6 as s_2
                if (startRestartGroup8.N(extras and 1, (extras and 3) != 2)) {
                    // A null or empty string selects the subtitle for the empty case. Any
                    // non-empty string, including whitespace, selects the subtitle for the set
                    // case.
                    val value = this.state.value as String?
                    val subtitle: String
                    if (value != null && (value.length > 0)) {
                        startRestartGroup8.X(-2059699298)
                        subtitle = a_2.k0(startRestartGroup8, R.string.notification_icon_subtitle_set)
                        startRestartGroup8.p(false)
                    } else {
                        startRestartGroup8.X(-2059702208)
                        subtitle = a_2.k0(startRestartGroup8, R.string.notification_icon_subtitle_empty)
                        startRestartGroup8.p(false)
                    }
                    y8_2.b(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup8, 0, 0, 262142)
                } else {
                    startRestartGroup8.Q()
                }
                return Unit
            }
            11 -> {
                val header7 = p1 as o_2
                val field = p2 as Int
                val startRestartGroup = header7 as s_2
                if (startRestartGroup.N(field and 1, (field and 3) != 2)) {
                    y8_2.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            12 -> {
                val header8 = p1 as o_2
                val packages = p2 as Int
                val startRestartGroup = header8 as s_2
                if (startRestartGroup.N(packages and 1, (packages and 3) != 2)) {
                    y8_2.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            13 -> {
                val header9 = p1 as o_2
                val chips = p2 as Int
                val startRestartGroup6 = header9 as s_2
                if (startRestartGroup6.N(chips and 1, (chips and 3) != 2)) {
                    y8_2.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup6, 0, 0, 262142)
                } else {
                    startRestartGroup6.Q()
                }
                return Unit
            }
            14 -> {
                val header10 = p1 as o_2
                val restartOnChange = p2 as Int
                val startRestartGroup = header10 as s_2
                if (startRestartGroup.N(restartOnChange and 1, (restartOnChange and 3) != 2)) {
                    y8_2.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            15 -> {
                val header11 = p1 as o_2
                val autoGrantEnabled = p2 as Int
                val startRestartGroup = header11 as s_2
                if (startRestartGroup.N(autoGrantEnabled and 1, (autoGrantEnabled and 3) != 2)) {
                    y8_2.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            16 -> {
                val header12 = p1 as o_2
                val autoCloseDelay = p2 as Int
                val startRestartGroup = header12 as s_2
                if (startRestartGroup.N(autoCloseDelay and 1, (autoCloseDelay and 3) != 2)) {
                    y8_2.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            17 -> {
                val drawable = p1 as o_2
                val alarmAdvanceMinutes = p2 as Int
                val startRestartGroup = drawable as s_2
                if (startRestartGroup.N(alarmAdvanceMinutes and 1, (alarmAdvanceMinutes and 3) != 2)) {
                    y8_2.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            18 -> {
                val drawable2 = p1 as o_2
                val rainOcclusionIconSelected = p2 as Int
                val shareCode = drawable2 as s_2
                if (shareCode.N(rainOcclusionIconSelected and 1, (rainOcclusionIconSelected and 3) != 2)) {
                    // An empty string falls back to the share-code supporting text. Unlike id 2, a
                    // whitespace-only string is shown as-is.
                    if ((this.state.value as String).length > 0) {
                        shareCode.X(588862730)
                        y8_2.b(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shareCode, 0, 0, 262142)
                        shareCode.p(false)
                    } else {
                        shareCode.X(588935425)
                        y8_2.b(a_2.k0(shareCode, R.string.wakeup_share_code_supporting), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shareCode, 0, 0, 262142)
                        shareCode.p(false)
                    }
                } else {
                    shareCode.Q()
                }
                return Unit
            }
            19 -> {
                val drawable3 = p1 as o_2
                val screen = p2 as Int
                val startRestartGroup2 = drawable3 as s_2
                if (startRestartGroup2.N(screen and 1, (screen and 3) != 2)) {
                    var valueForState11 = startRestartGroup2.K()
                    if (valueForState11 === y0.n_2.a) {
                        valueForState11 = StateAction(this.state, 19)
                        startRestartGroup2.i0(valueForState11)
                    }
                    // This button uses t0_2.g rather than t0_2.m, with correspondingly different
                    // flag constants.
                    t0_2.g(valueForState11 as () -> Unit, null, false, null, null, ScheduleDialogsKt.buttonLabel19, startRestartGroup2, 1572870, 62)
                } else {
                    startRestartGroup2.Q()
                }
                return Unit
            }
            20 -> {
                val drawable4 = p1 as o_2
                val content = p2 as Int
                val startRestartGroup = drawable4 as s_2
                if (startRestartGroup.N(content and 1, (content and 3) != 2)) {
                    // state must be a List. Only its size is passed as the format argument; for
                    // example, 3 items fill the parsed-count string with 3.
                    y8_2.b(a_2.j0(R.string.import_template_parsed_count, arrayOf<Any>((this.state.value as List<*>).size), startRestartGroup), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
            21 -> {
                val drawable5 = p1 as o_2
                val rainyVisual = p2 as Int
                val startRestartGroup7 = drawable5 as s_2
                if (startRestartGroup7.N(rainyVisual and 1, (rainyVisual and 3) != 2)) {
                    var valueForState12 = startRestartGroup7.K()
                    if (valueForState12 === y0.n_2.a) {
                        // This case uses StateResetAction rather than StateAction, paired with the
                        // reset label.
                        valueForState12 = StateResetAction(this.state, 11)
                        startRestartGroup7.i0(valueForState12)
                    }
                    t0_2.m(valueForState12 as () -> Unit, null, false, null, null, null, ScheduleDialogsKt.resetButtonLabel, startRestartGroup7, 805306374, 510)
                } else {
                    startRestartGroup7.Q()
                }
                return Unit
            }
            22 -> {
                val drawable6 = p1 as o_2
                val wallpaperEnabled = p2 as Int
                val startRestartGroup5 = drawable6 as s_2
                if (startRestartGroup5.N(wallpaperEnabled and 1, (wallpaperEnabled and 3) != 2)) {
                    var valueForState13 = startRestartGroup5.K()
                    if (valueForState13 === y0.n_2.a) {
                        valueForState13 = StateAction(this.state, 21)
                        startRestartGroup5.i0(valueForState13)
                    }
                    t0_2.m(valueForState13 as () -> Unit, null, false, null, null, null, ScheduleDialogsKt.buttonLabel21, startRestartGroup5, 805306374, 510)
                } else {
                    startRestartGroup5.Q()
                }
                return Unit
            }
            23 -> {
                val drawable7 = p1 as o_2
                val q = p2 as Int
                val startRestartGroup3 = drawable7 as s_2
                if (startRestartGroup3.N(q and 1, (q and 3) != 2)) {
                    var valueForState14 = startRestartGroup3.K()
                    if (valueForState14 === y0.n_2.a) {
                        valueForState14 = StateAction(this.state, 23)
                        startRestartGroup3.i0(valueForState14)
                    }
                    t0_2.m(valueForState14 as () -> Unit, null, false, null, null, null, ScheduleDialogsKt.buttonLabel23, startRestartGroup3, 805306374, 510)
                } else {
                    startRestartGroup3.Q()
                }
                return Unit
            }
            24 -> {
                val drawable8 = p1 as o_2
                val q2 = p2 as Int
                val startRestartGroup6 = drawable8 as s_2
                if (startRestartGroup6.N(q2 and 1, (q2 and 3) != 2)) {
                    var valueForState15 = startRestartGroup6.K()
                    if (valueForState15 === y0.n_2.a) {
                        valueForState15 = StateAction(this.state, 22)
                        startRestartGroup6.i0(valueForState15)
                    }
                    t0_2.m(valueForState15 as () -> Unit, null, false, null, null, null, ScheduleDialogsKt.buttonLabel22, startRestartGroup6, 805306374, 510)
                } else {
                    startRestartGroup6.Q()
                }
                return Unit
            }
            else -> {
                val drawable9 = p1 as o_2
                val rainyVisualIntensity = p2 as Int
                val startRestartGroup = drawable9 as s_2
                if (startRestartGroup.N(rainyVisualIntensity and 1, (rainyVisualIntensity and 3) != 2)) {
                    var valueForState16 = startRestartGroup.K()
                    if (valueForState16 === y0.n_2.a) {
                        valueForState16 = StateAction(this.state, 20)
                        startRestartGroup.i0(valueForState16)
                    }
                    t0_2.m(valueForState16 as () -> Unit, null, false, null, null, null, ScheduleDialogsKt.buttonLabel20, startRestartGroup, 805306374, 510)
                } else {
                    startRestartGroup.Q()
                }
                return Unit
            }
        }
    }
}
