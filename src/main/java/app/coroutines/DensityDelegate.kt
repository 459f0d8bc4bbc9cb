/*
 * Acts as a Density that forwards most conversions to the wrapped density, and also serves as a
 * continuation for a suspended caller. setStateAndAwait records the requested pass and stores the
 * caller's continuation as waiter, so other code can resume it later. awaitWithTimeout runs a
 * block alongside a launched timeout job that is cancelled however the block ends. When this
 * object is resumed, it first removes itself from the density's reader under its lock and then
 * passes the result on to resultContinuation.
 */
package app.coroutines

import app.node.ComposeScope
import app.template.LayoutConfig
import app.units.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DensityDelegate(
    @JvmField val density: ImportRepository,
    @JvmField val resultContinuation: CancellableContinuation<Any?>,
) : Density, Continuation<Any?> {
    @JvmField
    var waiter: CancellableContinuation<Any?>? = null
    @JvmField
    var state = EventPass.Main
    /**
     * The context is EmptyCoroutineContext, so resuming this continuation adds no dispatcher or
     * job of its own.
     */
    @JvmField
    val emptyContext: CoroutineContext = EmptyCoroutineContext
    @JvmField
    val densityCopy = density

    override fun dpToSize(dp: Float): Long {
        return densityCopy.dpToSize(dp)
    }

    override fun intToDp(px: Int): Float {
        return densityCopy.intToDp(px)
    }

    /**
     * Unlike the neighbouring forwarding methods, this one and toPx compute directly from the
     * density. At density 2, toPx(10) is 20 and fromDensity(10) is 5.
     */
    override fun fromDensity(dp: Float): Float {
        return dp / densityCopy.getDensity()
    }

    override fun getFontScale(): Float {
        return densityCopy.getFontScale()
    }

    override fun toPx(dp: Float): Float {
        return densityCopy.getDensity() * dp
    }

    override fun roundPackedToPx(packed: Long): Int {
        return densityCopy.roundPackedToPx(packed)
    }

    override fun getDensity(): Float {
        return densityCopy.getDensity()
    }

    suspend fun setStateAndAwait(newState: EventPass): Any? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            state = newState
            waiter = continuation
        }
    }

    // Half of the amount by which the minimum size exceeds the node size, packed per axis.
    fun getSizeDifferenceHalf(): Long {
        // The minimum size is converted to packed float pixels, while the node size is packed
        // ints. For example, a minimum width of 48 against a node width of 40 gives deltaX 8 and a
        // half of 4, and a node taller than the minimum clamps deltaY to 0.
        val owner = ComposeScope.ownerOf(density)
        val layoutConfig = owner.layoutConfig
        val minimumSize = layoutConfig.minimumSize()
        val packedSize = density.packedToPxSize(minimumSize)
        val size = density.size
        val width = Float.fromBits((packedSize shr 32).toInt())
        val deltaX = max(0f, width - (size shr 32).toInt())
        val height = Float.fromBits((packedSize and 0xffffffffL).toInt())
        val deltaY = max(0f, height - (size and 0xffffffffL).toInt())
        return (deltaX / 2.0f).toRawBits().toLong() shl 32 or ((deltaY / 2.0f).toRawBits().toLong() and 0xffffffffL)
    }

    override fun roundDpToPx(dp: Float): Int {
        return densityCopy.roundDpToPx(dp)
    }

    override val context: CoroutineContext
        get() = emptyContext

    fun getLayoutConfig(): LayoutConfig {
        val owner = ComposeScope.ownerOf(density)
        return owner.layoutConfig
    }

    override fun packedToPxSize(packed: Long): Long {
        return densityCopy.packedToPxSize(packed)
    }

    suspend fun awaitWithTimeout(
        timeout: Long,
        block: suspend DensityDelegate.() -> Any?,
    ): Any? {
        // A non-positive timeout fails the pending waiter right away.
        if (timeout <= 0L) {
            // The block below still runs after the waiter has been failed with
            // AwaitTimeoutException carrying the timeout.
            waiter?.resumeWith(Result.failure(AwaitTimeoutException(timeout)))
        }
        val job = density.coroutineScope.launch(block = OperationParams(timeout, this, null))
        try {
            return block(this)
        } finally {
            // The timeout job is cancelled with ErrorCode whether the block returns or throws, so
            // it never outlives this call.
            job.cancel(ErrorCode)
        }
    }

    override fun packedToEm(packed: Long): Float {
        return densityCopy.packedToEm(packed)
    }

    override fun spToSize(sp: Float): Long {
        return densityCopy.spToSize(sp)
    }

    override fun packedPxToDp(packed: Long): Float {
        return densityCopy.packedPxToDp(packed)
    }

    override fun resumeWith(result: Result<Any?>) {
        synchronized(density.lock) {
            // Removal happens under density.lock before resuming, so the reader no longer lists
            // this delegate by the time resultContinuation continues.
            density.reader.remove(this)
        }
        resultContinuation.resumeWith(result)
    }

    override fun packedToSp(packed: Long): Float {
        return densityCopy.packedToSp(packed)
    }
}
