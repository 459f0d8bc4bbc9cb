package app.screens

import androidx.compose.foundation.layout.LayoutWeightElement
import com.star.schedule.R
import com.star.schedule.WebActivity
import app.ui.o1_2
import app.ui2.n7_2
import app.ui2.pa
import app.ui2.q0
import app.ui2.qa
import app.ui2.r0
import app.ui2.t0_2
import app.ui2.y8_2
import v.z0_2
import y0.a1_2

/**
 * Composable content for the web screen scaffold (variant 0), the download options sheet (variant 1)
 * and the import options sheet (any other variant).
 */
class OptionsSheetContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // The variant chosen at construction decides how first, second and third are cast, so each
        // variant must be built with arguments of the matching types.
        when (variant) {
            0 -> {
                val activity = first as WebActivity
                val callback = second as (String) -> Unit
                val titleState = third as a1_2<*>
                val paddingValues = p1 as z0_2
                val composer = p2 as y0.s_2
                var changed = p3 as Int
                // When the caller has not already recorded whether paddingValues changed (bits 6
                // clear), the composer is asked and bit 4 (changed) or bit 2 (unchanged) is set.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(paddingValues)) 4 else 2)
                }
                // Skipping is allowed only when the masked bits equal 18, meaning the padding is
                // unchanged and the caller permits skipping; any other value recomposes the body.
                val shouldCompose = (changed and 0x13) != 18
                if (composer.N(changed and 1, shouldCompose)) {
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = v.t_2.a(v.i_2.c, k1.d_2.g2, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = k1.a_2.c(fill, composer)
                    val nodeFactory = i2.j_2.b
                    composer.b0()
                    // A new node is created on first insertion; otherwise the existing node is
                    // reused, and the setters below update it.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    y0.b_2.x(measurePolicy, i2.j_2.f, composer)
                    y0.b_2.x(localMap, i2.j_2.e, composer)
                    val setCompositeHash = i2.j_2.g
                    // The composite key hash is written on insertion or when the stored value
                    // differs, so an unchanged hash causes no extra write.
                    if (composer.S || composer.K() != compositeKeyHash) {
                        a1.f_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeHash)
                    }
                    y0.b_2.x(modifier, i2.j_2.d, composer)
                    // Spacer that keeps the content below the scaffold's top padding
                    val topPadding = paddingValues.c()
                    v.c_2.d(androidx.compose.foundation.layout.d_2.c(k1.n_2.a, topPadding), composer)
                    // The title callback is created once and remembered, because the key check
                    // compares only against the empty marker and so ignores later changes to
                    // titleState.
                    var onTitleChange = composer.K()
                    if (onTitleChange == y0.n_2.a) {
                        onTitleChange = o1_2(titleState, 6)
                        composer.i0(onTitleChange)
                    }
                    val titleCallback = onTitleChange as (String) -> Unit
                    // The weight is a constant 1.0, so this check never fails; it only mirrors the
                    // positive-weight rule of the weight modifier.
                    if (!(1.0f > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero")
                    }
                    WebComponents.WebPage(activity, titleCallback, callback, LayoutWeightElement(1.0f, true), composer, 384)
                    // Closes the node opened by b0; every open must be matched before leaving the
                    // branch, or the composition is left unbalanced.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            1 -> {
                val scope = first as c8.b0_2
                val sheetState = second as n7_2
                val state = third as a1_2<*>
                val composer = p2 as y0.s_2
                val changed = p3 as Int
                // Unlike variant 0 there is no composable parameter to compare, so only the 0x11
                // mask decides; 16 means nothing changed and skipping is allowed.
                val shouldCompose = (changed and 0x11) != 16
                if (composer.N(changed and 1, shouldCompose)) {
                    val fill = androidx.compose.foundation.layout.d_2.a
                    // One 16 spacing value is used for the sheet padding and for the gap below the
                    // title and the description.
                    val spacing = 16f
                    val modifier = e9.g_2.z0(
                        v.c_2.k(androidx.compose.foundation.layout.a_2.j(fill, spacing)),
                        e9.g_2.q0(composer),
                    )
                    val measurePolicy = v.t_2.a(v.i_2.c, k1.d_2.g2, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = k1.a_2.c(modifier, composer)
                    val nodeFactory = i2.j_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    y0.b_2.x(measurePolicy, i2.j_2.f, composer)
                    y0.b_2.x(localMap, i2.j_2.e, composer)
                    val setCompositeHash = i2.j_2.g
                    if (composer.S || composer.K() != compositeKeyHash) {
                        a1.f_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeHash)
                    }
                    y0.b_2.x(materializedModifier, i2.j_2.d, composer)
                    val title = a.a_2.k0(composer, R.string.download_options_title)
                    val titleStyle = (composer.j(qa.a) as pa).f
                    val baseModifier = k1.n_2.a
                    y8_2.b(
                        title, androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, 0.0f, 0.0f, spacing, 7),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131068,
                    )
                    y8_2.b(
                        a.a_2.k0(composer, R.string.download_options_description),
                        androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, 0.0f, 0.0f, spacing, 7),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                    )
                    // Both checks run, because or does not short-circuit, so the composer's change
                    // record stays aligned for scope and sheetState on every pass.
                    val dependenciesChanged = composer.h(scope) or composer.f(sheetState)
                    var onDownload = composer.K()
                    // The download action is rebuilt when scope or sheetState changes; a change in
                    // state alone keeps the remembered action.
                    if (dependenciesChanged || onDownload == y0.n_2.a) {
                        onDownload = SheetAction(scope, sheetState, state, 2)
                        composer.i0(onDownload)
                    }
                    t0_2.b(
                        onDownload as () -> Unit, fill, false, null, null, null, null, null,
                        WebComponents.downloadButtonContent, composer, 805306416, 508,
                    )
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            else -> {
                val onFirstImport = first as () -> Unit
                val onSecondImport = second as () -> Unit
                val onThirdImport = third as () -> Unit
                val composer = p2 as y0.s_2
                val changed = p3 as Int
                // The three import callbacks are not compared here, so skipping depends on the
                // 0x11 mask only.
                val shouldCompose = (changed and 0x11) != 16
                if (composer.N(changed and 1, shouldCompose)) {
                    val fill = androidx.compose.foundation.layout.d_2.a
                    val spacing = 16f
                    val modifier = e9.g_2.z0(
                        v.c_2.k(androidx.compose.foundation.layout.a_2.j(fill, spacing)),
                        e9.g_2.q0(composer),
                    )
                    val measurePolicy = v.t_2.a(v.i_2.c, k1.d_2.g2, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = k1.a_2.c(modifier, composer)
                    val nodeFactory = i2.j_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    y0.b_2.x(measurePolicy, i2.j_2.f, composer)
                    y0.b_2.x(localMap, i2.j_2.e, composer)
                    val setCompositeHash = i2.j_2.g
                    if (composer.S || composer.K() != compositeKeyHash) {
                        a1.f_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeHash)
                    }
                    y0.b_2.x(materializedModifier, i2.j_2.d, composer)
                    val title = a.a_2.k0(composer, R.string.import_options_title)
                    val fontWeight = x2.k_2.Y
                    val typography = qa.a
                    val titleStyle = (composer.j(typography) as pa).f
                    val baseModifier = k1.n_2.a
                    y8_2.b(
                        title, androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, 0.0f, 0.0f, spacing, 7),
                        0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572912, 0, 131004,
                    )
                    val colorScheme = r0.a
                    val firstColors = t0_2.o((composer.j(colorScheme) as q0).r, 0L, composer, 0, 14)
                    // Each button keeps its own remembered click wrapper, rebuilt only when its
                    // own callback instance changes, so a new lambda for one import leaves the
                    // other two alone.
                    val firstChanged = composer.f(onFirstImport)
                    var onFirstClick = composer.K()
                    // The empty marker is read once and compared for all three buttons.
                    val empty = y0.n_2.a
                    if (firstChanged || onFirstClick == empty) {
                        onFirstClick = q.g_2(6, onFirstImport)
                        composer.i0(onFirstClick)
                    }
                    t0_2.d(onFirstClick as () -> Unit, fill, false, null, firstColors, null, w6.g_2.R1, composer, 100663344, 236)
                    // An 8 gap separates the buttons, and a 16 gap comes after the last one before
                    // the closing note.
                    val gap = 8f
                    v.c_2.d(androidx.compose.foundation.layout.d_2.c(baseModifier, gap), composer)
                    val secondColors = t0_2.o((composer.j(colorScheme) as q0).r, 0L, composer, 0, 14)
                    val secondChanged = composer.f(onSecondImport)
                    var onSecondClick = composer.K()
                    if (secondChanged || onSecondClick == empty) {
                        onSecondClick = q.g_2(7, onSecondImport)
                        composer.i0(onSecondClick)
                    }
                    t0_2.d(onSecondClick as () -> Unit, fill, false, null, secondColors, null, w6.g_2.S1, composer, 100663344, 236)
                    v.c_2.d(androidx.compose.foundation.layout.d_2.c(baseModifier, gap), composer)
                    val thirdColors = t0_2.o((composer.j(colorScheme) as q0).r, 0L, composer, 0, 14)
                    val thirdChanged = composer.f(onThirdImport)
                    var onThirdClick = composer.K()
                    if (thirdChanged || onThirdClick == empty) {
                        onThirdClick = q.g_2(8, onThirdImport)
                        composer.i0(onThirdClick)
                    }
                    t0_2.d(onThirdClick as () -> Unit, fill, false, null, thirdColors, null, w6.g_2.T1, composer, 100663344, 236)
                    v.c_2.d(androidx.compose.foundation.layout.d_2.c(baseModifier, spacing), composer)
                    val moreComing = a.a_2.k0(composer, R.string.import_more_coming)
                    val bodyStyle = (composer.j(typography) as pa).l
                    val secondaryColor = (composer.j(colorScheme) as q0).s
                    // The note is drawn in the scheme's secondary colour with an 8 top padding,
                    // unlike the titles, which use the default colour.
                    y8_2.b(
                        moreComing, androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, gap, 0.0f, 0.0f, 13),
                        secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064,
                    )
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
