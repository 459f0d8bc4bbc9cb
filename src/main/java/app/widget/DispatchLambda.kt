package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import animation.AnimatedContent
import animation.ContentScope
import cards.Cards
import colors.ColorProviders
import com.star.schedule.R
import com.star.schedule.WebActivity
import components.Components
import composables.ComposableBlock
import composables.ComposableLambdas
import composelambdas.PairLambda
import contextmenu.ClassificationItem
import contextmenu.MenuScope
import coroutines.Scope
import geometry.Offsets
import gestures.DragHandlers
import glance.GlanceLocals
import glance.GlanceModifier
import glancekit.GlanceKit
import glancetext.GlanceText
import graphics.VectorImage
import helpers.KeyHashes
import imageui.ImageViews
import lambdas.StringLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.PaddingValues
import layout.RowPolicies
import layout.RowScopeInstance
import lazylist.LazyScope
import material.AppColors
import material.ButtonSizes
import material.Chips
import material.ColorLocals
import material.ContentColors
import material.IconViews
import material.ItemSizes
import material.ScopedSlot
import material.ShapeLocals
import material.ShapeSet
import material.SheetContent
import material.SheetScope
import material.SlotScope
import material.Surfaces
import material.Texts
import material.ThemeScope
import material.ThemedContent
import material.TimePickerColors
import material.TimePickerParts
import material.TimeState
import material.TypeStyles
import measure.MeasurePolicy
import measure.SubcomposeScope
import menubuilder.MenuBuilder
import menus.DrawableIcon
import menus.Menus
import menus.ScopedLambda
import menustate.MenuState
import photos.ImageState
import pointer.PointerChange
import processtext.ProcessTextItems
import reorder.ReorderState
import runtime.ComposeRuntime
import runtime.Composer
import runtime.Composer
import runtime.MutableState<Any?>
import runtime.Slots
import schedule.LessonItem
import semantics.SemanticsModifiers
import surface.SurfaceScope
import textcore.SelectionRange
import textcore.SelectionRanges
import textfield.ClassificationResult
import textfield.SelectionManager
import textlambdas.MenuLambda
import textlambdas.StateLambda
import textstyle.TextStyle
import tokens.TimePickerTokens
import ui.Alignments
import ui.Modifier
import ui.Modifier
import ui.ModifierMaterializer
import uinode.NodeOps
import units.Constraints
import units.TextUnit
import web.WebScreens
import widgetui.ItemScope
import widgetui.WidgetUi

/**
 * This is one function object whose behaviour is picked by kind. first and second are the captured
 * values, and p1 and p2 are the call arguments. Each branch casts them to fixed types, so
 * mismatched values throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST") class DispatchLambda(@JvmField val kind: Int, @JvmField val first: Any?,
                                                 @JvmField val second: Any?) : (Any?, Any?) -> Any? {

    /**
     * arity is ignored, and only kind selects the branch.
     */
    constructor(arity: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

    /**
     * The arguments come in reversed order (second, first, kind) compared with the primary
     * constructor.
     */
    constructor(second: String, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * This always builds kind 2, the vertical drag handler over a reorder state.
     */
    constructor(ref: kotlin.jvm.internal.x_2, state: ReorderState) : this(2, ref, state)

    /**
     * The result is Unit for every kind except 25. Kind 8 takes a menu builder and a context
     * rather than a composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val context = first as Context
                val it = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // Low two bits equal to 2 mark the arguments as unchanged. shouldExecute then
                // decides between running the body and skipping the group.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val string = context.getString(R.string.widget_no_classes_template, it)
                    val color = (composer.consume(LocalColors) as ColorProviders).onSurface
                    val fontSize = 16.sp
                    s0.b_2.a(string, null, TextStyle(color = color, fontSize = fontSize), 0, composer, 0, 10)
                } else {
                    // Skipping must still close the group, or the composer's group structure goes
                    // out of step.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val colors = first as ColorProviders
                val content = second as ComposableBlock
                val composer = p1 as Composer
                WidgetUi.themed(colors, content, composer, updateChangedFlags(49))
            }
            2 -> {
                val ref = first as kotlin.jvm.internal.x_2
                val state = second as ReorderState
                val change = p1 as PointerChange
                // Only the vertical component of the pointer position is passed to the drag
                // handler.
                DragHandlers.onVerticalDrag(ref, state, Offsets.y(change.position))
            }
            3 -> {
                val menuState = first as MenuState
                val scope = second as MenuScope
                val composer = p1 as Composer
                Menus.menu(menuState, scope, composer, updateChangedFlags(1))
            }
            4 -> {
                val icon = first as DrawableIcon
                val drawable = second as Drawable
                val composer = p1 as Composer
                icon.draw(drawable, composer, updateChangedFlags(49))
            }
            5 -> {
                val modifier = first as GlanceModifier
                val content = second as Function1<*, *>
                val composer = p1 as Composer
                GlanceKit.widgetContent(modifier, content, composer, updateChangedFlags(1))
            }
            6 -> {
                val items = first as ArrayList<*>
                val scope = second as LazyScope
                val composer = p1 as Composer
                // Low bits equal to 2 mark the arguments as unchanged. The whole list is skipped
                // only if the composer is also skipping, and Unit is returned early.
                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Items are emitted in list order. The index is used only to derive an id when an
                // item has none.
                items.forEachIndexed { index, element ->
                    val item = element as Pair<*, *>
                    // Each element is a Pair of a nullable Long id and a three-argument content
                    // lambda. Any other shape throws ClassCastException.
                    var id = item.first as Long?
                    val content = item.second as Function3<*, *, *, *>
                    // Long.MIN_VALUE is treated the same as a missing id, so it falls back to the
                    // reserved range and is never passed on as an item id.
                    if (id != null && id == Long.MIN_VALUE) {
                        id = null
                    }
                    // Items without an id take one from a reserved range counting down
                    val itemId = id ?: (-4611686018427387904L - index)
                    // Long.MIN_VALUE stays outside the id space so it can keep meaning "no id".
                    // Reaching it by counting down ends the list with an IllegalStateException.
                    if (itemId == Long.MIN_VALUE) {
                        throw IllegalStateException("Implicit list item ids exhausted.")
                    }
                    GlanceKit.lazyItem(itemId, scope,
                        composableLambda(composer, 1419565165, true, IndexedLambda(4, content)), composer, 384)
                }
            }
            7 -> {
                val modifier = first as Modifier
                val content = second as ComposableBlock
                val composer = p1 as Composer
                Cards.card(modifier, content, composer, updateChangedFlags(49))
            }
            8 -> {
                val manager = first as SelectionManager
                val scope = second as Scope
                val builder = p1 as MenuBuilder
                val context = p2 as Context
                var classification: TextClassification? = null
                // editable is read before the menu is built, so process-text items see the value
                // at that moment.
                val editable = manager.editable.value as Boolean
                val text = manager.transformedText()?.text
                val selection = manager.selection
                // The packed selection holds the start offset in the high 32 bits and the end in
                // the low 32. For (3 shl 32) or 7, the start is 3 and the end is 7. Both are
                // mapped from original to transformed offsets so they line up with the transformed
                // text.
                val range = if (selection != null) {
                    val packed = selection.packedValue
                    val mapping = manager.offsetMapping
                    SelectionRange(SelectionRanges.of(mapping.originalToTransformed((packed shr 32).toInt()),
                        mapping.originalToTransformed((packed and 0xffffffffL).toInt())))
                } else {
                    null
                }
                val classifier = manager.classifier
                val defaultItems = MenuLambda(manager, scope, context, 10)
                // The classifier path runs only when text, selection and classifier are all
                // present.
                if (text != null && range != null && classifier != null) {
                    val packedRange = range.packedValue
                    val host = classifier.host
                    val job = classifier.job
                    if (job.isActive()) {
                        // Use the pending classification only if it still matches the current selection
                        val value = classifier.result.value as ClassificationResult?
                        classification = if (value != null && SelectionRange.sameRange(packedRange, value.range)
                            && text == value.text) value.classification else null
                        // The job is cancelled whether or not its result was taken. A finished
                        // job's result is never read here, so the menu then gets only the default
                        // items.
                        job.cancel(null)
                    }
                    // With no usable classification, the menu matches the no-classifier path.
                    if (classification == null) {
                        defaultItems.invoke(builder)
                    } else {
                        // A classification with actions adds its primary entry as index 0. Without
                        // actions, it adds the -1 entry, but only if it has something to show
                        // (icon or label) and something to run (intent or listener).
                        if (classification.actions.isNotEmpty()) {
                            builder.items.add(ClassificationItem(host, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label))
                            && (classification.intent != null || classification.onClickListener != null)) {
                            builder.items.add(ClassificationItem(host, classification, -1))
                        }
                        // The order is fixed: classification entry first, then default items, then
                        // the remaining actions, then process-text items.
                        defaultItems.invoke(builder)
                        val actions = classification.actions
                        for (index in 0 until actions.size) {
                            // Index 0 was already added above the default items, so only the
                            // secondary actions are appended here.
                            if (index > 0) {
                                builder.items.add(ClassificationItem(host, classification, index))
                            }
                        }
                    }
                    // Process-text items need both text and a range. They are added on every path
                    // where those exist, with or without a classifier.
                    ProcessTextItems.add(builder, context, editable, text, range.packedValue)
                } else {
                    defaultItems.invoke(builder)
                    if (text != null && range != null) {
                        ProcessTextItems.add(builder, context, editable, text, range.packedValue)
                    }
                }
            }
            9 -> {
                val modifier = first as Modifier
                val content = second as Function1<*, *>
                val composer = p1 as Composer
                Components.section(modifier, content, composer, updateChangedFlags(1))
            }
            10 -> {
                val animated = first as AnimatedContent
                val scope = second as ContentScope
                val composer = p1 as Composer
                animated.content(scope, composer, updateChangedFlags(1))
            }
            11 -> {
                val modifier = first as GlanceModifier
                val content = second as ComposableBlock
                val composer = p1 as Composer
                WidgetUi.container(modifier, content, composer, updateChangedFlags(3073))
            }
            12 -> {
                val activity = first as WebActivity
                val onEvent = second as Function1<*, *>
                val composer = p1 as Composer
                WebScreens.screen(activity, onEvent, composer, updateChangedFlags(433))
            }
            13 -> {
                val padding = first as PaddingValues
                val content = second as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a(
                        Modifier, ButtonSizes.minWidth, ButtonSizes.minHeight), padding)
                    val measurePolicy = v.e1_2.a(Arrangement.Center, Alignment.CenterVertically,
                        composer, 54)
                    // Emit the row layout node
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // The node is created when inserting and reused otherwise. The setters that
                    // follow apply to that node, and content runs before end(true) so its children
                    // attach here.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert or when the remembered hash differs.
                    // Otherwise the stored value is left alone.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Row content gets the shared row scope, and only after the node's policy,
                    // locals and modifier are set.
                    content.invoke(RowScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val text = second as String
                val colors = first as ContentColors
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val textChanged = composer.changed(text)
                    var semantics = composer.rememberedValue()
                    // The semantics lambda is rebuilt when the text changes or the slot is still
                    // empty on first composition. Otherwise the remembered one is reused, so it
                    // always describes the current text.
                    if (textChanged || semantics === Composer.Empty) {
                        semantics = StringLambda(text, 6)
                        composer.updateRememberedValue(semantics)
                    }
                    y8_2.b(text, Modifier.semantics(false, semantics as (SemanticsPropertyReceiver) -> Unit),
                        colors.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val image = first as VectorImage
                val description = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    f4_2.b(image, description, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val slot = first as ScopedSlot
                val scope = second as ItemScope
                val composer = p1 as Composer
                slot.content(scope, composer, updateChangedFlags(1))
            }
            17 -> {
                val themed = first as ThemedContent
                val scope = second as ThemeScope
                val composer = p1 as Composer
                themed.content(scope, composer, updateChangedFlags(1))
            }
            18 -> {
                val sheet = first as SheetContent
                val scope = second as SheetScope
                val composer = p1 as Composer
                sheet.content(scope, composer, updateChangedFlags(1))
            }
            19 -> {
                val styles = first as TypeStyles
                val content = second as ComposableBlock
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Texts.provideStyle(styles.textStyle, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val content = first as ComposableBlock
                val scope = second as SlotScope
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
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
                    // The box content is called with the scope from second, not a fresh one.
                    content.invoke(scope, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val modifier = first as Modifier
                val content = second as Function2<*, *, *>
                val composer = p1 as Composer
                Surfaces.surface(modifier, content, composer, updateChangedFlags(1))
            }
            22 -> {
                val state = first as TimeState
                val colors = second as TimePickerColors
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val measurePolicy = v.e1_2.a(Arrangement.Start, Alignment.Top, composer, 0)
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
                    val width = TimePickerTokens.selectorWidth
                    val height = TimePickerTokens.selectorHeight
                    // Hour shown in 24-hour or 12-hour form
                    TimePickerParts.timeSelector(androidx.compose.foundation.layout.d_2.k(Modifier, width, height),
                        if (state.is24Hour()) state.hour() % 24 else if (state.hour() % 12 == 0) 12
                        else if (TimePickerParts.isAfternoon(state)) state.hour() - 12 else state.hour(),
                        state, 0, colors, composer, 3078)
                    TimePickerParts.displaySeparator(androidx.compose.foundation.layout.d_2.k(Modifier,
                        TimePickerParts.separatorWidth, TimePickerTokens.separatorHeight), composer, 6)
                    TimePickerParts.timeSelector(androidx.compose.foundation.layout.d_2.k(Modifier, width, height),
                        state.minute(), state, 1, colors, composer, 3078)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val padding = first as PaddingValues
                val content = second as ComposableBlock
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.b(
                        Modifier, 0.0f, ItemSizes.minHeight, 1), padding)
                    val measurePolicy = v.e1_2.a(Arrangement.Center, Alignment.CenterVertically,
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
            24 -> {
                val state = first as MutableState<Any?>
                val content = second as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    var onLayout = composer.rememberedValue()
                    // This lambda is created only when the slot is empty. Later recompositions
                    // reuse it with the state captured the first time.
                    if (onLayout === Composer.Empty) {
                        onLayout = StateLambda(state, 10)
                        composer.updateRememberedValue(onLayout)
                    }
                    val modifier = androidx.compose.ui.layout.a_2.d(Modifier, onLayout as Function1<*, *>)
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
                    // The content here takes no scope, only the composer and flags.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val measurePolicy = first as MeasurePolicy
                val content = second as ComposableBlock
                val scope = p1 as SubcomposeScope
                val constraints = p2 as Constraints
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints.value)
                val slotContent = ScopedLambda(1, content, boxScope)
                // This is the only kind that returns something other than Unit: the measure result
                // from the policy. Content is subcomposed under the Unit slot key inside a box
                // scope built from the same constraints.
                return measurePolicy.measure_3p2s80s(scope,
                    scope.subcompose(Unit, ComposableBlock(-431986394, slotContent, true)), constraints.value)
            }
            26 -> {
                val text = second as String
                val content = first as ComposableBlock
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val textChanged = composer.changed(text)
                    var semantics = composer.rememberedValue()
                    // Same rule as kind 14: the lambda is recreated on a text change or an empty
                    // slot, and reused otherwise.
                    if (textChanged || semantics === Composer.Empty) {
                        semantics = StringLambda(text, 16)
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
            27 -> {
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val scope = second as SurfaceScope
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The surface scope from second is passed straight through, with no layout
                    // node of its own.
                    content.invoke(scope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val lesson = first as LessonItem
                val state = second as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.a,
                        16, 8)
                    val colors = Chips.colors((composer.consume(ColorLocals.colorScheme) as AppColors).accent, 0L,
                        composer, 0, 14)
                    val elevation = Chips.elevation(6, 62)
                    Chips.chip(modifier, (composer.consume(ShapeLocals.shapes) as ShapeSet).small, colors, elevation,
                        composableLambda(composer, 839404223, true, PairLambda(6, lesson, state)),
                        composer, 196614, 16)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val imageState = first as ImageState
                val bitmap = second as Bitmap
                val composer = p1 as Composer
                ImageViews.preview(imageState, bitmap, composer, updateChangedFlags(1))
            }
        }
        // Every branch except 25 ends here with Unit.
        return Unit
    }
}
