/*
 * Builds the content of three unrelated composable slots, chosen by caseId: a course entry, the
 * content of a dropdown-style button, and a slider track. Case 0 reads payload as a CourseItem and
 * draws a thin rounded colour bar, followed by a padded column whose content comes from
 * ScheduleComposeLambda; flag picks the primary or secondary colour. Case 1 reads payload as a
 * content lambda and draws it, then a spacer and an arrow-drop-down icon whose rotation and
 * accessibility text depend on flag. Any other caseId treats payload as SliderColors and the first
 * argument as a SliderState, and draws a Material 3 slider track.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.internal.Icons
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.getString
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalColors
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.color.ColorProviders
import androidx.glance.layout.WidthModifier
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider
import androidx.glance.unit.Dimension
import app.ui2.IconCall
import com.star.schedule.R

/**
 * caseId decides how payload is cast in invoke. A payload of the wrong type for its case throws
 * ClassCastException when the function is invoked.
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

    /**
     * In every case the second argument must be the Composer. Case 1 and the fallback case also
     * read the third argument as the changed-flags Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val item = payload as CourseItem
                val composer = p2 as Composer
                val barWidth = Dimension.Dp(4f.dp)
                val barModifier = WidthModifier(barWidth).fillMaxHeight()
                val barColor: ColorProvider
                // Uses the primary colour when flag is true and the secondary colour otherwise.
                // Each read happens inside its own replace group, so the two branches keep
                // separate slots.
                if (flag) {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(158323163)
                    barColor = (composerImpl.consume(LocalColors) as ColorProviders).primary
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(158324989)
                    barColor = (composerImpl.consume(LocalColors) as ColorProviders).secondary
                    composerImpl.endReplaceGroup()
                }
                val coloredBar = barModifier.background(barColor)
                val cornerRadius = Dimension.Dp(2f.dp)
                // Draws a 4 dp wide bar that fills the height, with its background set first and
                // its corners then rounded by 2 dp.
                e7.GlanceBox.box(coloredBar.cornerRadius(2f.dp), null, WidgetSingletons.barContent, composer, 384, 2)
                // The column fills the remaining width with 8 dp start padding. Its content is
                // remembered as a restartable lambda with a fixed key.
                a.StringResourceAndColumn.glanceColumn(
                    GlanceModifier.fillMaxWidth().padding(start = 8f.dp, top = 0f.dp, end = 0f.dp, bottom = 0f.dp),
                    0,
                    0,
                    composableLambda(composer, 1520908618, true, ScheduleComposeLambda(0, item)),
                    composer,
                    3072,
                    6
                )
            }

            1 -> {
                val content = payload as ComposableLambda
                val composer = p2 as Composer
                val changed = p3 as Int
                // Rendering is skippable only when the masked flags equal 16, that is, bit 0x10
                // set and bit 0x01 clear. For example, changed = 0x10 may skip, while 0x11 or 0
                // must render.
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                // When shouldExecute declines, skipToGroupEnd keeps the content emitted last time.
                if (composerImpl.shouldExecute(shouldRender, changed and 1)) {
                    content.invoke(composerImpl, 0)
                    v.SpacerCalls.spacer(Modifier.size(ButtonDefaults.IconSpacing), composerImpl)
                    // The vector is built once on first use and stored back into
                    // Icons.Filled._arrowDropDown, so later calls reuse the same instance.
                    var arrowIcon = Icons.Filled._arrowDropDown
                    if (arrowIcon == null) {
                        // Builds and caches the Filled.ArrowDropDown vector
                        val builder = ImageVector.Builder(
                            "Filled.ArrowDropDown",
                            24f.dp,
                            24f.dp,
                            24f,
                            24f,
                            autoMirror = false
                        )
                        val fill = SolidColor(Color.Black)
                        val pathNodes = ArrayList<PathNode>(32)
                        // On the 24 by 24 viewport, the path runs from (7,10) to (12,15) to
                        // (17,10) and then closes, forming a downward triangle.
                        pathNodes.add(PathNode.MoveTo(7f, 10f))
                        pathNodes.add(PathNode.RelativeLineTo(5f, 5f))
                        pathNodes.add(PathNode.RelativeLineTo(5f, -5f))
                        pathNodes.add(PathNode.Close)
                        builder.addPath(pathNodes, fill = fill)
                        arrowIcon = builder.build()
                        Icons.Filled._arrowDropDown = arrowIcon
                    }
                    val description: String
                    // When flag is true, the arrow is rotated 180 degrees to point up and the
                    // description offers day selection. Otherwise it points down and offers year
                    // selection.
                    if (flag) {
                        composerImpl.startReplaceGroup(1509384391)
                        description = composedValue(composerImpl) {
                            getString(Strings(R.string.m3c_date_picker_switch_to_day_selection))
                        }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1509478662)
                        description = composedValue(composerImpl) {
                            getString(Strings(R.string.m3c_date_picker_switch_to_year_selection))
                        }
                        composerImpl.endReplaceGroup()
                    }
                    IconCall.icon(
                        arrowIcon,
                        description,
                        Modifier.rotate(if (flag) 180f else 0f),
                        0L,
                        composerImpl,
                        0,
                        8
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                val colors = payload as SliderColors
                val scope = p1 as SliderState
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only bits 1 to 3 of changed are kept, combined with a fixed flag set, before the
                // track is drawn.
                composed(composer, (changed and 0xe) or 0x6000000) {
                    // Zero thumb-track gap and zero inside corner size draw the track with no gap
                    // around the thumb. flag is passed as the enabled argument.
                    SliderDefaults.Track(
                        scope,
                        Modifier,
                        flag,
                        colors,
                        thumbTrackGapSize = 0f.dp,
                        trackInsideCornerSize = 0f.dp
                    )
                }
            }
        }
        return Unit
    }
}
