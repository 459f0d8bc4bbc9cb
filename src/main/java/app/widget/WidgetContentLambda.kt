package app.widget

import com.star.schedule.R
import r1.q0
import app.ui2.f4_2
import app.ui2.k8_2
import app.ui2.q7
import app.ui2.x7_2

/**
 * One function object serves three composable bodies; caseId picks which, and payload and flag are
 * read with a type that depends on that case.
 */
class WidgetContentLambda(
    val caseId: Int,
    val payload: Any?,
    val flag: Boolean
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Secondary form always selects case 1, so payload must be a ComposableLambda content lambda.
     */
    constructor(content: ComposableLambda, flag: Boolean) : this(1, content, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch casts its arguments without checks; a caseId paired with the wrong payload
        // or argument types throws ClassCastException.
        when (caseId) {
            0 -> {
                val item = payload as CourseItem
                val composer = p2 as Composer
                val barWidth = Dimension.Dp(4f.dp)
                val barModifier = WidthModifier(barWidth).fillMaxHeight()
                val barColor: ColorProvider
                // Both branches open a group with a distinct key so the two color reads stay
                // separately tracked when flag flips between recompositions.
                if (flag) {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(158323163)
                    barColor = (composerImpl.consume(LocalColors) as ColorProviders).a
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(158324989)
                    barColor = (composerImpl.consume(LocalColors) as ColorProviders).e
                    composerImpl.endReplaceGroup()
                }
                val coloredBar = barModifier.c(h4.c_2(barColor))
                val cornerRadius = Dimension.Dp(2f.dp)
                e7.k_2.b(coloredBar.c(j4.u_2(cornerRadius)), null, WidgetSingletons.barContent, composer, 384, 2)
                a.a_2.c(
                    GlanceModifier.fillMaxWidth().padding(start = 8f.dp, top = 0f.dp, end = 0f.dp, bottom = 0f.dp),
                    0,
                    0,
                    composableLambda(composer, 1520908618, true, CourseDetailLambda(0, item)),
                    composer,
                    3072,
                    6
                )
            }

            1 -> {
                val content = payload as ComposableLambda
                val composer = p2 as Composer
                val changed = p3 as Int
                // Masking bits 0 and 4 against 16 means the body is skipped only when the composer
                // reports nothing changed and skipping is allowed.
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRender, changed and 1)) {
                    content.invoke(composerImpl, 0)
                    v.c_2.d(androidx.compose.foundation.layout.d_2.j(Modifier, u0.v_2.l), composerImpl)
                    // The arrow vector is built once and kept in a shared static field, so later
                    // calls and other callers reuse the same instance.
                    var arrowIcon = v0.d0_2.g
                    if (arrowIcon == null) {
                        // Builds and caches the Filled.ArrowDropDown vector
                        val builder = w1.e_2(
                            "Filled.ArrowDropDown",
                            24f,
                            24f,
                            24f,
                            24f,
                            0L,
                            0,
                            false,
                            224
                        )
                        val fill = q0(r1.r_2.b)
                        val pathNodes = ArrayList<Any>(32)
                        // Path in a 24 by 24 box: start at (7,10), go down-right 5 and up-right 5,
                        // then close, giving a downward triangle.
                        pathNodes.add(w1.o_2(7f, 10f))
                        pathNodes.add(w1.v_2(5f, 5f))
                        pathNodes.add(w1.v_2(5f, -5f))
                        pathNodes.add(w1.k_2.c)
                        w1.e_2.a(builder, pathNodes as List<Nothing>, fill)
                        arrowIcon = builder.b()
                        v0.d0_2.g = arrowIcon
                    }
                    val description: String
                    // flag chooses both the accessibility text and the rotation below, so the
                    // label always matches which way the arrow points.
                    if (flag) {
                        composerImpl.startReplaceGroup(1509384391)
                        description = v0.d0_2.j(
                            composerImpl,
                            R.string.m3c_date_picker_switch_to_day_selection
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1509478662)
                        description = v0.d0_2.j(
                            composerImpl,
                            R.string.m3c_date_picker_switch_to_year_selection
                        )
                        composerImpl.endReplaceGroup()
                    }
                    f4_2.b(
                        arrowIcon,
                        description,
                        t7.a_2.Q(if (flag) 180f else 0f),
                        0L,
                        composerImpl,
                        0,
                        8
                    )
                } else {
                    // Skipping path: the composer reuses the previous output instead of re-running
                    // the body.
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                val colors = payload as q7
                val scope = p1 as k8_2
                val composer = p2 as Composer
                val changed = p3 as Int
                x7_2.a_3.b(
                    scope,
                    null,
                    flag,
                    colors,
                    null,
                    null,
                    0f,
                    0f,
                    composer,
                    (changed and 0xe) or 0x6000000
                )
            }
        }
        return Unit
    }
}
