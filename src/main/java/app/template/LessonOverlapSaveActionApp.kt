/*
 * Saves an edited lesson time as a resumable suspend body. The constructor stores the repository,
 * the lesson, the context, onSaved and three Compose states in untyped fields. invoke calls create
 * for a fresh instance, so every run starts with label 0, and then runs invokeSuspend. The first
 * pass copies the lesson with the start and end text from the two states, sets label to 1 and
 * calls saveLessonTime. If that call suspends, the pass returns, and the resumed pass picks up the
 * returned id at label 1. Both passes then end the same way: log, refresh the widgets and call
 * onSaved, or write a localized error text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.template

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.db.LessonTime
import app.db.ScheduleRepository
import app.schedule.util.WidgetRefresher
import com.star.schedule.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's body of the merged [LessonOverlapSaveAction] (kind 4, moved here; that class stays out
 * of the build): the edit-lesson-time sheet's save (update one lesson time, refresh the widgets,
 * onSaved, or an error text).
 */
class LessonOverlapSaveActionApp : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * label is 0 before the first run and is set just before each suspending call. It tells the
     * resumed body where to continue.
     */
    @JvmField var label: Int = 0
    @JvmField val kind: Int
    /**
     * The captures sit in untyped fields. carried holds the repository, spilled the unedited
     * lesson, payload the context, resolver onSaved, target and partner the start and end text
     * states, and source the error state. create and invokeSuspend cast each field back to its
     * type.
     */
    @JvmField var resolver: Any? = null
    @JvmField var target: Any? = null
    @JvmField var partner: Any? = null
    @JvmField var source: Any? = null
    @JvmField val payload: Any?
    @JvmField var carried: Any? = null
    @JvmField var spilled: Any? = null

    // Calls a suspend function with this task as its continuation: returns COROUTINE_SUSPENDED or the result.
    private fun call(body: suspend () -> Any?): Any? = body.startCoroutineUninterceptedOrReturn(this)

    /**
     * The arity 2 given to SuspendLambda matches Function2, which takes the scope and the
     * continuation. completion may be null.
     */
    constructor(
        repository: ScheduleRepository,
        lesson: LessonTime,
        context: Context,
        onSaved: () -> Unit,
        startState: MutableState<*>,
        endState: MutableState<*>,
        errorState: MutableState<*>,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        kind = 4
        carried = repository
        spilled = lesson
        payload = context
        resolver = onSaved
        target = startState
        partner = endState
        source = errorState
    }

    /**
     * value is ignored. Each run gets a new instance built from the same captures, with label back
     * at 0, so resuming one run never moves another.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LessonOverlapSaveActionApp(
            carried as ScheduleRepository,
            spilled as LessonTime,
            payload as Context,
            resolver as () -> Unit,
            target as MutableState<*>,
            partner as MutableState<*>,
            source as MutableState<*>,
            completion
        ) as Continuation<Unit>

    /**
     * Casting p1 to CoroutineScope only checks the argument's type. The fresh instance starts with
     * success(Unit) as its resume value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as LessonOverlapSaveActionApp).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The context is read before branching because both the success path and the error path
        // need it.
        val context = payload as Context
        val suspended = COROUTINE_SUSPENDED
        val resumedAt = label
        var error: Exception? = null
        var id: Any? = null
        if (resumedAt != 0) {
            if (resumedAt != 1) {
                // Only labels 0 and 1 exist. Any other value reaching this point throws.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // When the save fails after suspending, the failure arrives inside result.
                // getOrThrow rethrows it here, and it takes the same error path as a failure
                // thrown before suspending.
                id = result.getOrThrow()
            } catch (e: Exception) {
                error = e
            }
        } else {
            // On the first pass result is success(Unit). This rethrows only a failure that was
            // passed in.
            result.getOrThrow()
            // Only Exception is caught, so Errors propagate without setting the error
            // state.
            try {
                val repository = carried as ScheduleRepository
                // copy keeps every other field of the stored lesson and replaces only the two
                // times. For example, states holding "08:00" and "08:45" become the new start and
                // end. A state value that is not a String throws ClassCastException, and the catch
                // below turns it into the error text.
                val lesson = (spilled as LessonTime).copy(
                    startTime = (target as MutableState<*>).value as String,
                    endTime = (partner as MutableState<*>).value as String
                )
                // label is set before the call, so a later resumption enters the resumedAt == 1
                // branch and reads the id from result.
                label = 1
                // The save runs in a transaction of the repository's database. On resumption its
                // result arrives as id, and id is logged as a number.
                id = call { repository.saveLessonTime(lesson, false) }
                // If the save finishes without suspending, id already holds its result and
                // execution falls through to the shared ending.
                if (id === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                error = e
            }
        }
        // Logging, starting the widget refresh and the onSaved callback share the same catch. A
        // failure in any of them is reported like a failed save. The refresh itself is only
        // launched, so onSaved does not wait for it.
        if (error == null) {
            try {
                // If the id is not a Number, the cast throws. That exception lands in the catch
                // below, so widgets are not refreshed and onSaved is not called.
                Log.d(
                    "EditLessonTimeSheet",
                    "\u66f4\u65b0\u8bfe\u7a0b\u65f6\u95f4\u6210\u529f\uff0cID: " + (id as Number).toLong()
                )
                // A new scope is created for each save and is not a child of this coroutine, so
                // the refresh outlives this body's completion.
                CoroutineScope(Dispatchers.Main).launch { WidgetRefresher.refresh(context) }
                (resolver as () -> Unit).invoke()
            } catch (e: Exception) {
                error = e
            }
        }
        if (error != null) {
            // The error is logged under the same tag as the success line before the user sees it.
            Log.e("EditLessonTimeSheet", "\u66f4\u65b0\u8bfe\u7a0b\u65f6\u95f4\u5931\u8d25", error)
            val errorState = source as MutableState<String>
            val message = error.message
            // A null message is formatted as an empty reason, so the error state always
            // receives a string.
            val string = context.getString(R.string.error_save_failed_with_reason, message ?: "")
            // For an exception whose message is "disk full", the error state receives the
            // save-failed text formatted with that reason.
            errorState.value = string
        }
        // Failures surface only through the error state. The caller receives Unit whenever the
        // body completes.
        return Unit
    }
}
