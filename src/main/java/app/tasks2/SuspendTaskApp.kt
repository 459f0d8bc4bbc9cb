/*
 * Runs several short coroutine bodies chosen by kind, each as an explicit state machine over
 * label. The kinds that suspend set label to 1 before their suspending call and return
 * COROUTINE_SUSPENDED, and the resumed pass reads the outcome of the call from result. Kind 13
 * never suspends and instead launches two fade animations in the scope passed as value. Arguments
 * arrive untyped in value, first and second and are cast back per kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.tasks2

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.room.util.performInTransactionSuspending
import app.db.LessonTimeTemplate
import app.db.LongPairInvoker
import app.db.ScheduleRepository
import app.db.Timetable
import app.schedule.IoTask
import app.schedule.ui.FadeAnimationCoroutine
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's bodies of the merged [SuspendTask] (moved here; that class stays out of the build):
 * 8 deletes a day note, 9 loads the background bitmap, 12 applies a lesson-time template to a
 * timetable, 13 starts a card's entry animation. [label] holds the resume point (kind 13: the index).
 */
class SuspendTaskApp : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField var label: Int = 0
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField var value: Any? = null

    // Calls a suspend function with this task as its continuation: returns COROUTINE_SUSPENDED or the result.
    private fun call(body: suspend () -> Any?): Any? = body.startCoroutineUninterceptedOrReturn(this)

    /**
     * This constructor serves kind 13: label is the index that sets the stagger, and the two
     * animatables are the values that fade.
     */
    constructor(label: Int, first: Animatable<Float, AnimationVector1D>, second: Animatable<Float, AnimationVector1D>, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        this.kind = 13
        this.label = label
        this.first = first
        this.second = second
    }

    /**
     * This constructor serves every other kind, and label starts at 0, the first-pass state.
     */
    constructor(value: Any?, first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.value = value
        this.first = first
        this.second = second
    }

    /** Kind 13 keeps its label, since there it carries data rather than a resume point. */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            13 -> {
                // value here is the CoroutineScope that the animations are launched in.
                val task = SuspendTaskApp(label, first as Animatable<Float, AnimationVector1D>, second as Animatable<Float, AnimationVector1D>, completion)
                task.value = value
                return task as Continuation<Unit>
            }
            else -> return SuspendTaskApp(this.value, first, second, completion, kind) as Continuation<Unit>
        }
    }

    /**
     * Builds a fresh task and runs its first pass at once, returning Unit or COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as SuspendTaskApp).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any? = COROUTINE_SUSPENDED
        // Kinds 8, 9 and 12 share the same suspend-and-resume pattern, and any other kind, not
        // only 13, is handled by the animation branch.
        when (kind) {
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = value as ScheduleRepository
                        val id = this.first as Long
                        val date = this.second as LocalDate
                        // label is set before the call, so a resume after suspension goes to label
                        // 1 and does not delete again.
                        label = 1
                        if (call { repository.deleteDayNote(id, date) } === suspended) return suspended
                    }
                    // A failed delete arrives here, and getOrThrow rethrows it to the caller's
                    // coroutine.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = Dispatchers.IO
                        val holder = value as MutableState<*>
                        val activity = this.first as Activity
                        val task = IoTask(holder, activity, null, 4)
                        label = 1
                        // The bitmap is produced on the IO pool, off the caller's thread.
                        outcome = call { withContext(dispatcher, task) }
                        if (outcome === suspended) return suspended
                    }
                    // The outcome may be null, and it is written as it is, so a null result clears
                    // any earlier bitmap in second.
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (this.second as MutableState<Bitmap?>).value = outcome as Bitmap?
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = value as ScheduleRepository
                        // Only the ids of the timetable and the template are passed on to the
                        // invoker.
                        val timetableId = (first as Timetable).id
                        val templateId = (second as LessonTimeTemplate).id
                        label = 1
                        // Runs the template application inside one Room transaction, so its writes
                        // are committed together or rolled back together.
                        if (call { performInTransactionSuspending(repository.database,
                                LongPairInvoker(repository, timetableId, templateId) as suspend () -> Any?
                            ) } === suspended
                        ) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val scope = value as CoroutineScope
                result.getOrThrow()
                // The stagger grows by 40 per step and is capped at 240, so label 3 gives 120
                // while label 6 and above all give 240.
                val duration = if (label * 40 > 240) 240 else label * 40
                // Both animations get the same duration value and are launched without being
                // awaited, so this body returns Unit at once while they run in scope.
                scope.launch(block = FadeAnimationCoroutine(first as Animatable<Float, AnimationVector1D>, duration, 0))
                scope.launch(block = FadeAnimationCoroutine(second as Animatable<Float, AnimationVector1D>, duration, 1))
                return Unit
            }
        }
    }
}
