package u0

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.focus.FocusTargetNode
import app.coroutines.f0_2
import common.StateUpdater
import components.ErrorCardContent
import components.OverlapErrorText
import app.db.ScheduleRepository
import screens.LessonTimeSingletons
import screens.SaveLessonTimeAction
import screens.TimeFieldIcon

/**
 * One class serves two composable bodies. B picks the body, and every other field is a shared slot
 * whose type depends on B. The casts in invoke must match what the matching constructor stored in
 * each slot, or a ClassCastException follows.
 */
class q1_2 : r7.f_2 {
    // Selects which of the two bodies invoke runs.
    @JvmField val B: Int
    /**
     * Holds selectedMillis when B is 0 and lessonTimeId when B is 1.
     */
    @JvmField val T: Long
    /**
     * Holds pickerState when B is 0 and errorMessage when B is 1.
     */
    @JvmField val L: y0.a1_2
    @JvmField val R: c8.b0_2
    /**
     * These slots are typed Any because each one carries a different type depending on the body.
     */
    @JvmField val X: Any
    @JvmField val Y: Any
    @JvmField val Z: Any
    @JvmField val A1: Any
    @JvmField val c2: Any
    @JvmField val d2: Any
    @JvmField val e2: Any
    @JvmField val f2: Any
    @JvmField val g2: Any
    @JvmField val h2: Any

    constructor(
        selectedMillis: Long, pickerState: y0.a1_2, scope: c8.b0_2, gridState: x.u_2, yearRange: w7.d_2,
        selectableDates: v0.a0_2, formatter: f1_2, calendarModel: v0.x_2, colors: d1_2,
        gridFocusRequester: p1.s_2, returnFocusRequester: p1.s_2, dividerFocusRequester: p1.s_2,
        focusManager: p1.i_2
    ) {
        // B = 0 sends invoke to the year-picker body. This constructor must fill every slot that
        // body casts.
        B = 0
        T = selectedMillis
        L = pickerState
        R = scope
        X = gridState
        Y = yearRange
        Z = selectableDates
        A1 = formatter
        c2 = calendarModel
        d2 = colors
        e2 = gridFocusRequester
        f2 = returnFocusRequester
        g2 = dividerFocusRequester
        h2 = focusManager
    }

    override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
        when (B) {
            0 -> {
                val gridState = X as x.u_2
                val yearRange = Y as w7.d_2
                val selectableDates = Z as v0.a0_2
                val formatter = A1 as f1_2
                val calendarModel = c2 as v0.x_2
                val colors = d2 as d1_2
                val gridFocusRequester = e2 as p1.s_2
                val returnFocusRequester = f2 as p1.s_2
                val dividerFocusRequester = g2 as p1.s_2
                val focusManager = h2 as p1.i_2
                val composer = composerParam as y0.s_2
                val paneTitle = v0.d0_2.j(composer, com.star.schedule.R.string.m3c_date_picker_year_picker_pane_title)
                val titleChanged = composer.f(paneTitle)
                var semantics = composer.K()
                val empty = y0.n_2.a
                // Semantics are rebuilt only when the pane title changed or the slot still holds
                // the empty marker. Otherwise the stored instance is reused across recompositions.
                if (titleChanged || semantics === empty) {
                    semantics = p.e0_2(paneTitle, 5)
                    composer.i0(semantics)
                }
                val baseModifier = k1.n_2.a
                val semanticsModifier = q2.n_2.c(baseModifier, false, semantics as r7.c_2)
                val columnPolicy = v.t_2.a(v.i_2.c, k1.d_2.g2, composer, 0)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = k1.a_2.c(semanticsModifier, composer)
                val nodeConstructor = i2.j_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.l0()
                }
                y0.b_2.x(columnPolicy, i2.j_2.f, composer)
                y0.b_2.x(localMap, i2.j_2.e, composer)
                val setKeyHash = i2.j_2.g
                // The key hash is written on the S path or when it differs from the stored value,
                // so an unchanged hash costs no write.
                if (composer.S || composer.K() != keyHash) {
                    a1.f_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                y0.b_2.x(materialized, i2.j_2.d, composer)
                val gridModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.d_2.f(baseModifier, t2_2.a * 7 - i3_2.a), t2_2.c, 0.0f, 2
                )
                val pickerState = L
                val scope = R
                // Using `or` instead of `||` makes every composer.f/composer.h check run even
                // after one is already true. Short-circuiting would skip the later checks.
                val selectionInputsChanged = composer.f(pickerState) or composer.h(scope) or
                    composer.f(gridState) or composer.h(yearRange) or composer.f(selectableDates)
                var onYearSelected = composer.K()
                // onYearSelected is rebuilt when any of picker state, scope, grid state, year
                // range or selectable dates changed, so it never captures stale inputs.
                if (selectionInputsChanged || onYearSelected === empty) {
                    onYearSelected = c.c_2(scope, pickerState, gridState, yearRange, selectableDates, 4)
                    composer.i0(onYearSelected)
                }
                val returnFocusChanged = composer.f(returnFocusRequester)
                var onReturnFocus = composer.K()
                if (returnFocusChanged || onReturnFocus === empty) {
                    onReturnFocus = o1_2(returnFocusRequester, 1)
                    composer.i0(onReturnFocus)
                }
                // The non-short-circuit `or` is needed here for the same reason: both checks must
                // run.
                val dividerFocusChanged = composer.f(dividerFocusRequester) or composer.h(focusManager)
                var onDividerFocus = composer.K()
                if (dividerFocusChanged || onDividerFocus === empty) {
                    onDividerFocus = n1_2(dividerFocusRequester, focusManager, 1)
                    composer.i0(onDividerFocus)
                }
                t2_2.n(
                    gridModifier, T, onYearSelected as r7.c_2, formatter, calendarModel, yearRange, colors,
                    gridFocusRequester, onReturnFocus as r7.a_2, onDividerFocus as r7.a_2, composer, 6
                )
                val dividerColor = colors.x
                val focusModifier = androidx.compose.ui.focus.a_2.b(dividerFocusRequester)
                val focusManagerChanged = composer.h(focusManager)
                var onKeyEvent = composer.K()
                // The key handler depends only on focusManager, so only a change there rebuilds
                // it.
                if (focusManagerChanged || onKeyEvent === empty) {
                    onKeyEvent = f0_2(5, focusManager)
                    composer.i0(onKeyEvent)
                }
                t0_2.f(
                    androidx.compose.ui.input.key.a_2.a(focusModifier, onKeyEvent as r7.c_2)
                        .then(FocusTargetNode.FocusTargetElement.a), 0.0f, dividerColor, composer, 0, 2
                )
                composer.p(true)
                return d7.b0_2.a
            }
            else -> {
                val context = X as Context
                val startLabel = Y as String
                val endLabel = Z as String
                val startTime = A1 as y0.a1_2
                val startDialogVisible = c2 as y0.a1_2
                val endTime = d2 as y0.a1_2
                val endDialogVisible = e2 as y0.a1_2
                val onDismiss = f2 as r7.a_2
                val lessonTimes = g2 as y0.q2_2
                val repository = h2 as ScheduleRepository
                val composer = composerParam as y0.s_2
                val changed = changedParam as Int
                // The body runs unless bits 0x11 of changed equal exactly 16. For example, changed
                // = 0x11 gives 0x11 != 16 and the body runs. changed = 0x10 gives 16, so the else
                // branch calls composer.Q() instead.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val padding = 16f
                    val columnModifier = e9.g_2.z0(
                        v.c_2.k(androidx.compose.foundation.layout.a_2.j(fillMaxWidth, padding)), e9.g_2.q0(composer)
                    )
                    val columnPolicy = v.t_2.a(v.i_2.c, k1.d_2.g2, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = k1.a_2.c(columnModifier, composer)
                    val nodeConstructor = i2.j_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.l0()
                    }
                    y0.b_2.x(columnPolicy, i2.j_2.f, composer)
                    y0.b_2.x(localMap, i2.j_2.e, composer)
                    val setKeyHash = i2.j_2.g
                    if (composer.S || composer.K() != keyHash) {
                        a1.f_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    y0.b_2.x(materialized, i2.j_2.d, composer)
                    val title = a.a_2.k0(composer, com.star.schedule.R.string.title_add_lesson_time)
                    val titleWeight = x2.k_2.Y
                    val titleStyle = (composer.j(qa.a) as pa).f
                    val baseModifier = k1.n_2.a
                    val titleModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, 0.0f, 0.0f, padding, 7)
                    y8_2.b(
                        title, titleModifier, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 1572912, 0, 131004
                    )
                    val errorMessage = L
                    // The error card appears only for a non-empty message. Each branch calls
                    // composer.X with its own key, and both branches share the composer.p(false)
                    // that follows the if.
                    if ((errorMessage.value as String).length > 0) {
                        composer.X(-420532389)
                        t0_2.c(
                            fillMaxWidth, null, t0_2.o((composer.j(r0.a) as q0).y, 0L, composer, 0, 14), null,
                            g1.g_2.d(1408261188, ErrorCardContent(errorMessage, 7), composer), composer, 196614, 26
                        )
                        v.c_2.d(androidx.compose.foundation.layout.d_2.c(baseModifier, 8f), composer)
                    } else {
                        composer.X(-479565007)
                    }
                    composer.p(false)
                    val contextChanged = composer.f(context)
                    var overlapErrors = composer.K()
                    val empty = y0.n_2.a
                    // The two overlap strings are read again only when the context changes. They
                    // are compared by exact equality below, so errorMessage must hold one of them
                    // verbatim for an overlap to be detected.
                    if (contextChanged || overlapErrors === empty) {
                        overlapErrors = e7.k_2.i(
                            arrayOf(
                                context.getString(com.star.schedule.R.string.error_time_overlap_lesson_time),
                                context.getString(com.star.schedule.R.string.error_time_overlap_course)
                            )
                        )
                        composer.i0(overlapErrors)
                    }
                    val overlapList = overlapErrors as List<*>
                    // An overlap message matches neither label, so it flags both the start field
                    // and the end field at once.
                    val isOverlapError = overlapList.any { (errorMessage.value as String) == it }
                    val startValue = startTime.value as String
                    val startIsError = z7.o_2.z(errorMessage.value as String, startLabel, false) || isOverlapError
                    val startSupport: g1.f_2
                    // A match against startLabel takes precedence over the overlap message, and
                    // the overlap message takes precedence over the plain content.
                    if (z7.o_2.z(errorMessage.value as String, startLabel, false)) {
                        composer.X(-418796947)
                        composer.p(false)
                        startSupport = LessonTimeSingletons.startErrorContent
                    } else if (isOverlapError) {
                        // The composable lambda is created before composer.p(false) so that it
                        // sits inside this branch's group. The other branches use shared
                        // singletons and close their group at once.
                        composer.X(-418673133)
                        startSupport = g1.g_2.d(1745423272, OverlapErrorText(errorMessage, 16), composer)
                        composer.p(false)
                    } else {
                        composer.X(-418604561)
                        composer.p(false)
                        startSupport = LessonTimeSingletons.startContent
                    }
                    var onStartChange = composer.K()
                    // This check only tests for the empty marker, so the updater is built once and
                    // keeps the startTime and errorMessage instances from first composition.
                    if (onStartChange === empty) {
                        onStartChange = StateUpdater(startTime, errorMessage, 22)
                        composer.i0(onStartChange)
                    }
                    k6_2.a(
                        startValue, onStartChange as r7.c_2, fillMaxWidth, false, true, null,
                        g1.g_2.d(-2014181737, x0_2(startLabel, 20), composer), null,
                        g1.g_2.d(747749082, TimeFieldIcon(startDialogVisible, startLabel, 2), composer),
                        startSupport, startIsError, null, null, null, false, 0, 0, null, null, composer,
                        806904240, 0, 8375720
                    )
                    val spacing = 8f
                    val endValue = n.h0_2.e(baseModifier, spacing, composer, endTime) as String
                    val endIsError = z7.o_2.z(errorMessage.value as String, endLabel, false) || isOverlapError
                    val endSupport: g1.f_2
                    // The end field follows the same precedence as the start field: a match on
                    // endLabel, then overlap, then plain content.
                    if (z7.o_2.z(errorMessage.value as String, endLabel, false)) {
                        composer.X(-417676049)
                        composer.p(false)
                        endSupport = LessonTimeSingletons.endErrorContent
                    } else if (isOverlapError) {
                        composer.X(-417554157)
                        endSupport = g1.g_2.d(-1230427787, OverlapErrorText(errorMessage, 17), composer)
                        composer.p(false)
                    } else {
                        composer.X(-417485647)
                        composer.p(false)
                        endSupport = LessonTimeSingletons.endContent
                    }
                    var onEndChange = composer.K()
                    // Like the start updater, this one is created only once and then reused.
                    if (onEndChange === empty) {
                        onEndChange = StateUpdater(endTime, errorMessage, 23)
                        composer.i0(onEndChange)
                    }
                    k6_2.a(
                        endValue, onEndChange as r7.c_2, fillMaxWidth, false, true, null,
                        g1.g_2.d(-1207623616, x0_2(endLabel, 21), composer), null,
                        g1.g_2.d(-1281895485, TimeFieldIcon(endDialogVisible, endLabel, 3), composer),
                        endSupport, endIsError, null, null, null, false, 0, 0, null, null, composer,
                        806904240, 0, 8375720
                    )
                    v.c_2.d(androidx.compose.foundation.layout.d_2.c(baseModifier, padding), composer)
                    val rowPolicy = v.e1_2.a(v.i_2.b, k1.d_2.d2, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowModifier = k1.a_2.c(fillMaxWidth, composer)
                    val rowConstructor = i2.j_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(rowConstructor)
                    } else {
                        composer.l0()
                    }
                    y0.b_2.x(rowPolicy, i2.j_2.f, composer)
                    y0.b_2.x(rowLocalMap, i2.j_2.e, composer)
                    val setRowKeyHash = i2.j_2.g
                    if (composer.S || composer.K() != rowKeyHash) {
                        a1.f_2.x(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                    }
                    y0.b_2.x(rowModifier, i2.j_2.d, composer)
                    t0_2.m(onDismiss, null, false, null, null, null, LessonTimeSingletons.cancelContent, composer, 805306368, 510)
                    v.c_2.d(androidx.compose.foundation.layout.d_2.n(baseModifier, spacing), composer)
                    val scope = R
                    // Every check runs because `or` does not short-circuit. Including
                    // composer.e(T) rebuilds the save action when lessonTimeId changes, so a save
                    // always uses the current id, labels, list, repository and dismiss callback.
                    val saveInputsChanged = composer.f(startLabel) or composer.h(context) or composer.f(endLabel) or
                        composer.f(lessonTimes) or composer.h(scope) or composer.h(repository) or
                        composer.e(T) or composer.f(onDismiss)
                    var onSave = composer.K()
                    if (saveInputsChanged || onSave === empty) {
                        onSave = SaveLessonTimeAction(
                            startLabel, context, endLabel, scope, startTime, errorMessage, endTime, lessonTimes,
                            repository, T, onDismiss
                        )
                        composer.i0(onSave)
                    }
                    t0_2.b(
                        onSave as r7.a_2, null, false, null, null, null, null, null,
                        LessonTimeSingletons.confirmContent, composer, 805306368, 510
                    )
                    composer.p(true)
                    v.c_2.d(androidx.compose.foundation.layout.d_2.c(baseModifier, padding), composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return d7.b0_2.a
            }
        }
    }

    /**
     * The parameter order differs from the slot order. For example, errorMessage goes to L, scope
     * goes to R and lessonTimeId goes to T. Keep these assignments in step with the casts in the B
     * = 1 body.
     */
    constructor(
        context: Context, startLabel: String, endLabel: String, errorMessage: y0.a1_2, startTime: y0.a1_2,
        startDialogVisible: y0.a1_2, endTime: y0.a1_2, endDialogVisible: y0.a1_2, onDismiss: r7.a_2,
        lessonTimes: y0.a1_2, scope: c8.b0_2, repository: ScheduleRepository, lessonTimeId: Long
    ) {
        // B = 1 sends invoke to the add-lesson-time body.
        B = 1
        X = context
        Y = startLabel
        Z = endLabel
        L = errorMessage
        A1 = startTime
        c2 = startDialogVisible
        d2 = endTime
        e2 = endDialogVisible
        f2 = onDismiss
        g2 = lessonTimes
        R = scope
        h2 = repository
        T = lessonTimeId
    }
}
