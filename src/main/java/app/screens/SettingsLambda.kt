/*
 * Acts as a two-argument function whose behaviour is picked by selector, and every branch reads or
 * writes the one shared MutableState. Selectors 0 and 9 take two Long counts, a current amount and
 * a total, and store a DownloadProgress built from them into state. Every other selector,
 * including any value not listed, treats its arguments as a Composer and an Int flags word and
 * emits UI: text read from state, a string resource chosen by what state holds, a progress
 * indicator or refresh icon, a layout node wrapping a composable stored in state, or a button
 * whose click action is remembered on first composition and holds state. Each composable branch
 * first asks shouldExecute about the flags and otherwise skips its group. What state.value must
 * hold therefore depends on the selector the instance was built with, and a mismatch makes the
 * cast in that branch throw.
 */
package app.screens

import a.StringResourceAndColumn
import a1.CompositeKeyHashWrite
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.update.DownloadProgress
import app.schedule.ui.buttonLabel12
import app.schedule.ui.buttonLabel13
import app.schedule.ui.buttonLabel14
import app.schedule.ui.buttonLabel19
import app.schedule.ui.buttonLabel20
import app.schedule.ui.buttonLabel21
import app.schedule.ui.buttonLabel22
import app.schedule.ui.buttonLabel23
import app.schedule.ui.resetButtonLabel
import androidx.compose.runtime.internal.ComposableLambda
import app.schedule.ui.StateResetAction
import app.ui.StateAction
import com.star.schedule.R
import i2.ComposeUiNodeCompanion
import app.ui2.IconCall
import app.ui2.ColorSchemeLocal
import app.ui2.Material3Calls
import app.ui2.CircularProgressIndicatorCall
import app.ui2.TextCall
import y0.ComposeRuntimeCalls

/**
 * Progress callbacks and composable content of the settings screens, chosen by [selector].
 */
class SettingsLambda(@JvmField val state: MutableState<Any?>, @JvmField val selector: Int) : (Any?, Any?) -> Any {

    /**
     * Dispatches on selector, and every branch ends by returning Unit, so the declared Any result
     * is always Unit. The arguments are cast without checks, so calling a composable selector with
     * two Longs, or a progress selector with a Composer, throws at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.selector) {
            0 -> {
                // p1 is the amount done so far and p2 the total; both must arrive as boxed Long
                // values, because boxed Int values fail these casts.
                val current = p1 as Long
                val total = p2 as Long
                // The fraction is current divided by total in Float, and a total of zero or below
                // yields 0.0 instead of dividing: current 50 and total 200 give 0.25, while
                // current 50 and total 0 give 0.0. The fraction is not clamped, so current 300
                // over total 200 gives 1.5.
                val currentValue = DownloadProgress(
                    if (total > 0L) current.toFloat() / total else 0.0f,
                    current,
                    total
                )
                // Assigning to the MutableState is what makes composables that read this state
                // during composition recompose with the new progress.
                this.state.value = currentValue
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // p2 is the flags word passed in by the caller, and this branch only reads its low
                // two bits.
                val text = p2 as Int
                val startRestartGroup = composer
                // Bit 0 of the flags word and whether the low two bits equal 2 decide whether this
                // content runs or is skipped. The two inputs are (flags and 1) and (flags and 3)
                // != 2; for example, flags 2 gives 0 and false. When shouldExecute returns false, skipToGroupEnd() skips
                // the group and keeps the previous output.
                if (startRestartGroup.shouldExecute((text and 3) != 2, text and 1)) {
                    // state must hold a non-null String here, or the cast throws. Only the text
                    // and the composer carry values; the other arguments are zeros, nulls and
                    // false.
                    TextCall.text(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val toggle = p2 as Int
                val startRestartGroup = composer
                if (startRestartGroup.shouldExecute((toggle and 3) != 2, toggle and 1)) {
                    // Uses isBlank, so a string of only spaces draws nothing, while the next line
                    // needs the value to be a String. A null state throws at this cast instead of
                    // being treated as blank.
                    if (!(this.state.value as CharSequence).isBlank()) {
                        // Each outcome opens a replace group under its own key, and both are
                        // closed by the shared endReplaceGroup below. Switching between blank and
                        // non-blank text therefore replaces the group's slots rather than reusing
                        // them.
                        startRestartGroup.startReplaceGroup(-327061465)
                        TextCall.text(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                    } else {
                        // Opens an empty group so a blank value emits nothing but still leaves the
                        // group structure balanced.
                        startRestartGroup.startReplaceGroup(-1558021488)
                    }
                    // Closes whichever group the branch above opened; moving this call into only
                    // one branch would leave the other group unclosed.
                    startRestartGroup.endReplaceGroup()
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val j = p2 as Int
                val startRestartGroup = composer
                if (startRestartGroup.shouldExecute((j and 3) != 2, j and 1)) {
                    // rememberedValue() returns the value remembered at this slot. Composer.Empty means
                    // nothing is stored yet, so the lambda is created once and saved.
                    // Later recompositions then reuse the same instance instead of allocating a
                    // new one.
                    var valueForState7 = startRestartGroup.rememberedValue()
                    if (valueForState7 === Composer.Empty) {
                        valueForState7 = app.ui2.TraversalGroupSemantics(1)
                        startRestartGroup.updateRememberedValue(valueForState7)
                    }
                    // The click handler is the remembered TraversalGroupSemantics(1), so the click behaviour is fixed
                    // on first composition.
                    val clickable = Modifier.semantics(false, valueForState7 as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
                    // Children of the emitted node are placed by a box measure policy anchored at
                    // the top start.
                    val measurePolicy = v.BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
                    // The composite key hash identifies this position in the composition and is
                    // reduced to an Int through hashCode before it is stored on the node.
                    val compositeKeyHash = startRestartGroup.compositeKeyHashCode.hashCode()
                    val ambient = startRestartGroup.currentCompositionLocalMap
                    // Resolves the semantics modifier against the current composer before it is
                    // set on the node below.
                    val then2 = k1.ModifierMaterializer.materializeModifier(clickable, startRestartGroup)
                    val factory = ComposeUiNodeCompanion.nodeConstructor
                    // Emit a layout node and compose the stored content inside it.
                    startRestartGroup.startReusableNode()
                    // During first composition a fresh node is built from the factory, and on
                    // recomposition useNode steps onto the node that already exists.
                    if (startRestartGroup.inserting) {
                        startRestartGroup.createNode(factory)
                    } else {
                        startRestartGroup.useNode()
                    }
                    // Measure policy, locals and modifier are each applied through ComposeRuntimeCalls.setIfChanged with
                    // their own setter from ComposeUiNodeCompanion. The order matches the node setup: policy first,
                    // then locals, then hash, then modifier.
                    ComposeRuntimeCalls.setIfChanged(measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy, startRestartGroup)
                    ComposeRuntimeCalls.setIfChanged(ambient, ComposeUiNodeCompanion.setResolvedCompositionLocals, startRestartGroup)
                    val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
                    // The hash is written only when the node is new or when the remembered hash
                    // differs, so an unchanged position costs no write.
                    if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHashWrite.rememberAndSet(compositeKeyHash, startRestartGroup, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeRuntimeCalls.setIfChanged(then2, ComposeUiNodeCompanion.setModifier, startRestartGroup)
                    (this.state.value as (Any?, Any?) -> Any?).invoke(startRestartGroup, 0)
                    // Must pair with startReusableNode above; without it the node stays open and
                    // the groups that follow would nest inside it.
                    startRestartGroup.endNode()
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val header = p1 as Composer
                val setter = p2 as Int
                val startRestartGroup10 = header
                if (startRestartGroup10.shouldExecute((setter and 3) != 2, setter and 1)) {
                    var valueForState8 = startRestartGroup10.rememberedValue()
                    if (valueForState8 === Composer.Empty) {
                        // StateAction(state, 12) is created only when the slot is empty, so the
                        // button keeps the action built on first composition. That action holds
                        // this state instance, and a different state given on a later pass would
                        // not reach the stored action.
                        valueForState8 = StateAction(this.state, 12)
                        startRestartGroup10.updateRememberedValue(valueForState8)
                    }
                    // The remembered action becomes the click callback, and buttonLabel12 supplies
                    // the content. That label must be a ComposableLambda, or the cast throws.
                    Material3Calls.textButton(valueForState8 as () -> Unit, null, false, null, null, null, (buttonLabel12 as ComposableLambda), startRestartGroup10, 805306374, 510)
                } else {
                    startRestartGroup10.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val header2 = p1 as Composer
                val index = p2 as Int
                val startRestartGroup11 = header2
                if (startRestartGroup11.shouldExecute((index and 3) != 2, index and 1)) {
                    var valueForState9 = startRestartGroup11.rememberedValue()
                    if (valueForState9 === Composer.Empty) {
                        // Follows the same remember-then-button pattern as selector 4, with index
                        // 14 for the action and buttonLabel14 as the content.
                        valueForState9 = StateAction(this.state, 14)
                        startRestartGroup11.updateRememberedValue(valueForState9)
                    }
                    Material3Calls.textButton(valueForState9 as () -> Unit, null, false, null, null, null, (buttonLabel14 as ComposableLambda), startRestartGroup11, 805306374, 510)
                } else {
                    startRestartGroup11.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val header3 = p1 as Composer
                val version = p2 as Int
                val startRestartGroup = header3
                if (startRestartGroup.shouldExecute((version and 3) != 2, version and 1)) {
                    // state is read as a Boolean: true shows about_checking_update and false shows
                    // about_check_update. Because state is read during composition, flipping it
                    // recomposes this text.
                    TextCall.text(StringResourceAndColumn.stringResource(startRestartGroup, if (this.state.value as Boolean) R.string.about_checking_update else R.string.about_check_update), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val header4 = p1 as Composer
                val startRestartGroup4 = p2 as Int
                val selectionFade = header4
                if (selectionFade.shouldExecute((startRestartGroup4 and 3) != 2, startRestartGroup4 and 1)) {
                    // While state is true a 24-unit progress indicator is drawn; otherwise an icon
                    // is shown, coloured from the value read out of ColorSchemeLocal.LocalColorScheme. Each branch has its own
                    // group key and closes its own group.
                    if (this.state.value as Boolean) {
                        // While state is true, a progress indicator sized to 24 dp replaces the
                        // icon within this group.
                        selectionFade.startReplaceGroup(544606327)
                        CircularProgressIndicatorCall.circularProgressIndicator(Modifier.size(24f.dp), 0L, 2f, 0L, 0, 0.0f, selectionFade, 390)
                        selectionFade.endReplaceGroup()
                    } else {
                        selectionFade.startReplaceGroup(544859969)
                        // The refresh icon gets a null content description. Its tint comes from
                        // the primary colour of the ColorScheme consumed from the composition, and
                        // the colour's packed ULong value is converted to Long for the call.
                        IconCall.icon(Icons.Rounded.Refresh, null, null, (selectionFade.consume(ColorSchemeLocal.LocalColorScheme) as ColorScheme).primary.value.toLong(), selectionFade, 48, 4)
                        selectionFade.endReplaceGroup()
                    }
                } else {
                    selectionFade.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val header5 = p1 as Composer
                val bundle = p2 as Int
                val startRestartGroup9 = header5
                if (startRestartGroup9.shouldExecute((bundle and 3) != 2, bundle and 1)) {
                    var valueForState10 = startRestartGroup9.rememberedValue()
                    if (valueForState10 === Composer.Empty) {
                        // Follows the same pattern as selector 4, with index 13 and buttonLabel13;
                        // the action is remembered once and holds this state.
                        valueForState10 = StateAction(this.state, 13)
                        startRestartGroup9.updateRememberedValue(valueForState10)
                    }
                    Material3Calls.textButton(valueForState10 as () -> Unit, null, false, null, null, null, (buttonLabel13 as ComposableLambda), startRestartGroup9, 805306374, 510)
                } else {
                    startRestartGroup9.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Does the same computation as selector 0 and writes into this instance's state.
                // For example, current 3 and total 4 store a fraction of 0.75, and total 0 stores
                // 0.0.
                val current = p1 as Long
                val total = p2 as Long
                val currentValue = DownloadProgress(
                    if (total > 0L) current.toFloat() / total else 0.0f,
                    current,
                    total
                )
                this.state.value = currentValue
                return Unit
            }
            10 -> {
                val header6 = p1 as Composer
                val extras = p2 as Int
                val startRestartGroup8 = header6
                if (startRestartGroup8.shouldExecute((extras and 3) != 2, extras and 1)) {
                    // Here state may be null; a null value and an empty string both pick the empty
                    // subtitle.
                    val value = this.state.value as String?
                    val subtitle: String
                    // Only length is tested, so a string of spaces counts as set. Selector 2
                    // differs here, because it tests isBlank.
                    if (value != null && (value.length > 0)) {
                        // Each subtitle resource is looked up inside its own replace group, so
                        // switching between set and empty swaps the group rather than reusing its
                        // slots.
                        startRestartGroup8.startReplaceGroup(-2059699298)
                        subtitle = StringResourceAndColumn.stringResource(startRestartGroup8, R.string.notification_icon_subtitle_set)
                        startRestartGroup8.endReplaceGroup()
                    } else {
                        startRestartGroup8.startReplaceGroup(-2059702208)
                        subtitle = StringResourceAndColumn.stringResource(startRestartGroup8, R.string.notification_icon_subtitle_empty)
                        startRestartGroup8.endReplaceGroup()
                    }
                    // The resolved subtitle is drawn as plain text, with every other argument left
                    // at zero, null or false.
                    TextCall.text(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup8, 0, 0, 262142)
                } else {
                    startRestartGroup8.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val header7 = p1 as Composer
                val field = p2 as Int
                val startRestartGroup = header7
                if (startRestartGroup.shouldExecute((field and 3) != 2, field and 1)) {
                    // Works like selector 1: state must hold a non-null String, or the cast
                    // throws.
                    TextCall.text(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val header8 = p1 as Composer
                val packages = p2 as Int
                val startRestartGroup = header8
                if (startRestartGroup.shouldExecute((packages and 3) != 2, packages and 1)) {
                    // Works like selector 1, drawing state as a String; a null or non-String value
                    // throws.
                    TextCall.text(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val header9 = p1 as Composer
                val chips = p2 as Int
                val startRestartGroup6 = header9
                if (startRestartGroup6.shouldExecute((chips and 3) != 2, chips and 1)) {
                    // Works like selector 1, drawing state read as a String.
                    TextCall.text(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup6, 0, 0, 262142)
                } else {
                    startRestartGroup6.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val header10 = p1 as Composer
                val restartOnChange = p2 as Int
                val startRestartGroup = header10
                if (startRestartGroup.shouldExecute((restartOnChange and 3) != 2, restartOnChange and 1)) {
                    // Works like selector 1: the text is read from state on every pass, so a
                    // change to state redraws it.
                    TextCall.text(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val header11 = p1 as Composer
                val autoGrantEnabled = p2 as Int
                val startRestartGroup = header11
                if (startRestartGroup.shouldExecute((autoGrantEnabled and 3) != 2, autoGrantEnabled and 1)) {
                    // Works like selector 1, drawing the String held in state.
                    TextCall.text(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val header12 = p1 as Composer
                val autoCloseDelay = p2 as Int
                val startRestartGroup = header12
                if (startRestartGroup.shouldExecute((autoCloseDelay and 3) != 2, autoCloseDelay and 1)) {
                    // Works like selector 1, drawing state read as a String.
                    TextCall.text(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val drawable = p1 as Composer
                val alarmAdvanceMinutes = p2 as Int
                val startRestartGroup = drawable
                if (startRestartGroup.shouldExecute((alarmAdvanceMinutes and 3) != 2, alarmAdvanceMinutes and 1)) {
                    // Works like selector 1, drawing state read as a String.
                    TextCall.text(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val drawable2 = p1 as Composer
                val rainOcclusionIconSelected = p2 as Int
                val shareCode = drawable2
                if (shareCode.shouldExecute((rainOcclusionIconSelected and 3) != 2, rainOcclusionIconSelected and 1)) {
                    // A non-empty state is drawn as it is, and an empty one falls back to
                    // wakeup_share_code_supporting. A null state throws at the cast. The two texts
                    // sit in groups with different keys, so they never share slots.
                    if ((this.state.value as String).length > 0) {
                        shareCode.startReplaceGroup(588862730)
                        TextCall.text(this.state.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shareCode, 0, 0, 262142)
                        shareCode.endReplaceGroup()
                    } else {
                        shareCode.startReplaceGroup(588935425)
                        TextCall.text(StringResourceAndColumn.stringResource(shareCode, R.string.wakeup_share_code_supporting), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, shareCode, 0, 0, 262142)
                        shareCode.endReplaceGroup()
                    }
                } else {
                    shareCode.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val drawable3 = p1 as Composer
                val screen = p2 as Int
                val startRestartGroup2 = drawable3
                if (startRestartGroup2.shouldExecute((screen and 3) != 2, screen and 1)) {
                    var valueForState11 = startRestartGroup2.rememberedValue()
                    if (valueForState11 === Composer.Empty) {
                        // The action uses index 19 and is remembered on first composition like the
                        // text buttons; it holds this state instance.
                        valueForState11 = StateAction(this.state, 19)
                        startRestartGroup2.updateRememberedValue(valueForState11)
                    }
                    // This button uses Material3Calls.iconButton rather than Material3Calls.textButton, with correspondingly different
                    // flag constants.
                    Material3Calls.iconButton(valueForState11 as () -> Unit, null, false, null, null, buttonLabel19, startRestartGroup2, 1572870, 62)
                } else {
                    startRestartGroup2.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val drawable4 = p1 as Composer
                val content = p2 as Int
                val startRestartGroup = drawable4
                if (startRestartGroup.shouldExecute((content and 3) != 2, content and 1)) {
                    // state must be a List, and only its size is used. The size is the single
                    // format argument for import_template_parsed_count, so a list of 5 items
                    // supplies 5.
                    TextCall.text(StringResourceAndColumn.stringResourceWithArgs(R.string.import_template_parsed_count, arrayOf<Any>((this.state.value as List<*>).size), startRestartGroup), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262142)
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val drawable5 = p1 as Composer
                val rainyVisual = p2 as Int
                val startRestartGroup7 = drawable5
                if (startRestartGroup7.shouldExecute((rainyVisual and 3) != 2, rainyVisual and 1)) {
                    var valueForState12 = startRestartGroup7.rememberedValue()
                    if (valueForState12 === Composer.Empty) {
                        // Remembers a StateResetAction with index 11 instead of a StateAction, and
                        // the button shows resetButtonLabel.
                        valueForState12 = StateResetAction(this.state, 11)
                        startRestartGroup7.updateRememberedValue(valueForState12)
                    }
                    Material3Calls.textButton(valueForState12 as () -> Unit, null, false, null, null, null, (resetButtonLabel as ComposableLambda), startRestartGroup7, 805306374, 510)
                } else {
                    startRestartGroup7.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val drawable6 = p1 as Composer
                val wallpaperEnabled = p2 as Int
                val startRestartGroup5 = drawable6
                if (startRestartGroup5.shouldExecute((wallpaperEnabled and 3) != 2, wallpaperEnabled and 1)) {
                    var valueForState13 = startRestartGroup5.rememberedValue()
                    if (valueForState13 === Composer.Empty) {
                        // Remembers the action with index 21 and labels the button with
                        // buttonLabel21.
                        valueForState13 = StateAction(this.state, 21)
                        startRestartGroup5.updateRememberedValue(valueForState13)
                    }
                    Material3Calls.textButton(valueForState13 as () -> Unit, null, false, null, null, null, (buttonLabel21 as ComposableLambda), startRestartGroup5, 805306374, 510)
                } else {
                    startRestartGroup5.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val drawable7 = p1 as Composer
                val q = p2 as Int
                val startRestartGroup3 = drawable7
                if (startRestartGroup3.shouldExecute((q and 3) != 2, q and 1)) {
                    var valueForState14 = startRestartGroup3.rememberedValue()
                    if (valueForState14 === Composer.Empty) {
                        // Remembers the action with index 23 and labels the button with
                        // buttonLabel23.
                        valueForState14 = StateAction(this.state, 23)
                        startRestartGroup3.updateRememberedValue(valueForState14)
                    }
                    Material3Calls.textButton(valueForState14 as () -> Unit, null, false, null, null, null, (buttonLabel23 as ComposableLambda), startRestartGroup3, 805306374, 510)
                } else {
                    startRestartGroup3.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val drawable8 = p1 as Composer
                val q2 = p2 as Int
                val startRestartGroup6 = drawable8
                if (startRestartGroup6.shouldExecute((q2 and 3) != 2, q2 and 1)) {
                    var valueForState15 = startRestartGroup6.rememberedValue()
                    if (valueForState15 === Composer.Empty) {
                        // Selector 24 pairs with index 22 and buttonLabel22, not with 24.
                        valueForState15 = StateAction(this.state, 22)
                        startRestartGroup6.updateRememberedValue(valueForState15)
                    }
                    Material3Calls.textButton(valueForState15 as () -> Unit, null, false, null, null, null, (buttonLabel22 as ComposableLambda), startRestartGroup6, 805306374, 510)
                } else {
                    startRestartGroup6.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any selector not matched above lands here, including negative values and values
                // above 24. It builds the button with action index 20 and buttonLabel20.
                val drawable9 = p1 as Composer
                val rainyVisualIntensity = p2 as Int
                val startRestartGroup = drawable9
                if (startRestartGroup.shouldExecute((rainyVisualIntensity and 3) != 2, rainyVisualIntensity and 1)) {
                    var valueForState16 = startRestartGroup.rememberedValue()
                    if (valueForState16 === Composer.Empty) {
                        // Like the other buttons, the action is built only when the slot is empty,
                        // so later passes reuse the first instance and its captured state.
                        valueForState16 = StateAction(this.state, 20)
                        startRestartGroup.updateRememberedValue(valueForState16)
                    }
                    Material3Calls.textButton(valueForState16 as () -> Unit, null, false, null, null, null, (buttonLabel20 as ComposableLambda), startRestartGroup, 805306374, 510)
                } else {
                    startRestartGroup.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
