/*
 * Implements one two-argument function object that packs many small bodies into a single class.
 * The kind field, fixed at construction, selects a branch of invoke. The fields first and second
 * carry the values that branch captured, and invoke's two arguments supply the call-time inputs.
 * In most kinds those inputs are a Composer and its change flags, and the branch either draws
 * Compose, Glance or Material 3 content or skips its group. Kind 2 takes a pointer change, kind 8
 * fills a text context menu, and kind 25 measures subcomposed content. Instances share no state,
 * and if the kind does not match the types stored in first and second, the cast fails with a
 * ClassCastException at call time.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3ComponentOverrideApi::class)

package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.addProcessedTextContextMenuItems
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.builder.item
import androidx.compose.foundation.text.contextmenu.builder.textClassificationItem
import androidx.compose.foundation.text.contextmenu.internal.ProvideDefaultTextContextMenuDropdown
import androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DefaultBasicAlertDialogOverride
import androidx.compose.material3.BasicAlertDialogOverrideScope
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.DisplaySeparator
import androidx.compose.material3.DisplaySeparatorWidth
import androidx.compose.material3.ExperimentalMaterial3ComponentOverrideApi
import androidx.compose.material3.HorizontalFloatingToolbarOverrideScope
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.Shapes
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.Surface
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.TimeSelector
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.isPm
import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalColors
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.LazyListItem
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.color.ColorProviders
import androidx.glance.layout.Box
import androidx.glance.text.TextStyle
import androidx.compose.ui.graphics.vector.ImageVector
import app.schedule.ui.CardContentLambda
import app.schedule.ui.TemplatePreviewList
import app.screens.WebScreen
import app.ui2.IconCall
import app.ui2.TextCall
import com.star.schedule.R
import com.star.schedule.WebActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import live.LiveTemplate

/**
 * The three fields are plain JVM fields. The values of first and second are only cast, never
 * checked, so their runtime types must match what the branch for kind expects. Every branch
 * returns Unit except kind 25, which returns the measure result.
 */
@Suppress("UNCHECKED_CAST") class DispatchLambda(@JvmField val kind: Int, @JvmField val first: Any?,
                                                 @JvmField val second: Any?) : (Any?, Any?) -> Any? {

    /**
     * The arity argument is accepted and then dropped; only kind, first and second are kept.
     */
    constructor(arity: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

    /**
     * Takes its arguments in reverse order and forwards them to the primary constructor, so the
     * string ends up in second and kind still selects the branch.
     */
    constructor(second: String, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * This always builds kind 2, the horizontal drag handler over a reorder state.
     */
    constructor(ref: Ref.BooleanRef, state: RangeSliderState) : this(2, ref, state)

    /**
     * Dispatches on kind without checking the arguments. p1 and p2 are cast to whatever the chosen
     * branch needs, so a mismatched caller fails with ClassCastException before any composition
     * work starts. Most composable branches run their body only when the composer says it must
     * execute, and call skipToGroupEnd otherwise. This keeps the composer's groups lined up on
     * skipped recompositions.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val context = first as Context
                val it = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument to shouldExecute is whether the low two bits of changed
                // differ from 2, and the second is the lowest bit. For example, changed = 2 gives
                // false and 0, which lets the composer skip, while changed = 1 gives true and 1.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The resource string is formatted with the captured string as its argument.
                    // The text colour is read from the Glance colour providers in scope each time
                    // the body runs, so a theme change recolours the text.
                    val string = context.getString(R.string.widget_no_classes_template, it)
                    val color = (composer.consume(LocalColors) as ColorProviders).onSurface
                    val fontSize = 16.sp
                    s0.WidgetTextAndIcons.text(string, null, TextStyle(color = color, fontSize = fontSize), 0, composer, 0, 10)
                } else {
                    // A skipped run still has to close out its group, so that the groups that
                    // follow line up with the slot table.
                    composer.skipToGroupEnd()
                }
            }
            // Wraps the captured content in a Glance theme built from the captured colour
            // providers.
            1 -> {
                val colors = first as ColorProviders
                val content = second as @Composable () -> Unit
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(49)) { GlanceTheme(colors, content) }
            }
            // Serves as a pointer callback, not a composable. p1 is the pointer change and p2 is
            // ignored. The flag in the boolean ref is read fresh at each event, so the value
            // passed to onDrag follows whatever the ref holds at that moment.
            2 -> {
                val ref = first as Ref.BooleanRef
                val state = second as RangeSliderState
                val change = p1 as PointerInputChange
                // Only the horizontal movement of the pointer is passed to the drag
                // handler.
                state.onDrag(ref.element, change.positionChange().x)
            }
            // Draws the captured context-menu scope's content with the captured menu colours.
            3 -> {
                val menuState = first as ContextMenuColors
                val scope = second as ContextMenuScope
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(1)) { scope.Content(menuState) }
            }
            // Draws the captured drawable through the helper's icon box.
            4 -> {
                val icon = first as TextContextMenuHelperApi28
                val drawable = second as Drawable
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(49)) { icon.IconBox(drawable) }
            }
            // Builds a Glance lazy column whose items are declared by the captured list-scope
            // block.
            5 -> {
                val modifier = first as GlanceModifier
                val content = second as LazyListScope.() -> Unit
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(1)) { LazyColumn(modifier, content = content) }
            }
            // Emits one lazy-list item for each pair in the captured list, where each pair is an
            // optional id and its item content, all placed under the captured alignment.
            6 -> {
                val items = first as ArrayList<*>
                val scope = second as androidx.glance.layout.Alignment
                val composer = p1 as Composer
                // This branch skips only when the low two bits of p2 equal 2 and the composer is
                // in skipping mode. Unlike the shouldExecute branches, there is no forcing bit
                // here.
                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Ids are resolved per element, and implicit ones come from the element's index.
                // Moving an element that has no id therefore changes its id.
                items.forEachIndexed { index, element ->
                    val item = element as Pair<*, *>
                    var id = item.first as Long?
                    val content = item.second as Function3<*, *, *, *>
                    // An explicit id of Long.MIN_VALUE is treated as absent, so that value never
                    // reaches LazyListItem as a real id and the element gets an implicit id
                    // instead.
                    if (id != null && id == Long.MIN_VALUE) {
                        id = null
                    }
                    // Items without an id take one from a reserved range counting down
                    val itemId = id ?: (-4611686018427387904L - index)
                    // Index 0 gets -4611686018427387904 (that is, -2^62) and index 1 gets
                    // -4611686018427387905. If the resolved id ever equals Long.MIN_VALUE, this
                    // check throws instead of emitting the item.
                    if (itemId == Long.MIN_VALUE) {
                        throw IllegalStateException("Implicit list item ids exhausted.")
                    }
                    // Each item's three-argument content is wrapped in a composable lambda tied to
                    // this composer, so that LazyListItem receives it as a plain composable.
                    val itemContent = composableLambda(composer, 1419565165, true, MultiLambda(4, content))
                    composed(composer, 384) { LazyListItem(itemId, scope, itemContent as @Composable () -> Unit) }
                }
            }
            7 -> {
                val modifier = first as Modifier
                val content = second as @Composable () -> Unit
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(49)) { ProvideDefaultTextContextMenuDropdown(modifier, content) }
            }
            // Fills a text-field context menu rather than composing. p1 is the menu builder and p2
            // the Android context. The order of the builder calls below sets the order of the menu
            // entries.
            8 -> {
                val manager = first as TextFieldSelectionManager
                val scope = second as CoroutineScope
                val builder = p1 as TextContextMenuBuilderScope
                val context = p2 as Context
                var classification: TextClassification? = null
                val editable = manager.editable
                val text = manager.transformedText?.text
                val selection = manager.latestSelection
                val range = if (selection != null) {
                    // The selection packs its start in the upper 32 bits and its end in the lower
                    // 32. Each is mapped from original to transformed offsets, so a start of 2 and
                    // end of 5 become TextRange(originalToTransformed(2),
                    // originalToTransformed(5)), matching the transformed text passed to the
                    // classifier.
                    val packed = selection.packedValue
                    val mapping = manager.offsetMapping
                    TextRange(mapping.originalToTransformed((packed shr 32).toInt()),
                        mapping.originalToTransformed((packed and 0xffffffffL).toInt()))
                } else {
                    null
                }
                // The cast allows null. A null classifier, a missing transformed text or a missing
                // selection all send control to the plain path at the bottom.
                val classifier = manager.platformSelectionBehaviors as PlatformSelectionBehaviorsImpl?
                val defaultItems = basicTextFieldItems(manager, context)
                // A classification is attempted only when the text, the mapped range and the
                // classifier are all present.
                if (text != null && range != null && classifier != null) {
                    val packedRange = range
                    val host = classifier.AssistantItemKey
                    // Use the classification only if it still matches the current selection
                    classification = classifier.tryGetTextClassification(text, packedRange)
                    // Without a classification, the menu gets only the basic edit items here, and
                    // then the processed-text items below.
                    if (classification == null) {
                        defaultItems.invoke(builder)
                    } else {
                        // With at least one action, action 0 becomes the leading entry. With no
                        // actions, a single entry built from the classification's own icon or
                        // label (index -1) is added instead, but only if it also has an intent or
                        // a click listener to run.
                        if (classification.actions.isNotEmpty()) {
                            builder.textClassificationItem(host, classification, 0)
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label))
                            && (classification.intent != null || classification.onClickListener != null)) {
                            builder.textClassificationItem(host, classification, -1)
                        }
                        // The basic edit items sit between the leading classification entry and
                        // the remaining actions.
                        defaultItems.invoke(builder)
                        val actions = classification.actions
                        // Index 0 was already added above, so this loop adds actions 1 through
                        // size-1. With three actions it adds indices 1 and 2; with zero or one it
                        // adds nothing.
                        for (index in 0 until actions.size) {
                            if (index > 0) {
                                builder.textClassificationItem(host, classification, index)
                            }
                        }
                    }
                    // Processed-text items always come last, after every classification and edit
                    // entry.
                    builder.addProcessedTextContextMenuItems(context, editable, text, range)
                } else {
                    // Without a classifier, the menu still gets the basic items, plus
                    // processed-text items when both text and selection are available.
                    defaultItems.invoke(builder)
                    if (text != null && range != null) {
                        builder.addProcessedTextContextMenuItems(context, editable, text, range)
                    }
                }
            }
            // Draws on a Compose canvas with the captured modifier and draw block.
            9 -> {
                val modifier = first as Modifier
                val content = second as DrawScope.() -> Unit
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(1)) { Canvas(modifier, content) }
            }
            // Calls the default alert-dialog override with the captured scope as its receiver.
            // Kinds 16, 17 and 18 follow the same shape for the top app bar, the floating toolbar
            // and the wide navigation rail overrides.
            10 -> {
                val animated = first as DefaultBasicAlertDialogOverride
                val scope = second as BasicAlertDialogOverrideScope
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(1)) { with(animated) { scope.BasicAlertDialog() } }
            }
            // Places the captured content in a Glance box with the captured modifier.
            11 -> {
                val modifier = first as GlanceModifier
                val content = second as @Composable () -> Unit
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(3073)) { Box(modifier, content = content) }
            }
            // Calls the web screen composable directly, with no skip check in this branch, and p2
            // is not read.
            12 -> {
                val activity = first as WebActivity
                val onEvent = second as (Any?) -> Unit
                val composer = p1 as Composer
                WebScreen(activity, onEvent, composer, updateChangedFlags(433))
            }
            // Lays out a button-style row: a minimum size from the button defaults applied outside
            // the captured padding, children centred both ways, and the captured content run with
            // the row scope.
            13 -> {
                val padding = first as PaddingValues
                val content = second as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = Modifier.defaultMinSize(
                        ButtonDefaults.MinWidth, ButtonDefaults.MinHeight).padding(padding)
                    val measurePolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically,
                        composer, 54)
                    // Emit the row layout node
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    // These steps build or reuse one layout node and must stay in this order.
                    // First start the reusable node, then create it when inserting or reuse it
                    // otherwise. Next set the measure policy, the resolved locals, the key hash
                    // and the modifier. Only then compose the children, and finally end the node.
                    // Children composed outside the start and end calls would not attach to this
                    // node.
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first composition a new node is created from the factory. On later
                    // compositions the existing node is reused and updated by the setters below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered in the slot and applied to the node only on
                    // insert or when it differs from the remembered value, so a recomposition with
                    // the same hash leaves the node alone.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The content receives the row scope as its first argument, so children can
                    // use row-scoped modifiers.
                    content.invoke(RowScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Shows the captured text in the date picker's headline content colour, with a
            // semantics block that is remembered per text value.
            14 -> {
                val text = second as String
                val colors = first as DatePickerColors
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The semantics block is rebuilt only when the text has changed or nothing is
                    // remembered yet, so recompositions with the same text reuse the same block.
                    val textChanged = composer.changed(text)
                    var semantics = composer.rememberedValue()
                    if (textChanged || semantics === Composer.Empty) {
                        semantics = p.TitleSemantics(text, 6)
                        composer.updateRememberedValue(semantics)
                    }
                    // Only the text, the modifier and the colour carry values here; every other
                    // argument is passed as zero, false or null.
                    TextCall.text(text, Modifier.semantics(false, semantics as (SemanticsPropertyReceiver) -> Unit),
                        colors.headlineContentColor.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draws the captured vector image with the captured content description.
            15 -> {
                val image = first as ImageVector
                val description = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconCall.icon(image, description, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val slot = first as DefaultSingleRowTopAppBarOverride
                val scope = second as SingleRowTopAppBarOverrideScope
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(1)) { with(slot) { scope.SingleRowTopAppBar() } }
            }
            17 -> {
                val themed = first as DefaultHorizontalFloatingToolbarOverride
                val scope = second as HorizontalFloatingToolbarOverrideScope
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(1)) { with(themed) { scope.HorizontalFloatingToolbar() } }
            }
            18 -> {
                val sheet = first as DefaultModalWideNavigationRailOverride
                val scope = second as ModalWideNavigationRailOverrideScope
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(1)) { with(sheet) { scope.ModalWideNavigationRail() } }
            }
            // Applies the captured typography's label-large style to everything inside the
            // captured content.
            19 -> {
                val styles = first as Typography
                val content = second as @Composable () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    composed(composer, 0) { ProvideTextStyle(styles.labelLarge, content) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Runs the captured content in a plain box with no modifier, passing second as the
            // scope argument.
            20 -> {
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val scope = second
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // With TopStart alignment and minimum constraints not propagated, the box
                    // places each child at its top-left corner at the child's own size.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Emit the box layout node
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(scope, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val modifier = first as Modifier
                val content = second as @Composable () -> Unit
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(1)) { Surface(modifier, content = content) }
            }
            // Draws the hour and minute selectors of a time picker side by side, with a separator
            // between them, in a top-aligned row.
            22 -> {
                val state = first as TimePickerState
                val colors = second as TimePickerColors
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val measurePolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    // Emit the row layout node
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Both selectors share these token sizes. The hour passed below is hour % 24
                    // in 24-hour mode. In 12-hour mode, hours 0 and 12 show as 12, hour 15 with
                    // isPm shows as 3, and hour 9 shows as 9.
                    val width = TimePickerTokens.TimeSelectorContainerWidth
                    val height = TimePickerTokens.TimeSelectorContainerHeight
                    // Hour shown in 24-hour or 12-hour form
                    composed(composer, 3078) { TimeSelector(Modifier.size(width, height),
                        if (state.is24hour) state.hour % 24 else if (state.hour % 12 == 0) 12
                        else if (state.isPm) state.hour - 12 else state.hour,
                        state, TimePickerSelectionMode.Hour, colors, false) }
                    // The separator is as wide as the display separator width and as tall as the
                    // vertical period selector container.
                    composed(composer, 6) { DisplaySeparator(Modifier.size(
                        DisplaySeparatorWidth, TimePickerTokens.PeriodSelectorVerticalContainerHeight)) }
                    // The minute selector receives the state's minute unchanged, with no 12-hour
                    // adjustment.
                    composed(composer, 3078) { TimeSelector(Modifier.size(width, height),
                        state.minute, state, TimePickerSelectionMode.Minute, colors, false) }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Works like kind 13, but enforces only a minimum height from the toggle-button
            // defaults; the width has no minimum.
            23 -> {
                val padding = first as PaddingValues
                val content = second as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = Modifier.defaultMinSize(
                        minHeight = ToggleButtonDefaults.MinHeight).padding(padding)
                    val measurePolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically,
                        composer, 54)
                    // Emit the row layout node
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(RowScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draws the captured content in a box and writes the box's layout coordinates into the
            // captured state each time it is globally positioned.
            24 -> {
                val state = first as MutableState<Any?>
                val content = second as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The positioning callback is created only when the slot is empty and is
                    // reused afterwards, so the modifier built from it stays equal across
                    // recompositions.
                    var onLayout = composer.rememberedValue()
                    if (onLayout === Composer.Empty) {
                        onLayout = { coordinates: LayoutCoordinates -> state.value = coordinates }
                        composer.updateRememberedValue(onLayout)
                    }
                    val modifier = Modifier.onGloballyPositioned(onLayout as (LayoutCoordinates) -> Unit)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Emit the box layout node
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Here the content takes only the composer and flags, not a scope.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Serves as the measure function for a constraints-aware box. p1 is the subcompose
            // scope and p2 the incoming constraints, and this branch returns the measure result
            // instead of Unit.
            25 -> {
                val measurePolicy = first as MeasurePolicy
                val content = second as Function3<Any?, Any?, Any?, Any?>
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The scope handed to the content pairs the measure scope with these constraints,
                // so the content can read the incoming bounds while it composes.
                val boxScope = BoxWithConstraintsScopeImpl(scope, constraints)
                val slotContent = { c: Composer, flags: Int -> content.invoke(boxScope, c, flags and 14); Unit }
                // The content is subcomposed under the single key Unit on every measure pass, so
                // the same slot is reused each time. The resulting measurables are then measured
                // by the captured policy with the same constraints.
                return with(measurePolicy) { scope.measure(
                    scope.subcompose(Unit, composableLambdaInstance(-431986394, true, slotContent) as @Composable () -> Unit), constraints) }
            }
            // A box carrying a semantics block built from the captured text, wrapped around
            // content that takes only the composer.
            26 -> {
                val text = second as String
                val content = first as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val textChanged = composer.changed(text)
                    var semantics = composer.rememberedValue()
                    if (textChanged || semantics === Composer.Empty) {
                        // As in kind 14, the block is rebuilt only when the text changes or the
                        // slot is still empty.
                        semantics = p.TitleSemantics(text, 16)
                        composer.updateRememberedValue(semantics)
                    }
                    val modifier = Modifier.semantics(false, semantics as (SemanticsPropertyReceiver) -> Unit)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Emit the box layout node
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Runs the captured content with second as its scope argument, skipping when the
            // composer allows. No node of its own is emitted.
            27 -> {
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val scope = second
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    content.invoke(scope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Draws a full-width card padded 16 dp horizontally and 8 dp vertically, whose
            // contents come from the two captured states.
            28 -> {
                val lesson = first as androidx.compose.runtime.State<*>
                val state = second as androidx.compose.runtime.State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxWidth().padding(
                        16.dp, 8.dp)
                    // The card's colour is the theme's primary colour, read from the colour-scheme
                    // local on every run.
                    val colors = app.ui2.Material3Calls.cardColors((composer.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).primary.value.toLong(), 0L,
                        composer, 0, 14)
                    // Card elevation is built once through the value helper, with 6 dp as the
                    // default elevation.
                    val elevation = composedValue(composer) { CardDefaults.cardElevation(6.dp) }
                    // The card body passes both captured states to the card-content lambda, with
                    // the card's column scope as receiver.
                    val cardContent: @Composable ColumnScope.() -> Unit = { CardContentLambda(lesson, state, 0)(this) }
                    // The card takes the small shape from the shapes local in scope.
                    app.ui2.Material3Calls.card(modifier, (composer.consume(app.ui2.ShapesLocal.LocalShapes) as Shapes).small, colors, elevation,
                        composableLambda(composer, 839404223, true, cardContent),
                        composer, 196614, 16)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind outside 0 to 28 lands here and shows a preview list for the captured
                // template. The bitmap may be null.
                val imageState = first as LiveTemplate
                val bitmap = second as Bitmap?
                val composer = p1 as Composer
                composed(composer, updateChangedFlags(1)) { TemplatePreviewList(imageState, bitmap) }
            }
        }
        // Every branch except kind 25 ends here with Unit; kind 6 may also return Unit early when
        // it skips.
        return Unit
    }

    /** The basic text-field items (cut, copy, paste, select all) the context menu starts with. */
    private fun basicTextFieldItems(manager: TextFieldSelectionManager, context: Context): (TextContextMenuBuilderScope) -> Unit = { b ->
        b.separator()
        if (manager.canCut()) b.item(TextContextMenuItems.Cut.key, TextContextMenuItems.Cut.resolveString(context.resources)) { manager.cut(); close() }
        if (manager.canCopy()) b.item(TextContextMenuItems.Copy.key, TextContextMenuItems.Copy.resolveString(context.resources)) { manager.copy(); close() }
        if (manager.canPaste()) b.item(TextContextMenuItems.Paste.key, TextContextMenuItems.Paste.resolveString(context.resources)) { manager.paste(); close() }
        if (manager.canSelectAll()) b.item(TextContextMenuItems.SelectAll.key, TextContextMenuItems.SelectAll.resolveString(context.resources)) { manager.selectAll(); close() }
        b.separator()
    }
}
