package app.screens

import com.star.schedule.R
import app.ui2.f4_2
import app.ui2.pa
import app.ui2.q0
import app.ui2.qa
import app.ui2.r0
import app.ui2.t0_2
import app.ui2.y8_2
import v.e1_2
import y0.a1_2

/**
 * Composable content bound to a single state: the top app bar action (variant 0),
 * the selected file row (variant 5) and a card text showing the state's value (all others).
 */
class InfoCardContent(
    val state: a1_2<*>,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val composer = p2 as y0.s_2
        val changed = p3 as Int
        // All variants share one skip rule: a masked value of 16 means no parameter changed, so
        // the body is skipped and Q is called instead.
        val shouldCompose = (changed and 0x11) != 16
        when (variant) {
            0 -> {
                if (composer.N(changed and 1, shouldCompose)) {
                    // The close action is remembered once and is never rebuilt, so it keeps the
                    // state it was first created with.
                    var onClick = composer.K()
                    if (onClick == y0.n_2.a) {
                        onClick = d0.c0_2(state, 5)
                        composer.i0(onClick)
                    }
                    t0_2.g(onClick as () -> Unit, null, false, null, null, WebComponents.closeIcon, composer, 1572870, 62)
                } else {
                    composer.Q()
                }
            }
            5 -> {
                if (composer.N(changed and 1, shouldCompose)) {
                    val baseModifier = k1.n_2.a
                    // The row has 12 padding and its children are centred vertically, with an 8
                    // wide spacer between the icon and the name.
                    val modifier = androidx.compose.foundation.layout.a_2.j(baseModifier, 12f)
                    val centerVertically = k1.d_2.e2
                    val measurePolicy = e1_2.a(v.i_2.a, centerVertically, composer, 48)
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
                    f4_2.b(s0.a_2.f(), a.a_2.k0(composer, R.string.content_desc_selected_file), null, 0L, composer, 0, 12)
                    v.c_2.d(androidx.compose.foundation.layout.d_2.n(baseModifier, 8f), composer)
                    // File name limited to two lines
                    y8_2.b(
                        state.value as String, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        (composer.j(qa.a) as pa).k, composer, 0, 24960, 110590,
                    )
                    // Closes the row opened by b0; it must pair with that call.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            else -> {
                if (composer.N(changed and 1, shouldCompose)) {
                    // Unlike variant 5, this text is not wrapped in its own layout node, so no
                    // p(true) call follows.
                    val value = state.value as String
                    val textColor = (composer.j(r0.a) as q0).z
                    val style = (composer.j(qa.a) as pa).l
                    y8_2.b(
                        value, androidx.compose.foundation.layout.a_2.j(k1.n_2.a, 8f), textColor, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, style, composer, 48, 0, 131064,
                    )
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
