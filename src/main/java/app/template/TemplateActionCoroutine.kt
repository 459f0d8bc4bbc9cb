/*
 * Packs several coroutine bodies into one suspend function object, with their captured values held
 * in six untyped slots. Each secondary constructor either fixes the kind or takes it as a
 * parameter, and places its arguments into particular slots. invoke then casts those slots back
 * according to the kind. The bodies cover waiting for one recomposition while tracking progress,
 * replaying animation targets from a channel, running a block under a mutation lock, hosting
 * recovery content, and delegating timetable save and import actions.
 */
package app.template

import actions.StopAnimation
import android.content.Context
import android.view.View
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import animation.AnimatedValue
import animation.InterruptedMutationException
import animation.Mutation
import animation.MutationLock
import animation.MutationPriority
import composable.ComposableBlock
import data.RepositoryUpdate
import app.db.ScheduleRepository
import app.db.Timetable
import app.schedule.ui.importFromWakeUp
import app.schedule.ui.importFromXls
import app.schedule.ui.saveTimetableAsTemplate
import effects.ProgressCollector
import hosting.HostCoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import motion.AnimateToTarget
import persistence.Transactions
import recovery.RecompositionErrorHandler
import recovery.RecoveryContent
import runtime.ContentHost
import runtime.RecomposeRunner
import timetable.AnimateWithSpec

// Runs one of several coroutine bodies; [kind] selects the body and how the captured values are read.
class TemplateActionCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?
) : suspend (CoroutineScope) -> Any? {

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: MutableState<*>,
        sixth: MutableState<*>,
        kind: Int
    ) : this(kind, first, second, third, fourth, fifth, sixth)

    /**
     * Leaves the first two slots null, so it only suits kinds whose bodies read from the third
     * slot onward, such as kind 1.
     */
    constructor(
        third: Any?,
        animatedValue: AnimatedValue,
        fifth: Any?,
        sixth: Any?,
        kind: Int
    ) : this(kind, null, null, third, animatedValue, fifth, sixth)

    /**
     * Fixes kind 0 and places the ref in the second slot, the runner third, the owner fourth, the
     * observer fifth and the view sixth.
     */
    constructor(
        holderRef: Ref.ObjectRef<*>,
        runner: RecomposeRunner,
        lifecycleOwner: LifecycleOwner,
        observer: TemplateObserver,
        view: View
    ) : this(0, null, holderRef, runner, lifecycleOwner, observer, view)

    /**
     * Fixes kind 2, with the lock in the fifth slot and the block in the sixth.
     */
    constructor(
        lock: MutationLock,
        block: suspend () -> Any?
    ) : this(2, null, null, null, null, lock, block)

    /**
     * Fixes kind 3; the slot order differs from the parameter order, with the runner third and the
     * handler fourth.
     */
    constructor(
        host: ContentHost,
        handler: RecompositionErrorHandler,
        context: Context,
        runner: RecomposeRunner,
        hostScope: HostCoroutineScope
    ) : this(3, null, host, runner, handler, context, hostScope)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            val lifecycleOwner = fourth as LifecycleOwner
            val observer = fifth as TemplateObserver
            // Declared outside try so that finally can cancel the collector whether awaitOnce
            // returns, throws or is cancelled.
            var progressJob: Job? = null
            try {
                val holder = (second as Ref.ObjectRef<*>).element as ProgressHolder?
                if (holder != null) {
                    val scaleState = ScrollStateSource.get((sixth as View).context.applicationContext)
                    // Seeds the holder with the current value before the collector is launched.
                    holder.progress.set((scaleState.value as Number).toFloat())
                    progressJob = scope.launch(block = ProgressCollector(scaleState, holder, 17))
                }
                (third as RecomposeRunner).awaitOnce()
            } finally {
                progressJob?.cancel()
                // The observer is removed on every exit path, including cancellation.
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
            Unit
        }

        1 -> {
            val channel = third as ReceiveChannel<*>
            for (value in channel) {
                // Skip ahead to the newest queued value if one is already waiting
                val target = channel.tryReceive().getOrNull() ?: value
                // Each target starts its own animation coroutine in this scope. If values 1 and 2
                // are both queued, the loop reads 1 and tryReceive takes 2, so only one launch is
                // made, animating to 2.
                scope.launch(
                    block = AnimateToTarget(
                        target,
                        fourth as AnimatedValue,
                        fifth as MutableState<*>,
                        sixth as MutableState<*>,
                        10
                    )
                )
            }
            // Reached only once the channel is closed.
            Unit
        }

        2 -> {
            val lock = fifth as MutationLock
            // The mutation wraps this coroutine's own Job; the !! throws if the scope carries no
            // Job.
            val mutation = Mutation(scope.coroutineContext[Job]!!)
            val current = lock.current
            var previous: Mutation?
            do {
                previous = current.get() as Mutation?
                if (previous != null) {
                    val priority = MutationPriority.Default
                    if (priority < priority) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                }
            } while (!current.compareAndSet(previous, mutation))
            // The displaced mutation's job is cancelled after the swap, so the newest caller takes
            // over. The mutex then makes it wait until the cancelled holder releases the lock.
            previous?.job?.cancel(InterruptedMutationException("Mutation interrupted"))
            lock.mutex.withLock {
                try {
                    (sixth as suspend () -> Any?).invoke()
                } finally {
                    // Clears the slot only if it still holds this mutation, so a newer mutation
                    // that has already replaced it stays recorded.
                    lock.current.compareAndSet(mutation, null)
                }
            }
        }

        3 -> {
            val context = fifth as Context
            val handler = fourth as RecompositionErrorHandler
            try {
                val host = second as ContentHost
                host.setContent(ComposableBlock(-650544734, RecoveryContent(context, handler), true))
                (third as RecomposeRunner).awaitOnce()
            } catch (e: CancellationException) {
                // Cancellation ends the coroutine quietly
            } catch (e: Throwable) {
                // The failure flag is set before reporting and before the host scope is cancelled
                // with the error as its cause.
                handler.failed.set(true)
                handler.report(context, e)
                (sixth as HostCoroutineScope).cancel(CancellationException("Error in recomposition coroutine", e))
            }
            Unit
        }

        4 -> {
            // Kinds 4 and 6 and the fallback delegate to top-level functions and return whatever
            // those calls return.
            saveTimetableAsTemplate(first as Context, second as String, third as ScheduleRepository, fourth as Timetable,
                fifth as MutableState<Boolean>, sixth as MutableState<String?>)
        }

        6 -> {
            importFromWakeUp(first as String, second as ScheduleRepository, third as Context, fourth as () -> Unit,
                fifth as MutableState<String?>, sixth as MutableState<Boolean?>)
        }

        else -> {
            // Every kind not matched above ends here.
            importFromXls(first as Context, second as ScheduleRepository, third as () -> Unit, fourth as MutableState<*>,
                fifth as MutableState<String?>, sixth as MutableState<Boolean?>)
        }
    }
}
