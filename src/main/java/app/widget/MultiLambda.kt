/*
 * Packs many unrelated two-argument callbacks into one function class: kind picks the branch, and
 * captured supplies the state that branch needs. Several branches are composable, taking a
 * Composer and a changed-flags Int and either emitting content or skipping to the end of the
 * group. Other branches compute values such as bottom sheet anchors, alignment offsets, grid
 * slots, or the next delimiter match in text. Branches 3, 21 and 22 handle sets of changed
 * snapshot state by queuing them atomically, filtering them into a recomposer's invalidations, or
 * forwarding them to a channel. Each branch casts captured and its arguments without checking, so
 * the kind and the captured type must match.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3ComponentOverrideApi::class)

package app.widget

import android.content.Context
import android.graphics.RectF
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.BasicAlertDialogOverrideScope
import androidx.compose.material3.ClockDialNode
import androidx.compose.material3.ModalBottomSheetDialogLayout
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.atan
import androidx.compose.material3.DialogMaxWidth
import androidx.compose.material3.DialogMinWidth
import androidx.compose.material3.ExperimentalMaterial3ComponentOverrideApi
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.getString
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.glance.LocalColors
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.color.ColorProviders
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import com.star.schedule.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Callable whose behaviour is fixed by kind at construction. When captured or an argument does not
 * have the type the chosen branch casts to, invoke throws.
 */
class MultiLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : (Any?, Any?) -> Any? {

    /**
     * Takes captured first and kind last. The flags value is accepted but not stored.
     */
    constructor(captured: Any?, flags: Int, kind: Int) : this(kind, captured)

    /**
     * Always builds the grid-slot branch, kind 19, around arrangement. The cells value is not
     * stored, and that branch always lays out three columns.
     */
    constructor(cells: GridCells.Fixed, arrangement: Arrangement.Horizontal) : this(19, arrangement)

    /**
     * The meaning of p1 and p2 depends on kind. Composable branches return Unit, and the others
     * return the computed value, or null where nothing is found.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = captured as Context
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is true when the low two bits of changed are not 2. When
                // shouldExecute returns false, the content from the previous composition is kept
                // through skipToGroupEnd.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val text = context.getString(R.string.widget_empty_state)
                    // The color is read from the ColorProviders supplied through LocalColors, so
                    // the empty-state text follows the widget's current colors.
                    val color = (composer.consume(LocalColors) as ColorProviders).onSurfaceVariant
                    val fontSize = 20.sp
                    val fontWeight = FontWeight.Bold
                    s0.WidgetTextAndIcons.text(text, null, TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight), 0, composer, 0, 10)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val state = captured as TextFieldSelectionState
                // This branch has no skip check: composed runs on every call and receives
                // updateChangedFlags(1) as its flags.
                composed(p1 as Composer, updateChangedFlags(1)) { TextFieldCursorHandle(state) }
                Unit
            }
            2 -> {
                val target = captured as TextDragObserver
                // Only p2, read as the drag Offset, is forwarded. p1 is ignored.
                target.onDrag((p2 as Offset))
                Unit
            }
            3 -> {
                val observer = captured as SnapshotStateObserver
                val set = p1 as Set<*>
                val pending = observer.pendingChanges
                var old: Any?
                var updated: Collection<*>
                // Lock-free accumulation. If pending is empty, the incoming set is stored as it
                // is; a single stored set becomes a two-element list; a stored list gets the new
                // set appended. If another thread changes pending between get and compareAndSet,
                // the loop recomputes from the newer value. Example: pending already holds set A
                // and B arrives, so pending becomes [A, B].
                do {
                    old = pending.get()
                    updated = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        listOf(old, set)
                    } else if (old is List<*>) {
                        (old as Collection<Any?>) + listOf<Any?>(set)
                    } else {
                        // Pending may only hold null, a Set or a List. Any other value stops with
                        // a runtime error.
                        composeRuntimeError("Unexpected notification")
                    }
                } while (!pending.compareAndSet(old, updated))
                // Notifications go out only when drainChanges reports that something was drained.
                if (observer.drainChanges()) {
                    observer.sendNotifications()
                }
                Unit
            }
            4 -> {
                val content = captured as (Any?, Any?, Any?) -> Any?
                val composer = p1 as Composer
                // The item is skipped only when the low two changed bits equal 2 and the composer
                // is currently skipping. Otherwise the content always runs.
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A new empty LazyItemScope is created on each call, and the content receives
                    // 0 as its changed flags.
                    content.invoke(object : LazyItemScope {}, composer, 0)
                }
                Unit
            }
            5 -> {
                val content = captured as InfiniteTransition
                composed(p1 as Composer, updateChangedFlags(1)) { content.run() }
                Unit
            }
            6 -> {
                val total = captured as Ref.FloatRef
                val change = p1 as PointerInputChange
                val amount = p2 as Float
                // The pointer change is consumed before the amount is stored. Each call overwrites
                // total with the latest amount.
                change.consume()
                total.element = amount
                Unit
            }
            7 -> {
                val node = captured as ScrollableNode
                val x = p1 as Float
                val y = p2 as Float
                // The scroll runs in the node's own coroutine scope, so true is returned at once,
                // before the scroll completes.
                node.coroutineScope.launch { node.scrollingLogic.semanticsScrollBy(Offset(x, y)) }
                true
            }
            8 -> {
                val holder = captured as TextInclusionStrategy
                val rect1 = (p1 as RectF).toComposeRect()
                val rect2 = (p2 as RectF).toComposeRect()
                // With AnyOverlap, any intersection counts. Any other strategy needs the center of
                // the first rect to lie inside the second. Example: (0,0,10,10) has its center at
                // (5,5), so it is inside (4,4,20,20) under both rules, but under the center rule
                // it is not inside (6,0,20,20).
                when (holder) {
                    TextInclusionStrategy.AnyOverlap -> rect1.overlaps(rect2)
                    else -> rect2.contains(rect1.center)
                }
            }
            9 -> {
                val node = captured as ClockDialNode
                val offset = p2 as Offset
                // The offsets accumulate inside the launched coroutine. Each drag moves the stored
                // point further, and rotateTo aims at the angle from the dial center to that
                // point. atan receives the y difference before the x difference.
                node.coroutineScope.launch {
                    node.offsetX += offset.x
                    node.offsetY += offset.y
                    node.state.rotateTo(atan(node.offsetY - node.center.y, node.offsetX - node.center.x), node.animationSpec, false)
                }
                Unit
            }
            10 -> {
                // Returns the captured spec itself and ignores both arguments.
                captured as FiniteAnimationSpec<*>
            }
            11 -> {
                val holder = captured as BasicAlertDialogOverrideScope
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The pane title is the localized dialog string, and the semantics block below
                    // applies it to the dialog container.
                    val paneTitle = composedValue(composer) { getString(Strings(R.string.m3c_dialog)) }
                    val padded = holder.modifier.sizeIn(minWidth = DialogMinWidth, maxWidth = DialogMaxWidth)
                    val emptyModifier = Modifier
                    val titleChanged = composer.changed(paneTitle)
                    // The semantics lambda is remembered and rebuilt only when the title changed
                    // or no value is stored yet, so the same title keeps the same lambda across
                    // recompositions.
                    var semantics = composer.rememberedValue()
                    if (titleChanged || semantics === Composer.Empty) {
                        semantics = { receiver: SemanticsPropertyReceiver -> receiver.paneTitle = paneTitle }
                        composer.updateRememberedValue(semantics)
                    }
                    val modifier = padded.then(
                        emptyModifier.semantics(false, semantics as (SemanticsPropertyReceiver) -> Unit)
                    )
                    // A box-style measure policy aligned to TopStart wraps the dialog content, and
                    // the modifier limits the width to between DialogMinWidth and DialogMaxWidth.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emits one layout node. startReusableNode must be paired with the endNode
                    // below. On first insertion a node is created from the constructor; otherwise
                    // the existing node is reused, and the setters update its measure policy,
                    // locals, key and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    // The composite key is written only on insertion or when it differs from the
                    // remembered key, which avoids a redundant apply on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (holder.content as (Composer, Int) -> Unit).invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val owner = captured as SingleRowTopAppBarOverrideScope
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val arrangement = Arrangement.End
                    val alignment = Alignment.CenterVertically
                    val content = owner.actions
                    val modifier = Modifier
                    // Actions are laid out as a row packed to the end and centred vertically.
                    val measurePolicy = v.RowMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer, 54)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (content as (Any?, Any?, Any?) -> Any?).invoke(RowScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val content = captured as ModalBottomSheetDialogLayout
                composed(p1 as Composer, updateChangedFlags(1)) { content.Content() }
                Unit
            }
            14 -> {
                val sheetState = captured as SheetState
                val sheetSize = p1 as IntSize
                val fullHeight = (p2 as Constraints).maxHeight.toFloat()
                // A LinkedHashMap keeps the anchors in insertion order: Hidden first, then the
                // optional PartiallyExpanded, then Expanded.
                val anchors = LinkedHashMap<SheetValue, Float>()
                var target = SheetValue.Hidden
                anchors[target] = fullHeight
                // Example: maxHeight is 1000 and the sheet is 800 tall. Then Hidden is at 1000,
                // PartiallyExpanded at 500 (because 800 is more than 500 and partial expansion is
                // not skipped), and Expanded at 200.
                if (sheetSize.height > fullHeight / 2 && !sheetState.skipPartiallyExpanded) {
                    anchors[SheetValue.PartiallyExpanded] = fullHeight / 2.0f
                }
                val sheetHeight = sheetSize.height
                // A sheet of zero height gets no Expanded anchor, so only Hidden, and possibly
                // PartiallyExpanded, remain.
                if (sheetHeight != 0) {
                    // A sheet taller than the available height is clamped to position 0, so
                    // Expanded never lies above the top.
                    anchors[SheetValue.Expanded] = Math.max(0.0f, fullHeight - sheetHeight)
                }
                val draggableAnchors = DraggableAnchors<SheetValue> { anchors.forEach { (value, position) -> value at position } }
                // Picks the anchor for the current value, falling back when it is not present.
                when (sheetState.anchoredDraggableState.targetValue.ordinal) {
                    0 -> {}
                    // For ordinal 1, Expanded is kept only when its anchor exists. Otherwise the
                    // target stays Hidden.
                    1 -> {
                        if (anchors.containsKey(SheetValue.Expanded)) {
                            target = SheetValue.Expanded
                        }
                    }
                    // For ordinal 2, PartiallyExpanded is preferred, then Expanded, and Hidden is
                    // used when neither anchor exists.
                    2 -> {
                        if (anchors.containsKey(SheetValue.PartiallyExpanded)) {
                            target = SheetValue.PartiallyExpanded
                        } else if (anchors.containsKey(SheetValue.Expanded)) {
                            target = SheetValue.Expanded
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Returns the anchors together with the target value chosen for the current state.
                Pair(draggableAnchors, target)
            }
            15 -> {
                val alignment = captured as Alignment.Horizontal
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // Places a zero-width item across the full width. Example: a centering alignment
                // and a width of 100 give x = 50; only x varies, and y is always 0.
                IntOffset(alignment.align(0, size.width, direction), 0)
            }
            16 -> {
                val alignment = captured as Alignment.Vertical
                val size = p1 as IntSize
                // Same as above for vertical alignment: only y varies, and layout direction is not
                // used.
                IntOffset(0, alignment.align(0, size.height))
            }
            17 -> {
                val alignment = captured as Alignment
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // Aligns a zero-size item inside size in both axes, taking layout direction into
                // account.
                alignment.align(IntSize.Zero, size, direction)
            }
            18 -> {
                val content = captured as TimePickerState
                val composer = p1 as Composer
                val changed = p2 as Int
                // The time picker is composed only when shouldExecute allows it. Otherwise the
                // previous content is kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composed(composer, 0) { TimePicker(content) }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val arrangement = captured as Arrangement.Horizontal
                val density = p1 as Density
                val constraints = p2 as Constraints
                // An unbounded width cannot be divided into columns, so it fails immediately.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val gridWidth = constraints.maxWidth
                // Two spacing gaps are removed before the width is split across three columns.
                // Example: width 1000 and spacing 10px give 980, so cells are 326 with remainder
                // 2, and the sizes become 327, 327, 326.
                val availableWidth = gridWidth - with(density) { arrangement.spacing.roundToPx() } * 2
                val cellWidth = availableWidth / 3
                val remainder = availableWidth % 3
                val sizes = ArrayList<Int>(3)
                for (i in 0 until 3) {
                    sizes.add((if (i < remainder) 1 else 0) + cellWidth)
                }
                val sizesArray = sizes.toIntArray()
                val positions = IntArray(sizesArray.size)
                // The arrangement fills positions with the start offset of each column, always
                // using left-to-right direction here.
                with(arrangement) { density.arrange(gridWidth, sizesArray, LayoutDirection.Ltr, positions) }
                LazyGridSlots(sizesArray, positions)
            }
            20 -> {
                // The current runtime's removeCurrentGroup callback (the one this copies): a removed
                // scope is released, a remembered observer forgotten, a node callback released.
                val state = captured as RememberManager
                // The three checks are independent, so an object matching more than one type
                // receives each of the treatments.
                if (p2 is RecomposeScopeImpl) {
                    p2.release()
                }
                if (p2 is RememberObserverHolder) {
                    state.forgetting(p2)
                }
                if (p2 is ComposeNodeLifecycleCallback) {
                    state.releasing(p2)
                }
                Unit
            }
            21 -> {
                val recomposer = captured as Recomposer
                val set = p1 as Set<*>
                var continuation: Any? = null
                // The filtering and the state derivation both happen under stateLock. The set is
                // queued only when the recomposer's state is at least Idle; otherwise the set is
                // dropped.
                synchronized(recomposer.stateLock) {
                    if (recomposer._state.value.compareTo(Recomposer.State.Idle) >= 0) {
                        val pending = recomposer.snapshotInvalidations
                        if (set is ScatterSetWrapper<*>) {
                            val scatter = set.set
                            val elements = scatter.elements
                            val metadata = scatter.metadata
                            // Each metadata long covers eight slots, and the last long is not
                            // walked, so with one long nothing is visited.
                            val lastIndex = metadata.size - 2
                            // Walks the metadata groups and visits every occupied slot.
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Groups that fail this mask test hold no occupied slot and
                                    // are skipped whole.
                                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                        // count is 8 for every group before lastIndex and 7 for
                                        // the group at lastIndex. Example: with lastIndex 2,
                                        // groups 0 and 1 get 8, and group 2 gets 7, which then
                                        // ends the walk.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A lane whose low byte is under 128 marks an occupied
                                            // slot. The element index is the group number times 8
                                            // plus the lane.
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // State objects are queued only when read in
                                                // composition; all other elements are always
                                                // queued.
                                                if (element !is StateObjectImpl || element.isReadIn(ReaderKind.Composition)) {
                                                    pending.add(element as Any)
                                                }
                                            }
                                            // Shifting by 8 brings the next lane into the low
                                            // byte.
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // A plain Set uses the same rule as the scatter walk: state objects
                            // not read in composition are skipped.
                            for (element in set) {
                                if (element is StateObjectImpl && !element.isReadIn(ReaderKind.Composition)) {
                                    continue
                                }
                                pending.add(element as Any)
                            }
                        }
                        // deriveStateLocked may return a waiting continuation, which is kept so it
                        // can be resumed after the lock is released.
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                // Resumption happens outside the synchronized block, so the lock is not held while
                // the waiting coroutine continues.
                if (continuation != null) {
                    (continuation as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            22 -> {
                // The whole set is sent at most once, at the first element that a snapshot flow
                // reads or that is no state object; sets with no such element send nothing.
                val channel: SendChannel<Set<*>> = captured as SendChannel<Set<*>>
                val set = p1 as Set<*>
                if (set is ScatterSetWrapper<*>) {
                    val scatter = set.set
                    val elements = scatter.elements
                    val metadata = scatter.metadata
                    val lastIndex = metadata.size - 2
                    // Walks the metadata groups and stops at the first matching slot.
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is StateObjectImpl || element.isReadIn(ReaderKind.SnapshotFlow)) {
                                            // trySend returns without suspending. The whole set is
                                            // sent, not just the matching element.
                                            channel.trySend(set)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // A scatter-backed set returns here, so the plain iteration below never runs
                    // for it.
                    return Unit
                }
                for (element in set) {
                    if (element is StateObjectImpl && !element.isReadIn(ReaderKind.SnapshotFlow)) {
                        continue
                    }
                    channel.trySend(set)
                    return Unit
                }
                Unit
            }
            23 -> {
                val chars = captured as CharArray
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                // The match length is always 1 because each delimiter is a single character.
                val index = text.indexOfAny(chars, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }
            else -> {
                val strings = captured as List<*>
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                var index = 0
                val found: Pair<Int, String>? = run {
                    // With a single delimiter, a plain indexOf from startIndex is enough.
                    if (strings.size == 1) {
                        val single = strings.single() as String
                        val position = text.indexOf(single, startIndex)
                        if (position >= 0) Pair(position, single) else null
                    } else {
                        // A negative startIndex is clamped to 0.
                        if (startIndex >= 0) {
                            index = startIndex
                        }
                        // The range reaches text.length, so the scan also tests the position just
                        // past the last character.
                        val indices = IntRange(index, text.length)
                        val step = indices.step
                        val last = indices.last
                        if (text is String) {
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                while (true) {
                                    // At each position the first delimiter in list order that
                                    // matches wins, not the longest. Example: with ["ab", "a"] and
                                    // text "xab", position 1 matches "ab", giving (1, 2).
                                    val match = strings.firstOrNull {
                                        val candidate = it as String
                                        candidate.regionMatches(0, text, index, candidate.length, false)
                                    } as String?
                                    if (match != null) {
                                        return@run Pair(index, match)
                                    }
                                    if (index == last) {
                                        break
                                    }
                                    index += step
                                }
                                null
                            } else {
                                null
                            }
                        } else if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                val match = strings.firstOrNull {
                                    val candidate = it as String
                                    candidate.regionMatches(0, text, index, candidate.length, false)
                                } as String?
                                if (match != null) {
                                    return@run Pair(index, match)
                                }
                                if (index == last) {
                                    break
                                }
                                index += step
                            }
                            null
                        } else {
                            null
                        }
                    }
                }
                // The result is converted from the matched string into its length, giving the
                // start index and the match length.
                if (found != null) Pair(found.first, found.second.length) else null
            }
        }
    }
}
