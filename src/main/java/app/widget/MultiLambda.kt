package app.widget

import android.content.Context
import android.graphics.RectF
import androidx.datastore.preferences.protobuf.e1_2
import com.star.schedule.R
import app.ui.h1_2
import app.ui.x0_2
import k.j0_2
import kotlin.jvm.internal.Ref
import n.u0_2
import o0.s0_2
import r.p1_2
import r.q1_2
import r1.k0_2
import app.ui2.h5_2
import app.ui2.n7_2
import app.ui2.o0_2
import app.ui2.o7_2
import app.ui2.p7
import app.ui2.v9_2
import app.ui2.x9_2
import app.tasks2.n0_2
import y0.s1_2
import y0.t1_2
import y0.w1_2
import y0.y1_2

/**
 * Runs one of many two-argument bodies chosen by kind; captured must have the type that kind casts
 * it to, or invoke throws ClassCastException.
 */
class MultiLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : (Any?, Any?) -> Any? {

    /**
     * The flags argument is ignored; only captured and kind are stored.
     */
    constructor(captured: Any?, flags: Int, kind: Int) : this(kind, captured)

    /**
     * Always builds kind 19 and keeps only the arrangement; cells is not stored.
     */
    constructor(cells: y.a_2, arrangement: v.f_2) : this(19, arrangement)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = captured as Context
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val text = context.getString(R.string.widget_empty_state)
                    val color = (composer.consume(LocalColors) as ColorProviders).v
                    val fontSize = 20.sp
                    val fontWeight = FontWeight.Bold
                    s0.b_2.a(text, null, TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight), 0, composer, 0, 10)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val state = captured as s0_2
                x0_2.f(state, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            2 -> {
                val target = captured as h1_2
                target.e((p2 as q1.b_2).a)
                Unit
            }
            3 -> {
                val observer = captured as i1.x_2
                val set = p1 as Set<*>
                val pending = observer.b
                var old: Any?
                var updated: Collection<*>
                do {
                    // Pending holds null, one Set, or a List of Sets; each pass appends this set
                    // and retries until no other thread changed the value in between.
                    old = pending.get()
                    updated = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        listOf(old, set)
                    } else if (old is List<*>) {
                        (old as Collection<Any?>) + listOf<Any?>(set)
                    } else {
                        // Any other value in pending is reported and then thrown as an error.
                        y0.t_2.d("Unexpected notification")
                        throw e1_2(0)
                    }
                } while (!pending.compareAndSet(old, updated))
                // The callback is scheduled only when the observer reports true after the append.
                if (observer.b()) {
                    observer.a.invoke(a0.a_2(18, observer))
                }
                Unit
            }
            4 -> {
                val content = captured as (Any?, Any?, Any?) -> Any?
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(l4.e_2(), composer, 0)
                }
                Unit
            }
            5 -> {
                val content = captured as n.f0_2
                content.a(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                val total = captured as Ref.FloatRef
                val change = p1 as c2.u_2
                val amount = p2 as Float
                change.a()
                // Stores the latest amount, replacing any earlier value.
                total.element = amount
                Unit
            }
            7 -> {
                val node = captured as q1_2
                val x = p1 as Float
                val y = p2 as Float
                c8.e0_2.x(node.coroutineScope, null, null, p1_2(node, x, y, null), 3)
                // Always reports the event as consumed after starting the coroutine.
                true
            }
            8 -> {
                val holder = captured as coil.a_2
                val rect1 = k0_2.C(p1 as RectF)
                val rect2 = k0_2.C(p2 as RectF)
                // Holder value 18 chooses the first rect operation; every other value chooses the
                // second.
                when (holder.B) {
                    18 -> rect1.g(rect2)
                    else -> rect2.a(rect1.b())
                }
            }
            9 -> {
                val node = captured as o0_2
                val offset = p2 as q1.b_2
                c8.e0_2.x(node.coroutineScope, null, null, u0.k0_2(node, offset, null, 0), 3)
                Unit
            }
            10 -> {
                // Returns captured after the cast, so a wrong type fails here.
                captured as u0_2
            }
            11 -> {
                val holder = captured as d6.i_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val paneTitle = v0.d0_2.j(composer, R.string.m3c_dialog)
                    val padded = androidx.compose.foundation.layout.d_2.m(
                        com.star.schedule.R as Modifier, u0.i_2.a, 0.0f, u0.i_2.b, 10
                    )
                    val emptyModifier = Modifier
                    val titleChanged = composer.changed(paneTitle)
                    var semantics = composer.rememberedValue()
                    if (titleChanged || semantics === Composer.Empty) {
                        semantics = p.e0_2(paneTitle, 9)
                        composer.updateRememberedValue(semantics)
                    }
                    val modifier = padded.then(
                        q2.n_2.c(emptyModifier, false, semantics as (Any?) -> Unit)
                    )
                    val measurePolicy = v.m_2.d(k1.d_2.B, true)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Node emission order matters: start the node, create it when inserting or
                    // reuse it, set the measure policy, locals, composite key, then the modifier,
                    // run the content, and end the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    // The composite key is written only on insert or when the stored key differs,
                    // which avoids redundant updates.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (holder.X as ComposableLambda).invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val owner = captured as p7
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val arrangement = v.i_2.b
                    val alignment = k1.d_2.e2
                    val content = owner.f
                    val modifier = Modifier
                    val measurePolicy = v.e1_2.a(arrangement, alignment, composer, 54)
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
                    content.invoke(v.h1_2.a, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val content = captured as h5_2
                content.a(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            14 -> {
                val sheetState = captured as n7_2
                val sheetSize = p1 as f3.l_2
                // The anchor map keeps insertion order: Hidden, then PartiallyExpanded, then
                // Expanded.
                val fullHeight = f3.a_2.g((p2 as f3.a_2).a).toFloat()
                val anchors = LinkedHashMap<o7_2, Float>()
                var target = o7_2.Hidden
                anchors[target] = fullHeight
                // The half anchor exists only when the sheet is taller than half the available
                // height and sheetState.a is false. Example: full 1000, sheet 700 gives Hidden
                // 1000, PartiallyExpanded 500, Expanded 300.
                if ((sheetSize.a and 0xffffffffL).toInt() > fullHeight / 2 && !sheetState.a) {
                    anchors[o7_2.PartiallyExpanded] = fullHeight / 2.0f
                }
                // Sheet height is the low 32 bits of the packed size.
                val sheetHeight = (sheetSize.a and 0xffffffffL).toInt()
                if (sheetHeight != 0) {
                    // A zero-height sheet gets no Expanded anchor; taller-than-available sheets
                    // clamp the Expanded offset to 0.
                    anchors[o7_2.Expanded] = Math.max(0.0f, fullHeight - sheetHeight)
                }
                val draggableAnchors = n0_2(anchors)
                // Picks the anchor for the current value, falling back when it is not present.
                when (((sheetState.d.h as y0.e0_2).value as o7_2).ordinal) {
                    // Ordinal 0 keeps Hidden; ordinal 1 falls back to Hidden without Expanded;
                    // ordinal 2 tries PartiallyExpanded, then Expanded, then Hidden.
                    0 -> {}
                    1 -> {
                        if (anchors.containsKey(o7_2.Expanded)) {
                            target = o7_2.Expanded
                        }
                    }
                    2 -> {
                        if (anchors.containsKey(o7_2.PartiallyExpanded)) {
                            target = o7_2.PartiallyExpanded
                        } else if (anchors.containsKey(o7_2.Expanded)) {
                            target = o7_2.Expanded
                        }
                    }
                    else -> throw e1_2(0)
                }
                Pair(draggableAnchors, target)
            }
            15 -> {
                val alignment = captured as k1.g_2
                val size = p1 as f3.l_2
                val direction = p2 as f3.m_2
                // The aligned x goes in the high 32 bits and y is 0. Example: x 40 packs as 40 shl
                // 32.
                val packed = (alignment.a(0, (size.a shr 32).toInt(), direction).toLong() shl 32) or (0L and 0xffffffffL)
                f3.j_2(packed)
            }
            16 -> {
                val alignment = captured as k1.h_2
                val size = p1 as f3.l_2
                // x is 0 and the aligned y fills the low 32 bits, so only vertical alignment
                // applies.
                val packed = (0L shl 32) or (alignment.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                f3.j_2(packed)
            }
            17 -> {
                val alignment = captured as k1.e_2
                val size = p1 as f3.l_2
                val direction = p2 as f3.m_2
                f3.j_2(alignment.a(0L, size.a, direction))
            }
            18 -> {
                val content = captured as x9_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    v9_2.j(content, null, null, 0, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val arrangement = captured as v.f_2
                val density = p1 as f3.c_2
                val constraints = p2 as f3.a_2
                // An unbounded width cannot be split into columns, so it is reported before
                // measuring.
                if (f3.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    u.b_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val gridWidth = f3.a_2.h(constraints.a)
                // Spacing is converted with density and subtracted twice, once for each gap
                // between three columns.
                val availableWidth = gridWidth - density.e0(arrangement.a()) * 2
                val cellWidth = availableWidth / 3
                // The remainder goes one pixel each to the first columns. Example: 980 available
                // gives 327, 327, 326.
                val remainder = availableWidth % 3
                val sizes = ArrayList<Int>(3)
                for (i in 0 until 3) {
                    sizes.add((if (i < remainder) 1 else 0) + cellWidth)
                }
                val sizesArray = sizes.toIntArray()
                val positions = IntArray(sizesArray.size)
                // Positions are always laid out left to right, whatever the real layout direction.
                arrangement.b(density, gridWidth, sizesArray, f3.m_2.Ltr, positions)
                d6.u_2(7, sizesArray, positions)
            }
            20 -> {
                val state = captured as g1.l_2
                if (p2 is y0.j_2) {
                    var scopes = state.h
                    // The scope set is created lazily on the first scope and kept on the state.
                    if (scopes == null) {
                        scopes = j0_2()
                        state.h = scopes
                    }
                    scopes.j(p2)
                    state.f.c(p2)
                }
                if (p2 is y1_2) {
                    state.e(p2)
                }
                if (p2 is s1_2) {
                    p2.d()
                }
                Unit
            }
            21 -> {
                val recomposer = captured as w1_2
                val set = p1 as Set<*>
                var continuation: Any? = null
                synchronized(recomposer.c) {
                    // Changes are collected only while the recomposer state is at least Idle;
                    // otherwise the set is dropped.
                    if ((recomposer.u.value as t1_2).compareTo(t1_2.Idle) >= 0) {
                        val pending = recomposer.h
                        if (set is a1.i_2) {
                            val scatter = set.B
                            val elements = scatter.b
                            val metadata = scatter.a
                            val lastIndex = metadata.size - 2
                            // Walks the metadata groups and visits every occupied slot.
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                        // Each metadata long covers 8 slots; the last group visits
                                        // 7. Example: when i equals lastIndex, i - lastIndex is 0,
                                        // its inverse shifted right by 31 is 1, and count is 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A slot byte below 128 marks an occupied slot; after
                                            // each check the next byte is shifted down.
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // Elements of type i1.b0_2 are queued only when they
                                                // pass check 1; all other elements are always
                                                // queued.
                                                if (element !is i1.b0_2 || element.c(1)) {
                                                    pending.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A partial group is the last one, so the walk ends there.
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
                            for (element in set) {
                                if (element is i1.b0_2 && !element.c(1)) {
                                    continue
                                }
                                pending.a(element)
                            }
                        }
                        // Taken under the lock, but resumed only after the lock is released, so
                        // resumed work does not run while holding it.
                        continuation = recomposer.w()
                    }
                }
                if (continuation != null) {
                    (continuation as c8.k_2).resumeWith(Unit)
                }
                Unit
            }
            22 -> {
                // The whole set is sent at most once, at the first element that passes check 4 or
                // is not of type i1.b0_2; sets with no such element send nothing.
                val channel: e8.y_2 = captured as e8.h_2
                val set = p1 as Set<*>
                if (set is a1.i_2) {
                    val scatter = set.B
                    val elements = scatter.b
                    val metadata = scatter.a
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
                                        if (element !is i1.b0_2 || element.c(4)) {
                                            channel.k(set)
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
                    return Unit
                }
                for (element in set) {
                    if (element is i1.b0_2 && !element.c(4)) {
                        continue
                    }
                    channel.k(set)
                    return Unit
                }
                Unit
            }
            23 -> {
                val chars = captured as CharArray
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                // Matching is case-sensitive and always reports a length of 1.
                val index = text.indexOfAny(chars, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }
            else -> {
                val strings = captured as List<*>
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                var index = 0
                val found: Pair<Int, String>? = run {
                    // A single string uses indexOf directly from startIndex.
                    if (strings.size == 1) {
                        val single = strings.single() as String
                        val position = text.indexOf(single, startIndex)
                        if (position >= 0) Pair(position, single) else null
                    } else {
                        // A negative startIndex leaves the scan starting at 0.
                        if (startIndex >= 0) {
                            index = startIndex
                        }
                        // Positions run up to text.length inclusive, and each position is checked
                        // before the next one.
                        val indices = IntRange(index, text.length)
                        val step = indices.step
                        val last = indices.last
                        if (text is String) {
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                while (true) {
                                    // At each position the first string in list order wins, even
                                    // if a later one is longer.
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
                // Returns the match position and the length of the matched string, or null when
                // nothing matches.
                if (found != null) Pair(found.first, found.second.length) else null
            }
        }
    }
}
