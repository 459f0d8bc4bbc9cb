/*
 * Packs several unrelated callbacks into one function object: the constructors store up to five
 * captured values in first through fifth plus caseIndex, and invoke casts them back and applies
 * them to its argument. Branches register a key and deliver results waiting for it, draw a cursor
 * line, copy text-field inputs onto a target, merge an event into running totals, and launch
 * coroutines. Each branch expects a fixed slot layout, so a value placed in the wrong slot fails
 * with ClassCastException only when invoked.
 */
package app.compose

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import app.files.FileRequestListener
import app.files.PendingFileRequest
import app.util.SavedOptions
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SuspendTask : (Any?) -> Any? {
    /**
     * Picks the invoke branch; 0 to 4 and 6 have their own, and every other value, 5 and 7
     * included, runs the last one.
     */
    val caseIndex: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        scope: CoroutineScope,
        json: q8.c_2,
        context: Context,
        firstState: y0.a1_2,
        secondState: y0.a1_2,
    ) {
        // The final branch reads firstState from fifth and secondState from fourth, so these two
        // assignments must keep these slots.
        caseIndex = 7
        first = scope
        second = json
        third = context
        fifth = firstState
        fourth = secondState
    }

    constructor(
        scope: CoroutineScope,
        state: y0.a1_2,
        second: Any?,
        third: Any?,
        fourth: Any?,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        first = scope
        fifth = state
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val holder = first as c.a_2
                val registry = second as b.m_2
                val key = third as String
                val contract = fourth as a.a_2
                val currentOnResult = fifth as y0.a1_2
                // onResult is the same currentOnResult read back through payload, and its value is
                // read at each delivery, so results reach whatever callback it holds at that
                // moment.
                val callback = CoilListenerFactory(0, currentOnResult)
                val onResult = callback.payload as y0.q2_2
                val pendingResults = registry.g
                val rcToKey = registry.a
                val parsedPendingResults = registry.f
                val keyToRc = registry.b
                // A key without a request code gets the first random code not already in
                // registry.a, stored both ways in registry.a and registry.b; a key that already
                // has one keeps it.
                if (keyToRc[key] == null) {
                    // First random request code that is not taken yet
                    val requestCode = generateSequence(LazyProvider(6) as () -> Int)
                        .first { !rcToKey.containsKey(it) }
                    rcToKey[requestCode] = key
                    keyToRc[key] = requestCode
                }
                registry.e[key] = e.c_2(callback, contract)
                // A parsed result is removed before delivery, so it is handed over only once.
                if (parsedPendingResults.containsKey(key)) {
                    val parsed = parsedPendingResults[key]
                    parsedPendingResults.remove(key)
                    (onResult.value as (Any?) -> Any?)(parsed)
                }
                // API 34 and newer use the typed getParcelable; older versions read untyped and
                // keep the value only if it is an e.b_2, so both paths yield null or an e.b_2.
                val parcelable: Any? = if (Build.VERSION.SDK_INT >= 34) {
                    pendingResults.getParcelable(key, e.b_2::class.java)
                } else {
                    val stored: Parcelable? = pendingResults.getParcelable(key)
                    if (e.b_2::class.java.isInstance(stored)) stored else null
                }
                val result = parcelable as e.b_2?
                if (result != null) {
                    pendingResults.remove(key)
                    val resultCode = result.B
                    val parsed = contract.Z(result.L, resultCode)
                    (onResult.value as (Any?) -> Any?)(parsed)
                }
                // holder.a is set after waiting results are delivered; c.e_2(0, holder) supplies
                // the branch's value.
                holder.a = e.d_2(registry, key, contract)
                c.e_2(0, holder)
            }

            1 -> {
                val cursorAnimation = first as m0.f_2
                val offsetMapping = second as y2.p_2
                val textValue = third as y2.w_2
                val fieldState = fourth as d0.a1_2
                val brush = fifth as r1.q0
                val drawScope = value as i2.l0_2
                drawScope.b()
                val canvasScope = drawScope.B
                val alpha = cursorAnimation.c.g()
                // An alpha of exactly 0 skips drawing entirely; the branch still returns Unit.
                if (alpha != 0.0f) {
                    val selection = textValue.b
                    val offset = offsetMapping.s((selection shr 32).toInt())
                    val layoutResult = fieldState.d()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.c(offset)
                    } else {
                        q1.c_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // Width is floored with a minimum of 1: 2.7 gives 2, 0.4 gives 1.
                    var width = floor(drawScope.V(d0.j1_2.a))
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val halfWidth = width / 2
                    // left is capped at the canvas width, read from the upper 32 bits of
                    // canvasScope.c(), minus halfWidth, then raised to at least halfWidth, so a
                    // canvas narrower than the line keeps it at halfWidth. Example: width 2,
                    // canvas 100, rectangle left 99.5 gives 100.5, capped to 99.
                    var left = cursorRect.a + halfWidth
                    val maxLeft = Float.fromBits((canvasScope.c() shr 32).toInt()) - halfWidth
                    if (left > maxLeft) {
                        left = maxLeft
                    }
                    var centerX = halfWidth
                    if (!(left < halfWidth)) {
                        centerX = left
                    }
                    // Odd widths sit on a half pixel and even widths on a whole one: width 3 at
                    // 10.2 gives 10.5, width 2 at 10.6 gives 11.
                    val lineX = if (width.toInt() % 2 == 1) {
                        floor(centerX) + 0.5f
                    } else {
                        Math.rint(centerX.toDouble()).toFloat()
                    }
                    val top = cursorRect.b
                    // x's float bits go in the upper 32 bits and y's in the lower 32; the mask
                    // stops a negative y's sign bits spilling over x.
                    val start = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.d
                    val end = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.B.c
                    var paint = canvasScope.T
                    if (paint == null) {
                        paint = r1.k0_2.h()
                        paint.l(1)
                        canvasScope.T = paint
                    }
                    // Paint is created and cached in canvasScope.T once; each property below is
                    // written only when it differs from the wanted value.
                    val frameworkPaint = paint.a
                    brush.a(alpha, canvasScope.c(), paint)
                    if (paint.d != null) {
                        paint.f(null)
                    }
                    if (paint.b != 3) {
                        paint.d(3)
                    }
                    if (frameworkPaint.strokeWidth != width) {
                        paint.k(width)
                    }
                    if (frameworkPaint.strokeMiter != 4.0f) {
                        frameworkPaint.strokeMiter = 4.0f
                    }
                    if (paint.a() != 0) {
                        paint.i(0)
                    }
                    if (paint.b() != 0) {
                        paint.j(0)
                    }
                    if (!frameworkPaint.isFilterBitmap) {
                        paint.g(1)
                    }
                    canvas.C(start, end, paint)
                }
                Unit
            }

            // Copies the captured inputs onto the target; when source.a is null, target.e,
            // target.f and target.g are all set to null.
            2 -> {
                val textValue = first as y2.w_2
                val source = second as m0.b_2
                val imeOptions = third as y2.k_2
                val textState = fourth as d0.i_2
                val onValueChange = fifth as (Any?) -> Any?
                val target = value as m0.o_2
                val node = source.a
                target.h = textValue
                target.i = imeOptions
                target.c = textState
                target.d = onValueChange
                target.e = node?.L
                target.f = node?.R
                target.g = if (node != null) i2.f_2.i(node, j2.q1_2.s) as j2.t2_2 else null
                Unit
            }

            // Returns whether r.a1_2.d produced an event; only then is it passed to node.e, merged
            // into previous, used to recompute consumed, and changed set to the negation of
            // r.u0_2.a on consumed minus delta.
            3 -> {
                val node = first as r.a1_2
                val previous = second as Ref.ObjectRef<Any?>
                val consumed = third as Ref.FloatRef
                val logic = fourth as r.x1_2
                val changed = fifth as Ref.BooleanRef
                val delta = value as Float
                val event = r.a1_2.d(node.e)
                if (event != null) {
                    node.e(event)
                    val merged = (previous.element as r.v0_2).a(event)
                    previous.element = merged
                    consumed.element = logic.g(logic.e(merged.a))
                    changed.element = !r.u0_2.a(consumed.element - delta)
                }
                event != null
            }

            4 -> {
                val scope = first as CoroutineScope
                val flagState = fifth as y0.a1_2
                val listState = second as x.u_2
                val range = third as IntRange
                val otherState = fourth as v0.a0_2
                val index = value as Int
                // The flag flips synchronously before launch, so it changes even if the launched
                // work has not yet run.
                flagState.value = !(flagState.value as Boolean)
                scope.launch(
                    block = g8.n_2(listState, index, range, otherState, null, 2) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }

            6 -> {
                val scope = first as CoroutineScope
                val pendingState = fifth as y0.a1_2
                val optionsState = second as y0.a1_2
                val context = third as Context
                val listener = fourth as FileRequestListener
                val uri = value as Uri?
                val pending = pendingState.value as PendingFileRequest?
                val options = optionsState.value as SavedOptions?
                pendingState.value = null
                // Launches only with both a uri and a pending request; options may be null.
                if (uri != null && pending != null) {
                    scope.launch(
                        block = a4.e_2(options, context, uri, pending, listener, null, 14) as suspend CoroutineScope.() -> Unit,
                    )
                }
                Unit
            }

            else -> {
                val scope = first as CoroutineScope
                val json = second as q8.c_2
                val context = third as Context
                val firstState = fifth as y0.a1_2
                val secondState = fourth as y0.a1_2
                val uri = value as Uri?
                if (uri != null) {
                    // Only a non-null uri launches work; either way the branch returns Unit.
                    scope.launch(
                        block = a4.e_2(json, context, uri, firstState, secondState, null, 12) as suspend CoroutineScope.() -> Unit,
                    )
                }
                Unit
            }
        }
    }
}
