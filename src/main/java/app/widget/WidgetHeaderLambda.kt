/*
 * Fills two composable slots by caseId: a course row delegated to ScheduleWidget, or a year label
 * for a date picker. Case 0 forwards its stored course item and two booleans to widget.courseRow.
 * Case 1 emits a full-width box layout node by hand and centres a text inside it. The text's
 * colour animates towards the selected, current or plain year colour, chosen from the two
 * booleans. The first argument must be the Composer, and case 1 also reads the second as the
 * changed-flags Int.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import app.ui2.Material3Calls
import app.ui2.TextCall

class WidgetHeaderLambda : (Any?, Any?) -> Any? {
    val caseId: Int
    val target: Any?
    val source: Any?
    val enabled: Boolean
    val extra: Boolean

    /**
     * target and source hold the widget and the course item for case 0.
     */
    constructor(widget: ScheduleWidget, item: CourseItem, enabled: Boolean, extra: Boolean, changed: Int) {
        caseId = 0
        target = widget
        source = item
        this.enabled = enabled
        this.extra = extra
    }

    /**
     * target and source hold the label text and the date picker colours for case 1.
     */
    constructor(text: String, colors: DatePickerColors, enabled: Boolean, extra: Boolean) {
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
                val widget = target as ScheduleWidget
                val item = source as CourseItem
                val composer = p1 as Composer
                // The flags for courseRow are derived from a fixed value, not from the second
                // argument.
                val changed = updateChangedFlags(4097)
                widget.courseRow(item, enabled, extra, composer, changed)
            }

            else -> {
                val text = target as String
                val colors = source as DatePickerColors
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skippable only when the low two bits equal 2. For example, changed = 2 may skip,
                // while 0, 1 or 3 must render.
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRender, changed and 1)) {
                    // A width fraction of 1f makes the box fill the available width, and the
                    // measure policy centres its child.
                    val fillModifier: FillElement = FillElement.width(1f)
                    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val modifier: Modifier = composerImpl.materialize(fillModifier)
                    val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    // Emits the box layout node and applies its measure policy, locals, key hash and modifier
                    composerImpl.startReusableNode()
                    // On first composition a new node is created. On recomposition the existing
                    // node in the slot table is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, which avoids a node update on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(modifier, ComposeUiNode.SetModifier)
                    // The empty semantics block is remembered, so the same lambda instance is kept
                    // across recompositions. Passed to clearAndSetSemantics, it hides the label's
                    // own semantics from accessibility services.
                    var semanticsBlock = composerImpl.rememberedValue()
                    if (semanticsBlock === Composer.Empty) {
                        semanticsBlock = { _: SemanticsPropertyReceiver -> }
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsModifier = Modifier.clearAndSetSemantics(semanticsBlock as (SemanticsPropertyReceiver) -> Unit)
                    // extra wins over enabled. With both true the selected-year colour is used,
                    // with only enabled the current-year colour, and with neither the plain year
                    // colour.
                    val targetColor = if (extra) {
                        colors.selectedYearContentColor
                    } else if (enabled) {
                        colors.currentYearContentColor
                    } else {
                        colors.yearContentColor
                    }
                    TextCall.text(
                        text,
                        semanticsModifier,
                        composedValue(composerImpl) {
                            // The colour is animated towards targetColor using the DefaultEffects
                            // motion spec. Its packed value is passed to the text as a Long.
                            animateColorAsState(
                                targetColor,
                                Material3Calls.motionSpec(MotionSchemeKeyTokens.DefaultEffects, composerImpl) as AnimationSpec<Color>
                            )
                        }.value.value.toLong(),
                        0L,
                        null,
                        0L,
                        TextAlign.Center,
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
                    // Closes the node opened by startReusableNode. The two calls must stay paired,
                    // or the slot table's groups go out of step.
                    composerImpl.endNode()
                } else {
                    // When skipped, the previously emitted layout node and text are kept.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
