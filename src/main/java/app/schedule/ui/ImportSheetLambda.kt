package app.schedule.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.FillElement
import com.star.schedule.R
import h6.FieldChangeLambda
import n8.LaunchLambda
import app.screens.InfoCardContent
import app.db.ScheduleRepository
import app.ui2.f7_2
import app.ui2.g7_2
import app.ui2.k6_2
import app.ui2.pa
import app.ui2.qa
import app.ui2.y8_2
import y0.r2_2

/**
 * Bottom sheet content for importing a timetable.
 * Kind 0 imports an XLS file and holds the file picker launcher in [extra];
 * any other kind imports from a school account and holds the loading state in [extra].
 */
class ImportSheetLambda private constructor(
    val kind: Int,
    val context: Context,
    val viewModel: c8.b0_2,
    val repository: ScheduleRepository,
    val onConfirm: () -> Unit,
    val titleState: y0.a1_2<String>,
    val subtitleState: y0.a1_2<String>,
    val flagState: y0.a1_2<*>,
    val uriState: y0.a1_2<*>,
    val extra: Any,
) : (v.v_2, y0.o_2, Int) -> Unit {

    /**
     * Builds the school-account sheet, which fills [extra] with the loading state; the title,
     * subtitle, flag and uri states are reused as error, first field, second field and password.
     */
    constructor(
        context: Context,
        viewModel: c8.b0_2,
        onConfirm: () -> Unit,
        repository: ScheduleRepository,
        titleState: y0.a1_2<String>,
        subtitleState: y0.a1_2<String>,
        flagState: y0.a1_2<*>,
        uriState: y0.a1_2<*>,
        loadingState: y0.a1_2<*>,
    ) : this(1, context, viewModel, repository, onConfirm, titleState, subtitleState, flagState, uriState, loadingState)

    /**
     * Builds the XLS sheet; the launcher passed in becomes [extra], so it is only valid with kind
     * 0.
     */
    constructor(
        launcher: c.h_2,
        context: Context,
        viewModel: c8.b0_2,
        repository: ScheduleRepository,
        onConfirm: () -> Unit,
        titleState: y0.a1_2<String>,
        subtitleState: y0.a1_2<String>,
        flagState: y0.a1_2<*>,
        uriState: y0.a1_2<*>,
    ) : this(0, context, viewModel, repository, onConfirm, titleState, subtitleState, flagState, uriState, launcher)

    override fun invoke(scope: v.v_2, composerParam: y0.o_2, changed: Int) {
        when (kind) {
            0 -> {
                val launcher = extra as c.h_2
                // The low bits of changed equal 16 only when no parameter changed, so composition
                // can be skipped.
                val parametersChanged = (changed and 0x11) != 16
                val force = changed and 1
                val composer = composerParam as y0.s_2
                // When N reports nothing to do, the else branch calls Q to skip the whole group
                // and keep its previous output.
                if (composer.N(force, parametersChanged)) {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    val spacing = 16f
                    // The column fills the width with 16 padding and gets the modifier from q0;
                    // the same steps are repeated in the other kind.
                    val columnModifier = e9.g_2.z0(
                        v.c_2.k(androidx.compose.foundation.layout.a_2.j(fill, spacing)),
                        e9.g_2.q0(composer),
                    )
                    val arrangement = v.i_2.c
                    val columnPolicy = v.t_2.a(arrangement, k1.d_2.g2, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = k1.a_2.c(columnModifier, composer)
                    val nodeFactory = i2.j_2.b
                    // Starts the column node: a fresh node is created when S is set (first
                    // composition), otherwise the existing one is reused.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = i2.j_2.f
                    y0.b_2.x(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = i2.j_2.e
                    y0.b_2.x(localMap, setLocals, composer)
                    val setKeyHash = i2.j_2.g
                    // The key hash is written only on first composition or when the stored value
                    // differs, which avoids redundant updates.
                    if (composer.S || composer.K() != keyHash) {
                        a1.f_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = i2.j_2.d
                    y0.b_2.x(materialized, setModifier, composer)
                    val title = a.a_2.k0(composer, R.string.import_xls_title)
                    val titleWeight = x2.k_2.Y
                    val typographyLocal: r2_2 = qa.a
                    val titleStyle = (composer.j(typographyLocal) as pa).f
                    val base = k1.n_2.a
                    y8_2.b(
                        title, androidx.compose.foundation.layout.a_2.n(base, 0f, 0f, 0f, spacing, 7), 0L, 0L, titleWeight, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 1572912, 0, 131004,
                    )
                    val subtitle = a.a_2.k0(composer, R.string.import_xls_subtitle)
                    val subtitleStyle = (composer.j(typographyLocal) as pa).k
                    val smallSpacing = 8f
                    y8_2.b(
                        subtitle, androidx.compose.foundation.layout.a_2.n(base, 0f, 0f, 0f, smallSpacing, 7), 0L, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 48, 0, 131068,
                    )
                    val colorSchemeLocal: r2_2 = u0.r0.a
                    u0.t0_2.c(
                        fill, null, u0.t0_2.o((composer.j(colorSchemeLocal) as u0.q0).r, 0L, composer, 0, 14), null,
                        ImportComposables.xlsHintContent, composer, 196614, 26,
                    )
                    v.c_2.d(androidx.compose.foundation.layout.d_2.c(base, spacing), composer)
                    val launcherChanged = composer.h(launcher)
                    // The pick lambda is remembered and rebuilt only when the launcher instance
                    // changes, so recomposition does not allocate a new callback.
                    var pickAction: Any? = composer.K()
                    val empty = y0.n_2.a
                    if (launcherChanged || pickAction === empty) {
                        pickAction = LaunchLambda(20, launcher)
                        composer.i0(pickAction)
                    }
                    u0.t0_2.b(
                        pickAction as () -> Unit, fill, false, (composer.j(g7_2.a) as f7_2).d, null, null, null, null,
                        ImportComposables.pickFileButtonContent, composer, 805306416, 500,
                    )
                    // The title card is shown only for a non-empty titleState. Both branches open
                    // a group with a different key, and each is closed by the p(false) that
                    // follows.
                    if (titleState.value.length > 0) {
                        composer.X(147038051)
                        v.c_2.d(androidx.compose.foundation.layout.d_2.c(base, smallSpacing), composer)
                        u0.t0_2.c(
                            fill, null, u0.t0_2.o((composer.j(colorSchemeLocal) as u0.q0).c, 0L, composer, 0, 14), null,
                            g1.g_2.d(135130852, InfoCardContent(titleState, 5), composer), composer, 196614, 26,
                        )
                    } else {
                        composer.X(-17055861)
                    }
                    composer.p(false)
                    // The subtitle card uses the y colour and is shown only when subtitleState is
                    // non-empty.
                    if (subtitleState.value.length > 0) {
                        composer.X(148092547)
                        v.c_2.d(androidx.compose.foundation.layout.d_2.c(base, smallSpacing), composer)
                        u0.t0_2.c(
                            fill, null, u0.t0_2.o((composer.j(colorSchemeLocal) as u0.q0).y, 0L, composer, 0, 14), null,
                            g1.g_2.d(-589443813, InfoCardContent(subtitleState, 6), composer), composer, 196614, 26,
                        )
                    } else {
                        composer.X(-17055861)
                    }
                    composer.p(false)
                    // Reads flagState through h0_2.e; true means an import is running, so the
                    // progress indicator replaces the import button.
                    if (n.h0_2.e(base, spacing, composer, flagState) as Boolean) {
                        // Centered progress indicator while the import runs
                        composer.X(148749468)
                        // This is a nested column centred with h2, and it reuses the node factory
                        // and setters of the outer column.
                        val loadingPolicy = v.t_2.a(arrangement, k1.d_2.h2, composer, 48)
                        val loadingKeyHash = composer.T.hashCode()
                        val loadingLocalMap = composer.l()
                        val loadingModifier = k1.a_2.c(fill, composer)
                        composer.b0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        y0.b_2.x(loadingPolicy, setMeasurePolicy, composer)
                        y0.b_2.x(loadingLocalMap, setLocals, composer)
                        if (composer.S || composer.K() != loadingKeyHash) {
                            a1.f_2.x(loadingKeyHash, composer, loadingKeyHash, setKeyHash)
                        }
                        y0.b_2.x(loadingModifier, setModifier, composer)
                        u0.t0_2.i(null, 0L, null, composer, 0)
                        // p(true) closes the nested column node and p(false) closes the group
                        // opened by X.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.X(148986370)
                        val contextChanged = composer.h(context)
                        val scopeChanged = contextChanged or composer.h(viewModel)
                        val repositoryChanged = scopeChanged or composer.h(repository)
                        // The import action is rebuilt when any captured dependency changes.
                        // uriState, subtitleState and flagState are passed as state holders, so
                        // their changes do not require a rebuild.
                        val anyChanged = repositoryChanged or composer.f(onConfirm)
                        var importAction: Any? = composer.K()
                        if (anyChanged || importAction === empty) {
                            importAction = XlsImportAction(context, viewModel, uriState, subtitleState, flagState, repository, onConfirm, 0)
                            composer.i0(importAction)
                        }
                        u0.t0_2.b(
                            importAction as () -> Unit, fill, !(flagState.value as Boolean) && (uriState.value as Uri?) != null,
                            null, null, null, null, null, ImportComposables.xlsImportButtonContent, composer, 805306416, 504,
                        )
                        composer.p(false)
                    }
                    // Closes the outer column node opened by b0.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            else -> {
                // For this kind [extra] holds the loading state and not a launcher; casting it to
                // the wrong type would throw.
                val loadingState = extra as y0.a1_2<*>
                val parametersChanged = (changed and 0x11) != 16
                val force = changed and 1
                val composer = composerParam as y0.s_2
                if (composer.N(force, parametersChanged)) {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    val spacing = 16f
                    val columnModifier = e9.g_2.z0(
                        v.c_2.k(androidx.compose.foundation.layout.a_2.j(fill, spacing)),
                        e9.g_2.q0(composer),
                    )
                    val arrangement = v.i_2.c
                    val columnPolicy = v.t_2.a(arrangement, k1.d_2.g2, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = k1.a_2.c(columnModifier, composer)
                    val nodeFactory = i2.j_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = i2.j_2.f
                    y0.b_2.x(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = i2.j_2.e
                    y0.b_2.x(localMap, setLocals, composer)
                    val setKeyHash = i2.j_2.g
                    if (composer.S || composer.K() != keyHash) {
                        a1.f_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = i2.j_2.d
                    y0.b_2.x(materialized, setModifier, composer)
                    val title = a.a_2.k0(composer, R.string.norvalio_import_title)
                    val titleWeight = x2.k_2.Y
                    val titleStyle = (composer.j(qa.a) as pa).f
                    val base = k1.n_2.a
                    y8_2.b(
                        title, androidx.compose.foundation.layout.a_2.n(base, 0f, 0f, 0f, spacing, 7), 0L, 0L, titleWeight, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 1572912, 0, 131004,
                    )
                    val colorSchemeLocal: r2_2 = u0.r0.a
                    u0.t0_2.c(
                        fill, null, u0.t0_2.o((composer.j(colorSchemeLocal) as u0.q0).r, 0L, composer, 0, 14), null,
                        ImportComposables.accountHintContent, composer, 196614, 26,
                    )
                    // titleState holds the error message here. Every field change lambda below is
                    // passed this state as well.
                    val errorState = titleState
                    // The error card and an 8 spacer are shown only when the error text is
                    // non-empty.
                    if ((n.h0_2.e(base, spacing, composer, errorState) as String).length > 0) {
                        composer.X(-1499188893)
                        u0.t0_2.c(
                            fill, null, u0.t0_2.o((composer.j(colorSchemeLocal) as u0.q0).y, 0L, composer, 0, 14), null,
                            g1.g_2.d(930884234, InfoCardContent(errorState, 1), composer), composer, 196614, 26,
                        )
                        v.c_2.d(androidx.compose.foundation.layout.d_2.c(base, 8f), composer)
                    } else {
                        composer.X(-1649037685)
                    }
                    composer.p(false)
                    val firstFieldState = subtitleState
                    val firstFieldValue = firstFieldState.value
                    // The field change lambdas are remembered only once. They capture state
                    // holders, which stay the same object across recompositions, so they have no
                    // dependency check.
                    var onFirstFieldChange: Any? = composer.K()
                    val empty = y0.n_2.a
                    if (onFirstFieldChange === empty) {
                        onFirstFieldChange = FieldChangeLambda(firstFieldState, errorState, 6)
                        composer.i0(onFirstFieldChange)
                    }
                    k6_2.a(
                        firstFieldValue, onFirstFieldChange as (String) -> Unit, fill, false, false, null,
                        ImportComposables.firstFieldLabel, ImportComposables.firstFieldPlaceholder, null, null, false, null,
                        null, null, true, 0, 0, null, null, composer, 14156208, 12582912, 8257336,
                    )
                    val smallSpacing = 8f
                    val secondFieldState = flagState
                    val secondFieldValue = n.h0_2.e(base, smallSpacing, composer, secondFieldState) as String
                    var onSecondFieldChange: Any? = composer.K()
                    if (onSecondFieldChange === empty) {
                        onSecondFieldChange = FieldChangeLambda(secondFieldState, errorState, 7)
                        composer.i0(onSecondFieldChange)
                    }
                    k6_2.a(
                        secondFieldValue, onSecondFieldChange as (String) -> Unit, fill, false, false, null,
                        ImportComposables.secondFieldLabel, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464,
                    )
                    val passwordState = uriState
                    val passwordValue = n.h0_2.e(base, smallSpacing, composer, passwordState) as String
                    // The password field gets a visual transformation, and its value is read from
                    // uriState.
                    val passwordTransformation = y2.q_2()
                    var onPasswordChange: Any? = composer.K()
                    if (onPasswordChange === empty) {
                        onPasswordChange = FieldChangeLambda(passwordState, errorState, 8)
                        composer.i0(onPasswordChange)
                    }
                    k6_2.a(
                        passwordValue, onPasswordChange as (String) -> Unit, fill, false, false, null,
                        ImportComposables.passwordFieldLabel, null, null, null, false, passwordTransformation, null,
                        null, true, 0, 0, null, null, composer, 1573296, 12582912, 8241080,
                    )
                    // While loadingState is true, a centred progress indicator replaces the import
                    // button, so the import cannot be started twice.
                    if (n.h0_2.e(base, spacing, composer, loadingState) as Boolean) {
                        // Centered progress indicator while the import runs
                        composer.X(-1497215588)
                        val loadingPolicy = v.t_2.a(arrangement, k1.d_2.h2, composer, 48)
                        val loadingKeyHash = composer.T.hashCode()
                        val loadingLocalMap = composer.l()
                        val loadingModifier = k1.a_2.c(fill, composer)
                        composer.b0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        y0.b_2.x(loadingPolicy, setMeasurePolicy, composer)
                        y0.b_2.x(loadingLocalMap, setLocals, composer)
                        if (composer.S || composer.K() != loadingKeyHash) {
                            a1.f_2.x(loadingKeyHash, composer, loadingKeyHash, setKeyHash)
                        }
                        y0.b_2.x(loadingModifier, setModifier, composer)
                        u0.t0_2.i(null, 0L, null, composer, 0)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.X(-1496945113)
                        val contextChanged = composer.h(context)
                        val scopeChanged = contextChanged or composer.h(viewModel)
                        val repositoryChanged = scopeChanged or composer.h(repository)
                        // onConfirm is compared with f and the other dependencies with h; any
                        // change rebuilds AccountImportAction.
                        val anyChanged = composer.f(onConfirm) or repositoryChanged
                        var importAction: Any? = composer.K()
                        if (anyChanged || importAction === empty) {
                            importAction = AccountImportAction(
                                context, viewModel, onConfirm, repository, firstFieldState, errorState,
                                secondFieldState, passwordState, loadingState,
                            )
                            composer.i0(importAction)
                        }
                        // The button is disabled while loading. Empty fields are not checked here.
                        u0.t0_2.b(
                            importAction as () -> Unit, fill, !(loadingState.value as Boolean), null, null, null, null, null,
                            ImportComposables.accountImportButtonContent, composer, 805306416, 504,
                        )
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
        }
    }
}
