/*
 * Runs many unrelated suspend blocks through one SuspendLambda class, where the kind fixed at
 * construction selects the body that invokeSuspend executes. A caller holds a template task. Each
 * invoke calls create, which uses rebuild to copy the captured values into a fresh task bound to
 * the new completion, and then starts its first step with a successful Unit. Every body is a small
 * state machine. label marks the suspension point, and first, second, third and spill carry the
 * captured inputs plus whatever a body must keep across a suspension. Suspend calls go through
 * call with the task itself as continuation, so a COROUTINE_SUSPENDED return ends the step and the
 * later resume enters invokeSuspend again with the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "DEPRECATION_ERROR", "DEPRECATION", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class, androidx.compose.ui.InternalComposeUiApi::class)

package app.dispatch

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.material3.internal.AnimatedShapeState
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.updateDisplayedMonth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.SessionMutex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.AppWidgetSession
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.isRealId
import androidx.glance.appwidget.runGlance
import androidx.glance.session.IdleEventBroadcastReceiver
import androidx.glance.session.TimeoutCancellationException
import androidx.glance.session.TimerScope
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.util.getCoroutineContext
import androidx.lifecycle.viewModelScope
import app.db.DatabaseHolder
import app.db.DayNote
import app.db.ScheduleRepository
import app.db.LessonTimeTemplate
import app.notification.ReminderFallbackTask
import app.reminder.CourseReminderNotifier
import app.schedule.ui.importRename
import app.settings.sync.ConflictPolicy
import app.settings.sync.LiveCapsuleSettingCoroutine
import app.settings.sync.ScheduleViewModel
import app.norvalio.LatestRelease
import app.template.ReleaseFetch
import app.update.DownloadIdle
import com.star.schedule.R
import com.star.schedule.db.AppDatabase_Impl
import java.time.LocalDate
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import live.LiveTemplate

/**
 * Several suspend blocks sharing one class; [kind] selects which body runs and
 * [first], [second], [third] and [spill] hold its captured values and saved state.
 */
class CoroutineTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on first entry and is set just before each
     * suspending call to the step that should run when the result comes back. The bodies reject
     * any other value with IllegalStateException, so label must be assigned before every call that
     * can suspend.
     */
    var label: Int = 0

    // Calls a suspend function with this task as its continuation: returns COROUTINE_SUSPENDED or the result.
    private fun call(body: suspend () -> Any?): Any? = body.startCoroutineUninterceptedOrReturn(this)
    /**
     * Fixed per instance. Values 0 to 27 have their own branches in rebuild and invokeSuspend. Any
     * other value reaches the template-import body, and rebuild creates those tasks with 28.
     */
    val kind: Int
    /**
     * first is mutable because several bodies reuse it as a save slot across a suspension, for
     * example the channel iterator, the shared ref of kind 2, the scale of kind 11 or the lock
     * owner of kind 12.
     */
    var first: Any? = null
    /**
     * second and third are set once by the constructors and never change. What they hold depends
     * on kind, and each body casts them to the types it expects.
     */
    val second: Any?
    val third: Any?
    var spill: Any? = null

    /**
     * Builds the kind 4 sharing body. The strategy goes in first, the upstream in second and the
     * target flow in third. The initial value, which may be NO_VALUE, goes in spill so that later
     * kind 3 handlers can restore or reset the replay cache.
     */
    constructor(started: SharingStarted, upstream: Flow<Any?>, state: MutableSharedFlow<Any?>, initial: Any?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 4
        first = started
        second = upstream
        third = state
        spill = initial
    }

    // Registers a broadcast receiver for the duration of the block and always unregisters it.
    private fun runWithReceiver(result: Result<Any?>): Any? {
        // For this body first is the context, spill the scope passed to invoke, second the block
        // to run and third the suspend callback for idle events.
        val context = first as Context
        val suspended = COROUTINE_SUSPENDED
        val receiver: IdleEventBroadcastReceiver
        var value: Any? = null
        // Label 1 means the block suspended and has now resumed. The receiver saved in spill is
        // unregistered whether the result is a value or an exception, and a failure is rethrown
        // after that.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            receiver = spill as IdleEventBroadcastReceiver
            try {
                value = result.getOrThrow()
            } catch (e: Throwable) {
                context.unregisterReceiver(receiver)
                throw e
            }
        } else {
            result.getOrThrow()
            val scope = spill as CoroutineScope
            val onIdle = third as suspend () -> Unit
            // Each idle broadcast only launches onIdle in the scope, so the receiver callback
            // itself returns at once and never suspends.
            val callback = { scope.launch { onIdle() }; Unit }
            receiver = IdleEventBroadcastReceiver(callback)
            context.registerReceiver(receiver, IdleEventBroadcastReceiver.filter)
            // From registration on, any exception unregisters the receiver before rethrowing,
            // whether it comes from checkIdleStatus or from starting the block.
            try {
                receiver.checkIdleStatus(context)
                // The receiver is stored in spill before the block starts, so the resumed step at
                // label 1 can unregister it.
                val block = second as suspend () -> Any?
                spill = receiver
                label = 1
                value = call { block() }
            } catch (e: Throwable) {
                context.unregisterReceiver(receiver)
                throw e
            }
            // While the block is suspended the receiver stays registered. It is removed only once
            // the block's value or failure arrives.
            if (value === suspended) {
                return suspended
            }
        }
        context.unregisterReceiver(receiver)
        return value
    }

    // Waits until the deadline has passed, then cancels the scope with a timeout.
    private fun waitUntilTimeout(result: Result<Any?>): Any? {
        // spill holds the timer scope passed to invoke, second the scope to cancel on expiry, and
        // third is used only for its hash code in the exception.
        val timeout = spill as TimerScope
        val suspended = COROUTINE_SUSPENDED
        val state = label
        // Labels 0 and 1 share one path. After a resumed delay the loop reads timeLeft again
        // instead of assuming the deadline has passed.
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        var outcome: Any?
        while (true) {
            // timeLeft is read on every pass, so a deadline pushed back during a delay leads to
            // another delay. For example, with 3 s left the task delays 3 s, finds 2 s more were
            // added, and delays again until the value is no longer positive.
            val remaining = timeout.timeLeft
            outcome = Unit
            if (!remaining.isPositive()) {
                break
            }
            label = 1
            // outcome becomes COROUTINE_SUSPENDED only when the delay suspended. A delay that
            // returns at once loops straight back to read the remaining time.
            val delayed = call { delay(remaining) }
            if (delayed === COROUTINE_SUSPENDED) {
                outcome = delayed
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        (second as CoroutineScope).cancel(TimeoutCancellationException("Timed out of executing block.", third.hashCode()))
        // Reached once no time is left. The scope in second has just been cancelled with a
        // TimeoutCancellationException that carries third's hash code, and the body itself
        // finishes with Unit.
        return outcome
    }

    // Shows the course reminder for the enabled timetable, or a fallback notification.
    private fun handleReminder(result: Result<Any?>): Any? {
        // first is the title, second the body and third the detail text, all nullable and passed
        // on unchanged to the notifier or fallback. spill is the context.
        val detail = third as String?
        val body = second as String?
        val title = first as String?
        val context = spill as Context
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val unit = Unit
        // Label 1 waits for the setting, 2 and 3 wait for the fallbacks for a missing or malformed
        // id, and 4 waits for the fallback that follows an exception.
        if (state < 0 || state > 4) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Label 4 resumes after the error fallback, outside the try, so a failure there propagates
        // instead of starting another fallback.
        if (state == 4) {
            result.getOrThrow()
            return unit
        }
        if (state == 0) {
            result.getOrThrow()
        }
        // Any Exception thrown while reading the setting, showing the reminder or resuming the
        // fallbacks at labels 2 and 3 is captured here and sent to the error fallback below.
        val error: Exception = try {
            var value: Any? = null
            if (state == 2 || state == 3) {
                result.getOrThrow()
                return unit
            }
            if (state == 1) {
                value = result.getOrThrow()
            } else {
                // first() takes only the current setting value and stops collecting, so later
                // changes to the setting do not affect this reminder.
                val setting = DatabaseHolder.db.scheduleDao().settingFlow("reminder_enabled_timetable")
                label = 1
                value = call { setting.first() }
                if (value === suspended) {
                    return suspended
                }
            }
            // A null or empty value takes the no-setting fallback. A value that is not a Long,
            // such as "abc", logs an error and takes the malformed fallback. A numeric value such
            // as "3" shows the course reminder directly, and the id itself is not passed to the
            // notifier.
            val enabledId = value as String?
            if (enabledId != null && enabledId.length != 0) {
                if (enabledId.toLongOrNull() == null) {
                    Log.e("UnifiedNotification",
                            "\u542f\u7528\u7684\u8bfe\u8868ID\u683c\u5f0f\u9519\u8bef: " + enabledId)
                    // Each fallback runs on Dispatchers.Main with the same texts. Only the last
                    // constructor argument differs: 1 here for a malformed id, 0 when no setting
                    // is found and 2 after an exception.
                    val fallback = ReminderFallbackTask(context, title, body, detail, null, 1)
                    label = 3
                    if (call { withContext(Dispatchers.Main, fallback) } === suspended) {
                        return suspended
                    }
                    return unit
                }
                CourseReminderNotifier(context).showReminder(title, body, detail)
                return unit
            }
            Log.w("UnifiedNotification", "\u672a\u627e\u5230\u542f\u7528\u7684\u8bfe\u8868\u63d0\u9192\u8bbe\u7f6e")
            val fallback = ReminderFallbackTask(context, title, body, detail, null, 0)
            label = 2
            if (call { withContext(Dispatchers.Main, fallback) } === suspended) {
                return suspended
            }
            return unit
        } catch (e: Exception) {
            e
        }
        // The caught exception is logged together with the message before the last fallback runs.
        Log.e("UnifiedNotification", "\u5904\u7406\u8bfe\u7a0b\u63d0\u9192\u65f6\u51fa\u9519", error)
        val fallback = ReminderFallbackTask(context, title, body, detail, null, 2)
        label = 4
        if (call { withContext(Dispatchers.Main, fallback) } !== suspended) {
            return unit
        }
        return suspended
    }

    // Reads background colour, template and icon path of the live capsule.
    private fun loadCapsuleStyle(result: Result<Any?>): Any? {
        // second is the repository. third is an icon path from the caller, and when it is non-null
        // the stored icon setting is not read at all.
        val dao = second as ScheduleRepository
        val suspended = COROUTINE_SUSPENDED
        val state = label
        // Labels 1, 2 and 3 resume after reading the colour, the template and the icon path.
        // Values read earlier are kept in spill (colour) and first (template).
        if (state < 0 || state > 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val backgroundColor: String?
        val template: String?
        var iconPath: String?
        if (state == 3) {
            template = first as String?
            backgroundColor = spill as String?
            iconPath = result.getOrThrow() as String?
        } else {
            val templateValue: Any?
            if (state == 2) {
                backgroundColor = spill as String?
                templateValue = result.getOrThrow()
            } else {
                // At label 1 the resumed result is the colour. At label 0 it is only checked, and
                // the colour is read just below.
                var colorValue: Any? = result.getOrThrow()
                if (state == 0) {
                    val setting = dao.settingFlow("live_capsule_bg_color")
                    label = 1
                    colorValue = call { setting.first() }
                    if (colorValue === suspended) {
                        return suspended
                    }
                }
                backgroundColor = colorValue as String?
                val setting = dao.settingFlow("flyme_live_template")
                // The colour is saved before the template read so that the step at label 2 can
                // take it from spill.
                spill = backgroundColor
                label = 2
                templateValue = call { setting.first() }
                if (templateValue === suspended) {
                    return suspended
                }
            }
            template = templateValue as String?
            iconPath = third as String?
            if (iconPath == null) {
                val setting = dao.settingFlow("live_capsule_icon_path")
                spill = backgroundColor
                first = template
                label = 3
                val pathValue = call { setting.first() }
                if (pathValue === suspended) {
                    return suspended
                }
                iconPath = pathValue as String?
            }
        }
        // A null colour becomes #FFE082 and a blank or null icon path becomes null. For example,
        // (null, Classic, " ") yields ("#FFE082", Classic, null).
        val color = backgroundColor ?: "#FFE082"
        // The template must match an entry name exactly, case included. A null name or one
        // matching no entry falls back to Classic.
        val style = LiveTemplate.entries.firstOrNull { it.name == template } ?: LiveTemplate.Classic
        val icon = if (iconPath == null || iconPath.isBlank()) null else iconPath
        return Triple(color, style, icon)
    }

    /**
     * Runs updateDisplayedMonth with the list state from spill, the month callback from first, the
     * calendar model from second and the range from third, and finishes once that call returns.
     */
    private fun collectScrollState(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
            return unit
        }
        result.getOrThrow()
        val state = spill as LazyListState
        val onChange = first as (Long) -> Unit
        val positions = second as CalendarModel
        val range = third as IntRange
        label = 1
        // The displayed month follows the first visible item of the month list.
        val collected = call { updateDisplayedMonth(state, onChange, positions, range) }
        // The nested test only checks whether the call suspended. Any value it returns is
        // discarded, and the body returns Unit.
        if ((if (collected !== suspended) unit else collected) === suspended) {
            return suspended
        }
        return unit
    }

    // Launches a job for each received interaction, preferring the most recent one.
    private fun launchForEach(result: Result<Any?>): Any? {
        // second is the channel of shapes, third the shape state to animate and spill the scope
        // passed to invoke. The iterator is kept in first between suspensions.
        val channel = second as Channel<Any?>
        val suspended = COROUTINE_SUSPENDED
        val iterator: ChannelIterator<Any?>
        val scope: CoroutineScope
        var hasNext: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            iterator = first as ChannelIterator<Any?>
            scope = spill as CoroutineScope
            hasNext = result.getOrThrow()
        } else {
            result.getOrThrow()
            scope = spill as CoroutineScope
            iterator = channel.iterator()
            spill = scope
            first = iterator
            label = 1
            hasNext = call { iterator.hasNext() }
            if (hasNext === suspended) {
                return suspended
            }
        }
        do {
            // When the channel is closed normally hasNext is false and the body ends with Unit. A
            // channel closed with a cause throws that cause from hasNext instead.
            if (!(hasNext as Boolean)) {
                return Unit
            }
            // After one element is taken, tryReceive tries one more without waiting and uses it in
            // place of the first. For example, with A, B and C queued, A is replaced by B, and C
            // is handled on the next pass.
            var interaction = iterator.next() as RoundedCornerShape
            val latest = channel.tryReceive().getOrNull() as RoundedCornerShape?
            if (latest != null) {
                interaction = latest
            }
            val target = interaction
            // Each chosen shape gets its own coroutine in the scope. The loop does not wait for an
            // earlier animation before launching the next one.
            scope.launch { (third as AnimatedShapeState).animateToShape(target) }
            spill = scope
            first = iterator
            label = 1
            hasNext = call { iterator.hasNext() }
        } while (hasNext !== suspended)
        return suspended
    }

    // Loads member info from the cache or in the background while showing a loading flag.
    private fun loadMemberInfo(result: Result<Any?>): Any? {
        // second is the loading flag, third the state that receives the info, and first the name
        // used as the cache key.
        val loading = second as MutableState<Any?>
        val suspended = COROUTINE_SUSPENDED
        val target: MutableState<Any?>
        val loaded: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            target = spill as MutableState<Any?>
            loaded = result.getOrThrow()
        } else {
            result.getOrThrow()
            // The flag is raised before the lookup and is lowered only after the target has been
            // assigned below.
            loading.value = true
            target = third as MutableState<Any?>
            val name = first as String?
            spill = target
            label = 1
            val cached = app.ui.MemberInfoCache.cache.get(name) as com.star.schedule.ui.layouts.MemberInfo?
            // There is no member source to load from (its loader, j3.a_2 kind 5, is absent), so
            // a name not yet cached loads as none.
            val load: suspend CoroutineScope.() -> Any? = { null }
            // A cached entry is used directly without changing dispatcher. Only a miss goes
            // through withContext on Dispatchers.IO.
            val info: Any? = cached ?: call { withContext(Dispatchers.IO, load) }
            if (info === suspended) {
                return suspended
            }
            loaded = info
        }
        // Both paths meet here. The cached or loaded value, which may be null, is stored before
        // the loading flag is cleared.
        target.value = loaded as com.star.schedule.ui.layouts.MemberInfo?
        loading.value = false
        return Unit
    }

    // Deletes the note of a day when the text is blank, otherwise stores it.
    private fun saveDayNote(result: Result<Any?>): Any? {
        // third is the day, second the timetable id, first the repository and spill the note text.
        // The text decides between deleting and storing.
        val date = third as LocalDate
        val timetableId = second as Long
        val dao = first as ScheduleRepository
        val database: AppDatabase_Impl = dao.database
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state == 0) {
            result.getOrThrow()
            // isBlank also treats whitespace-only text as empty, so a note of "   " deletes the
            // entry rather than saving spaces.
            if ((spill as String).isBlank()) {
                val id: Long = timetableId
                val day = date.toString()
                label = 1
                // The repository's suspend function is called directly with this task as its
                // continuation. If it suspends, the later resume comes back here with label 1.
                if ((dao::deleteDayNote as (Long, LocalDate, Any?) -> Any?)(id, date, this) === suspended) {
                    return suspended
                }
            } else {
                val id: Long = timetableId
                val day = date.toString()
                val text = spill as String
                // The note is built with id 0, but only its timetable id and content are passed
                // on. The date goes to the repository as a LocalDate.
                val note = DayNote(0L, id, day, text)
                label = 2
                if ((dao::setDayNote as (Long, LocalDate, String, Any?) -> Any?)(note.timetableId, date, note.content, this) === suspended) {
                    return suspended
                }
            }
        } else {
            // Labels 1 and 2 only check the result, so a failed delete or store is rethrown to the
            // caller.
            if (state != 1 && state != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        }
        return Unit
    }

    /**
     * Runs app.schedule.IoTask for the activity and the Uri in spill inside a coroutineScope and
     * unwraps its Result. A Pair result updates the setting and the preview, while a failure shows
     * a long toast with the error message.
     */
    private fun updateNotificationIcon(result: Result<Any?>): Any? {
        val activity = first as Activity
        val suspended = COROUTINE_SUSPENDED
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            outcome = result.getOrThrow()
        } else {
            result.getOrThrow()
            val uri = spill as Uri?
            label = 1
            outcome = call { coroutineScope { (app.schedule.IoTask(activity, uri, null, 5).invoke(this) as Result<Any?>).value } }
            if (outcome === suspended) {
                return suspended
            }
        }
        val viewModel = second as ScheduleViewModel
        val preview = third as MutableState<Any?>
        // The unwrapped value is either a Result.Failure or a Pair of saved path and optional
        // bitmap. Exactly one of the two toast branches runs.
        if (outcome !is Result.Failure) {
            val saved = outcome as Pair<*, *>
            val path = saved.first as String
            // The path is stored by a coroutine launched in the view model's scope, so that work
            // is tied to the view model rather than to this coroutine.
            val bitmap = saved.second as Bitmap?
            viewModel.viewModelScope.launch { LiveCapsuleSettingCoroutine(1, viewModel, path).run() }
            preview.value = bitmap
            Toast.makeText(activity, activity.getString(R.string.notification_icon_updated), Toast.LENGTH_SHORT).show()
        }
        val error = (outcome as? Result.Failure)?.exception
        if (error != null) {
            // A failure without a message shows the generic unknown-error string inside the
            // failure text.
            val message = error.message ?: activity.getString(R.string.error_unknown)
            Toast.makeText(activity,
                    activity.getString(R.string.notification_icon_update_failed, message), Toast.LENGTH_LONG).show()
        }
        return Unit
    }

    /**
     * Deletes the template in second through the repository in first on Dispatchers.IO, shows a
     * toast for the outcome and sets the deleting state in third back to null on every exit.
     */
    private fun deleteTemplate(result: Result<Any?>): Any? {
        val context = spill as Context
        val deleting = third as MutableState<Any?>
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) {
            result.getOrThrow()
        }
        // The inner catch turns any Exception into a failure toast. The outer catch sees only
        // other Throwables, such as an Error, and clears the state before rethrowing.
        try {
            try {
                if (state == 1) {
                    result.getOrThrow()
                } else {
                    val dao = first as ScheduleRepository
                    val template = second as LessonTimeTemplate
                    val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { dao.deleteTemplate(template) }
                    label = 1
                    if (call { withContext(Dispatchers.IO, block) } === suspended) {
                        return suspended
                    }
                }
                Toast.makeText(context, context.getString(R.string.toast_template_deleted), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // A null exception message is shown as an empty string in the failure toast.
                val message = e.message
                Toast.makeText(context,
                        context.getString(R.string.toast_template_delete_failed, message ?: ""),
                        Toast.LENGTH_SHORT).show()
            }
        } catch (e: Throwable) {
            deleting.value = null
            throw e
        }
        deleting.value = null
        return Unit
    }

    /**
     * Each invoke builds a new task through rebuild, so concurrent or repeated invocations never
     * share one label or set of saved fields.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        rebuild(value, completion) as Continuation<Unit>

    /**
     * Copies the captured fields into a new task of the same kind that reports to completion.
     * Kinds 0 to 3, 5 to 7, 9, 11, 14 to 17 and 23 store the invoke argument in spill. The others
     * drop it; most of them copy their captured spill, and kinds 12, 21 and 24 take neither.
     */
    private fun rebuild(value: Any?, completion: Continuation<*>): Any {
        when (kind) {
            0 -> {
                val task = CoroutineTask(first as RoomDatabase, second as CancellableContinuation<*>, third as Function2<*, *, *>, completion, 0)
                task.spill = value
                return task
            }
            1 -> {
                val task = CoroutineTask(first as TriggerBasedInvalidationTracker, second as IntArray, third as Array<String>, completion, 1)
                task.spill = value
                return task
            }
            2 -> {
                // first is not carried over for kind 2. It is only filled later, to save the
                // shared ref across the final emit.
                val task = CoroutineTask(second as Ref.ObjectRef<*>, third as FlowCollector<*>, completion, 2)
                task.spill = value
                return task
            }
            3 -> {
                // Kind 3 tasks are the command handlers created inside kind 4. collectLatest
                // invokes the handler with each SharingCommand, which lands in spill here.
                val task = CoroutineTask(first as Flow<*>, second as MutableSharedFlow<*>, third, completion, 3)
                task.spill = value
                return task
            }
            // Kind 4 keeps its initial value in spill, so rebuild copies spill instead of
            // replacing it with the invoke argument.
            4 -> return CoroutineTask(first as SharingStarted, second as Flow<Any?>, third as MutableSharedFlow<Any?>, spill, completion)
            5 -> {
                val task = CoroutineTask(first as AppWidgetSession, second as Context, third as MutableState<Any?>, completion, 5)
                task.spill = value
                return task
            }
            6 -> {
                val task = CoroutineTask(first as GlanceAppWidget, second as Context, third as GlanceId, completion, 6)
                task.spill = value
                return task
            }
            7 -> {
                // Uses the dedicated constructor, which sets kind 7 itself.
                val task = CoroutineTask(first as Function1<*, *>, second as AtomicReference<*>, third as Function2<*, *, *>, completion)
                task.spill = value
                return task
            }
            // Kind 8 runs its action with the captured context in spill, so the invoke argument is
            // not used.
            8 -> return CoroutineTask(spill as Context, first as String, second as GlanceId, third as ActionParameters, completion, 8)
            9 -> {
                val task = CoroutineTask(first as Function1<*, *>, second, third, completion, 9)
                task.spill = value
                return task
            }
            10 -> return CoroutineTask(spill, first as Animatable<*, *>, second as State<*>, third as State<*>, completion, 10)
            11 -> {
                val task = CoroutineTask(second as MutableState<*>, third as InfiniteTransition, completion, 11)
                task.spill = value
                return task
            }
            // Kind 12 starts with spill and first empty. Both are filled only while its lock is
            // held.
            12 -> return CoroutineTask(second as PlatformSelectionBehaviorsImpl, third as Function2<*, *, *>, completion)
            13 -> return CoroutineTask(spill as ComposeScrollCaptureCallback, first as ScrollCaptureSession, second as Rect, third as Consumer<*>, completion, 13)
            14 -> {
                val task = CoroutineTask(first as String?, second as MutableState<*>, third as MutableState<*>, completion, 14)
                task.spill = value
                return task
            }
            15 -> {
                val task = CoroutineTask(first as ContentInViewNode, second as BringIntoViewSpec, third as UpdatableAnimationState, completion, 15)
                task.spill = value
                return task
            }
            16 -> {
                val task = CoroutineTask(first as PointerInputScope, second as Function3<*, *, *, *>, third as Function1<*, *>, completion, 16)
                task.spill = value
                return task
            }
            17 -> {
                val task = CoroutineTask(first as Context, second as Function1<*, *>, third as Function1<*, *>, completion, 17)
                task.spill = value
                return task
            }
            18 -> return CoroutineTask(spill as AppWidgetSession, first as Context, second as Throwable, third as CoroutineScope, completion, 18)
            19 -> return CoroutineTask(spill as TimerScope, first, second as CoroutineScope, third as Function2<*, *, *>, completion, 19)
            20 -> return CoroutineTask(spill as Context, first as String?, second as String?, third as String?, completion, 20)
            21 -> return CoroutineTask(second as ScheduleRepository, third as String?, completion, 21)
            22 -> return CoroutineTask(spill as LazyListState, first as Function1<*, *>, second as CalendarModel, third as IntRange, completion, 22)
            23 -> {
                val task = CoroutineTask(second as Channel<*>, third as AnimatedShapeState, completion, 23)
                task.spill = value
                return task
            }
            24 -> return CoroutineTask(first as String?, second as MutableState<*>, third as MutableState<*>, completion, 24)
            25 -> return CoroutineTask(spill as String?, first as ScheduleRepository, second as Long?, third as LocalDate?, completion, 25)
            26 -> return CoroutineTask(spill as Uri?, first as Activity, second as ScheduleViewModel, third as MutableState<*>, completion, 26)
            27 -> return CoroutineTask(spill as Context, first as ScheduleRepository, second as LessonTimeTemplate, third as MutableState<*>, completion, 27)
            else -> return CoroutineTask(spill as ConflictPolicy, first as Context, second as List<*>, third as ScheduleRepository, completion, 28)
        }
    }

    /**
     * Entry point for calls of the form (argument, continuation). It creates a fresh task and runs
     * its first step with a successful Unit.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (kind) {
            // For kinds 1, 9 and 11 the first step's return is discarded and COROUTINE_SUSPENDED
            // is reported. Those bodies end only by suspending or by throwing.
            1, 9, 11 -> {
                (create(value, completion as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            2 -> {
                // Kind 2 receives a ChannelResult. Its holder is taken out and wrapped again
                // before being placed in spill.
                val element = (value as ChannelResult<*>).holder
                return (create(ChannelResult<Any?>(element), completion as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
            }
            8 -> {
                val task = create(value, completion as Continuation<*>) as CoroutineTask
                val unit = Unit
                // The body's result, including the suspended marker, is passed to the caller.
                return task.invokeSuspend(Result.success(unit))
            }
            else -> return (create(value, completion as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Dispatches on kind. Each branch is entered again after every suspension with the outcome of
     * the call that suspended, and label tells it where to continue.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Runs the block inside a transaction context and resumes the waiting continuation.
                val suspended = COROUTINE_SUSPENDED
                val continuation: CancellableContinuation<Any?>
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    continuation = spill as CancellableContinuation<Any?>
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The calling scope must have a ContinuationInterceptor, otherwise !! throws.
                    // The block runs on that same interceptor with a TransactionElement and the
                    // database's transaction thread-local added to the context.
                    val element = (spill as CoroutineScope).coroutineContext.get(ContinuationInterceptor.Key)!!
                    val interceptor = element as ContinuationInterceptor
                    val database = first as RoomDatabase
                    val transactionElement = TransactionElement(interceptor)
                    val transactionContext = interceptor.plus(transactionElement)
                    val threadLocal = database.suspendingTransactionContext
                    val fullContext = transactionContext.plus(threadLocal.asContextElement(transactionContext))
                    continuation = second as CancellableContinuation<Any?>
                    val block = third as suspend CoroutineScope.() -> Any?
                    spill = continuation
                    label = 1
                    value = call { withContext(fullContext, block) }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The continuation is taken from spill after a resume, or from second on the
                // direct path, and receives the block's value as a success.
                continuation.resumeWith(Result.success(value))
                return Unit
            }
            1 -> {
                // Observes table invalidations; the observer count is released when collection ends.
                val tableIds = second as IntArray
                val tracker = first as TriggerBasedInvalidationTracker
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // Label 1 resumes after fetching the database context, 2 after syncing triggers,
                // and 3 while versions are being collected. A resume at label 3 always ends in an
                // exception: the failure it carries, or KotlinNothingValueException if it
                // succeeded.
                if (state < 0 || state > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val failure: Throwable
                if (state == 3) {
                    failure = try {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    lateinit var collector: FlowCollector<Any?>
                    var syncContext: Any? = null
                    var syncNeeded = false
                    when (state) {
                        2 -> {
                            collector = spill as FlowCollector<Any?>
                            result.getOrThrow()
                        }
                        1 -> {
                            collector = spill as FlowCollector<Any?>
                            syncContext = result.getOrThrow()
                            syncNeeded = true
                        }
                        else -> {
                            result.getOrThrow()
                            collector = spill as FlowCollector<Any?>
                            val tableStates = tracker.observedTableStates
                            // Only a table whose count goes from 0 to 1 marks the observer set as
                            // changed; a change already pending also asks for a sync.
                            val observersChanged = tableStates.onObserverAdded(tableIds)
                            if (observersChanged) {
                                spill = collector
                                label = 1
                                // The database's coroutine context is fetched first, which may
                                // suspend, so that syncTriggers then runs inside that context.
                                syncContext = call { tracker.database.getCoroutineContext(false) }
                                if (syncContext === suspended) {
                                    return suspended
                                }
                                syncNeeded = true
                            }
                        }
                    }
                    if (syncNeeded) {
                        val sync: suspend CoroutineScope.() -> Unit = { tracker.syncTriggers() }
                        spill = collector
                        label = 2
                        if (call { withContext(syncContext as CoroutineContext, sync) } === suspended) {
                            return suspended
                        }
                    }
                    // Exceptions thrown while collecting are caught so the observer counts can be
                    // released below before rethrowing.
                    failure = try {
                        val lastVersions = Ref.ObjectRef<Any?>()
                        val invalidations = tracker.observedTableVersions
                        val tableNames = third as Array<String>
                        // Example with table names ["a", "b"] and table ids [0, 1]. If the
                        // previous versions were [1, 1] and the new ones are [2, 1], only "a" is
                        // emitted. Identical versions emit nothing.
                        val emitter = FlowCollector<IntArray> { versions ->
                            // The first versions seen emit every table; later ones only the tables
                            // whose version moved.
                            val previous = lastVersions.element as IntArray?
                            val changed = tableNames.filterIndexed { i, _ -> previous == null || previous[tableIds[i]] != versions[tableIds[i]] }
                            lastVersions.element = versions
                            if (changed.isNotEmpty()) collector.emit(changed.toSet())
                        }
                        // spill is cleared because the collecting step needs no saved value.
                        // tracker and tableIds stay available in first and second.
                        spill = null
                        label = 3
                        call { invalidations.collect(emitter) }
                        // The body reports suspension after starting the collection. Its only way
                        // to continue is a later resume at label 3.
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Releases the observer counts taken at label 0 on every exit path. A count that
                // drops from 1 to 0 makes the tracker stop observing that table.
                tracker.observedTableStates.onObserverRemoved(tableIds)
                throw failure
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                // On a value, the holder is stored in the shared ref from second. On a closed
                // channel without a cause, any pending value is emitted once and the ref is set to
                // DONE. A close cause is rethrown.
                val latest: Ref.ObjectRef<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    latest = first as Ref.ObjectRef<Any?>
                    result.getOrThrow()
                    // After the final emit resumes, the ref is marked DONE so that nothing more is
                    // emitted from it.
                    latest.element = DONE
                } else {
                    result.getOrThrow()
                    val channelResult = (spill as ChannelResult<*>).holder
                    latest = second as Ref.ObjectRef<Any?>
                    val isFailed = channelResult is ChannelResult.Failed
                    if (!isFailed) {
                        latest.element = channelResult
                    }
                    val collector = third as FlowCollector<Any?>
                    if (isFailed) {
                        val closed = if (channelResult is ChannelResult.Closed) channelResult else null
                        val cause = closed?.cause
                        if (cause != null) {
                            throw cause
                        }
                        val pending = latest.element
                        if (pending != null) {
                            // NULL in the ref stands for a real null value and is turned back into
                            // null here. A Kotlin null in the ref means nothing is pending.
                            val emitted = if (pending !== NULL) pending else null
                            spill = channelResult
                            first = latest
                            label = 1
                            if (call { collector.emit(emitted) } === suspended) {
                                return suspended
                            }
                        }
                        latest.element = DONE
                    }
                }
                return Unit
            }
            3 -> {
                val state = second as MutableSharedFlow<Any?>
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // SharingCommand ordinals: 0 is START and collects upstream into the flow, 1
                    // is STOP and does nothing here, 2 is STOP_AND_RESET_REPLAY_CACHE. Stopping
                    // works because collectLatest cancels the previous handler when a new command
                    // arrives.
                    val ordinal = (spill as SharingCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            val initial = third
                            // Without an initial value the replay cache is cleared instead.
                            if (initial === NO_VALUE) {
                                state.resetReplayCache()
                            } else {
                                // With an initial value, tryEmit puts it back as the latest
                                // replayed value instead of clearing the cache.
                                state.tryEmit(initial)
                            }
                        }
                    } else {
                        val upstream = first as Flow<Any?>
                        label = 1
                        if (call { upstream.collect(state) } === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val upstream = second as Flow<Any?>
                val state = third as MutableSharedFlow<Any?>
                val suspended = COROUTINE_SUSPENDED
                // Label 1 is eager collection, 2 is waiting for the first subscriber, 3 is
                // collection after that wait, and 4 is command-driven collection.
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    if (step != 2) {
                        if (step != 3 && step != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val started = first as SharingStarted
                    // Eagerly and Lazily are recognised by identity. Every other SharingStarted is
                    // driven by the commands it derives from the subscription count.
                    if (started === SharingStarted.Eagerly) {
                        label = 1
                        if (call { upstream.collect(state) } === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    if (started !== SharingStarted.Lazily) {
                        val subscriptionCount = state.subscriptionCount
                        val commandFlow = started.command(subscriptionCount)
                        // distinctUntilChanged drops repeated commands, so START followed by START
                        // starts only one collection.
                        val distinctCommands = commandFlow.distinctUntilChanged()
                        val initial = spill
                        // The handler is a kind 3 task with no completion. collectLatest calls it
                        // for each command, and invoke rebuilds it with that command in spill.
                        val handler = CoroutineTask(upstream, state, initial, null, 3)
                        label = 4
                        if (call { distinctCommands.collectLatest(handler as suspend (SharingCommand) -> Unit) } === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val subscriptionCount = state.subscriptionCount
                    // For Lazily the body waits until the subscription count first exceeds 0, for
                    // example going from 0 to 1, and then collects with no further stop.
                    val firstSubscriber: suspend (Int) -> Boolean = { it > 0 }
                    label = 2
                    if (call { subscriptionCount.first(firstSubscriber) } === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (call { upstream.collect(state) } === suspended) {
                    return suspended
                }
                return Unit
            }
            5 -> {
                // Loads the widget state and its minimum size inside a mutable snapshot.
                val context = second as Context
                val session = first as AppWidgetSession
                val suspended = COROUTINE_SUSPENDED
                val ready: androidx.compose.runtime.ProduceStateScope<Any?>
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ready = spill as androidx.compose.runtime.ProduceStateScope<Any?>
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    ready = spill as androidx.compose.runtime.ProduceStateScope<Any?>
                    // When the session already has a glance state the load is skipped and loaded
                    // stays null, so the existing state is kept.
                    if (session.glanceState == null) {
                        val definition = session.widget.stateDefinition!!
                        val stateDefinition = session.configManager
                        val key = session.key
                        spill = ready
                        label = 1
                        // The state is read through the session's config manager with the widget's
                        // state definition and the session key.
                        loaded = call { stateDefinition.getValue(context, definition, key) }
                        if (loaded === suspended) {
                            return suspended
                        }
                    } else {
                        loaded = null
                    }
                }
                val size = third as MutableState<Any?>
                // All writes happen in a nested mutable snapshot that is applied at the end.
                // Outside a mutable snapshot, or when no nested snapshot can be taken, the body
                // ends with the IllegalStateException below.
                val current = Snapshot.current
                val mutable = if (current is MutableSnapshot) current else null
                if (mutable != null) {
                    val snapshot = mutable.takeNestedMutableSnapshot(null, null)
                    if (snapshot != null) {
                        try {
                            val previous = snapshot.makeCurrent()
                            try {
                                val widgetId = session.id
                                if (widgetId.isRealId) {
                                    val manager = context.getSystemService("appwidget") as AppWidgetManager
                                    val displayMetrics = context.resources.displayMetrics
                                    val appWidgetInfo = manager.getAppWidgetInfo(widgetId.appWidgetId)
                                    val minSize: DpSize
                                    if (appWidgetInfo == null) {
                                        minSize = DpSize.Zero
                                    } else {
                                        // Each axis uses the smaller of its minimum and its resize
                                        // minimum, the latter only when that axis is resizable
                                        // (bit 1 horizontal, bit 2 vertical). For example,
                                        // minWidth 300 px, resizable with minResizeWidth 150 px,
                                        // at density 2.0 gives 75 dp.
                                        val minWidth = Math.min(appWidgetInfo.minWidth,
                                                if ((appWidgetInfo.resizeMode and 1) != 0)
                                                    appWidgetInfo.minResizeWidth else Int.MAX_VALUE)
                                        val minHeight = Math.min(appWidgetInfo.minHeight,
                                                if ((2 and appWidgetInfo.resizeMode) != 0)
                                                    appWidgetInfo.minResizeHeight else Int.MAX_VALUE)
                                        val density = displayMetrics.density
                                        minSize = DpSize((minWidth / density).dp, (minHeight / density).dp)
                                    }
                                    size.value = minSize
                                    // Widget options are fetched from the manager only when the
                                    // session does not have any yet.
                                    if ((session.options as Bundle?) == null) {
                                        session.options = manager.getAppWidgetOptions(widgetId.appWidgetId)
                                    }
                                }
                                if (loaded != null) {
                                    session.glanceState = loaded
                                }
                                // ready is set last, in the same snapshot as the size, options and
                                // state, so once the snapshot applies these changes are visible
                                // together.
                                ready.value = true
                            } finally {
                                // Restoring in finally makes the previous snapshot current again
                                // even if a step throws. apply().check() throws when the
                                // snapshot's changes cannot be applied.
                                snapshot.restoreCurrent(previous)
                            }
                            snapshot.apply().check()
                        } finally {
                            // The nested snapshot is disposed whether applying succeeded or threw.
                            snapshot.dispose()
                        }
                        return Unit
                    }
                }
                throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // spill is the ProducerScope passed to invoke. send suspends while the channel
                    // cannot accept more, so the widget's result flow waits for the consumer.
                    val channel = spill as ProducerScope<Any?>
                    val widget = first as GlanceAppWidget
                    // Each composition result of the widget's session is sent on to the channel.
                    label = 1
                    if (call { widget.runGlance(second as Context, third as GlanceId).collect { channel.send(it) } } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                // Cancels the previous holder's job before running the block; clears the reference afterwards.
                val reference = second as AtomicReference<Any?>
                val suspended = COROUTINE_SUSPENDED
                val holder: SessionMutex.Session<Any?>
                var value: Any? = null
                var runBlock = true
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 resumes after the block. On failure the reference is reset only
                        // if it still points at this holder, so a newer session installed in the
                        // meantime is left in place.
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        holder = spill as SessionMutex.Session<Any?>
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            reference.compareAndSet(holder, null)
                            throw e
                        }
                        value = result.getOrThrow()
                        runBlock = false
                    } else {
                        holder = spill as SessionMutex.Session<Any?>
                        result.getOrThrow()
                    }
                } else {
                    result.getOrThrow()
                    val scope = spill as CoroutineScope
                    // The new session records the job of the current scope, so a later replacement
                    // can cancel exactly this coroutine.
                    val job: Job = scope.coroutineContext.job
                    val created = (first as (Any?) -> Any?).invoke(scope)
                    holder = SessionMutex.Session(job, created)
                    // getAndSet installs the new session before the old one is stopped. For
                    // example, when B replaces A, A's job is cancelled and joined before B's block
                    // starts.
                    val previous = reference.getAndSet(holder) as SessionMutex.Session<Any?>?
                    if (previous != null) {
                        val previousJob: Job = previous.job
                        spill = holder
                        label = 1
                        if (call { previousJob.cancelAndJoin() } === suspended) {
                            return suspended
                        }
                    }
                }
                if (runBlock) {
                    try {
                        val block = third as suspend (Any?) -> Any?
                        val argument = holder.value
                        spill = holder
                        label = 2
                        value = call { block(argument) }
                    } catch (e: Throwable) {
                        reference.compareAndSet(holder, null)
                        throw e
                    }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // compareAndSet keeps the reference unchanged when another session has already
                // replaced this one, and clears it otherwise.
                reference.compareAndSet(holder, null)
                return value
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                // first names the callback class, which is loaded with Class.forName and built
                // through its no-argument constructor. An unknown name throws
                // ClassNotFoundException, and a class that is not an ActionCallback throws
                // IllegalStateException.
                val className = first as String
                // label is set before loading so that a suspended onAction resumes at label 1 and
                // finishes with Unit.
                label = 1
                val callbackClass = ActionCallback::class.java
                val actionClass = Class.forName(className)
                if (!callbackClass.isAssignableFrom(actionClass)) {
                    throw IllegalStateException("Provided class must implement ActionCallback.")
                }
                val callback = actionClass.getDeclaredConstructor().newInstance() as ActionCallback
                val run = call { callback.onAction(spill as Context, second as GlanceId, third as ActionParameters) }
                return if (run === COROUTINE_SUSPENDED) run else Unit
            }
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pointerScope = spill as PointerInputScope
                    // Tap detection runs in a child coroutineScope, using the tap callback from
                    // first and the pointer scope from spill.
                    val block: suspend CoroutineScope.() -> Unit = { pointerScope.detectTapGestures(onTap = first as (Offset) -> Unit) }
                    label = 1
                    if (call { coroutineScope(block) } === suspended) {
                        return suspended
                    }
                }
                throw KotlinNothingValueException()
            }
            10 -> {
                // Animates to the target unless already there, then reports the final value.
                val target = spill
                val animatable = first as Animatable<Any?, *>
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If the animatable already targets this value, nothing runs and the finished
                    // callback is not called.
                    if (target == animatable.targetValue) {
                        return Unit
                    }
                    val spec = (second as State<*>).value as AnimationSpec<Any?>
                    label = 1
                    if (call { animatable.animateTo(target, spec) } === suspended) {
                        return suspended
                    }
                }
                // The spec and the callback are read from State objects at the point of use. A
                // callback replaced while the animation was running is the one that gets invoked.
                val onFinished = (third as State<*>).value as ((Any?) -> Unit)?
                if (onFinished != null) {
                    onFinished.invoke(animatable.value)
                }
                return Unit
            }
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                val scale: Ref.FloatRef
                val scope: CoroutineScope
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 1 follows a frame. If the duration scale was 0 at that frame, the
                        // body waits for a positive scale before the next frame. Label 2 follows
                        // that wait.
                        scale = first as Ref.FloatRef
                        scope = spill as CoroutineScope
                        result.getOrThrow()
                    } else {
                        scale = first as Ref.FloatRef
                        scope = spill as CoroutineScope
                        result.getOrThrow()
                        if (scale.element == 0.0f) {
                            val changes = snapshotFlow { scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f }
                            val condition: suspend (Float) -> Boolean = { it > 0f }
                            spill = scope
                            first = scale
                            label = 2
                            if (call { changes.first(condition) } === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    result.getOrThrow()
                    scope = spill as CoroutineScope
                    // The scale starts at 1 and afterwards holds the duration scale seen on the
                    // last frame.
                    scale = Ref.FloatRef()
                    scale.element = 1.0f
                }
                while (true) {
                    val transition = third as InfiniteTransition
                    val frame = { frameTimeNanos: Long ->
                        // Play time runs from the first frame, stretched by the duration scale;
                        // a tooling override replaces the frame time.
                        val now = ((second as MutableState<State<Long>?>).value)?.value ?: frameTimeNanos
                        val durationScale = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
                        if (transition.startTimeNanos == Long.MIN_VALUE || scale.element != durationScale) {
                            // When the scale changes, play time restarts from this frame. For
                            // example, a start of 1,000,000 ns, a current time of 3,000,000 ns and
                            // a scale of 2 give 1,000,000 ns of play time.
                            transition.startTimeNanos = frameTimeNanos
                            scale.element = durationScale
                        }
                        if (scale.element != 0f) transition.onFrame(((now - transition.startTimeNanos) / scale.element).toLong())
                    }
                    spill = scope
                    first = scale
                    label = 1
                    if (context.get(InfiniteAnimationPolicy.Key) != null) {
                        throw ClassCastException()
                    }
                    // A frame that suspends leaves the loop with COROUTINE_SUSPENDED. The next
                    // frame resumes at label 1 and enters the loop again.
                    if (call { context.monotonicFrameClock.withFrameNanos(frame) } === suspended) {
                        break
                    }
                    // A duration scale of 0 pauses frames until snapshotFlow reports a positive
                    // scale. A later change back to 0 pauses them again.
                    if (scale.element == 0.0f) {
                        val changes = snapshotFlow { scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f }
                        val condition: suspend (Float) -> Boolean = { it > 0f }
                        spill = scope
                        first = scale
                        label = 2
                        if (call { changes.first(condition) } === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            12 -> {
                // Obtains a text classifier under the lock, creating one when missing or destroyed.
                val suspended = COROUTINE_SUSPENDED
                val step = label
                if (step < 0 || step > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 3 resumes after the classification call, and its value is returned
                // unchanged.
                if (step == 3) {
                    return result.getOrThrow()
                }
                val mutex: kotlinx.coroutines.sync.Mutex
                var classifier: TextClassifier? = null
                // Label 2 resumes after creating a session while the lock is still held. A failure
                // releases the lock before being rethrown.
                if (step == 2) {
                    mutex = spill as kotlinx.coroutines.sync.Mutex
                    try {
                        classifier = result.getOrThrow() as TextClassifier?
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val owner: PlatformSelectionBehaviorsImpl
                    if (step == 1) {
                        owner = first as PlatformSelectionBehaviorsImpl
                        mutex = spill as kotlinx.coroutines.sync.Mutex
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        owner = second as PlatformSelectionBehaviorsImpl
                        val lock = owner.mutex
                        mutex = lock
                        spill = mutex
                        first = owner
                        label = 1
                        // The lock is taken with a null owner and held until a classifier is found
                        // or creation fails, so only one caller at a time creates a session.
                        if (call { lock.lock(null) } === suspended) {
                            return suspended
                        }
                    }
                    try {
                        // An existing session is reused unless it has been destroyed. Only a
                        // missing or destroyed one leads to creating a new session.
                        var current: TextClassifier? = owner.textClassificationSession
                        if (current == null || current.isDestroyed) {
                            val factory: suspend CoroutineScope.() -> TextClassifier? = {
                                owner.context.getSystemService(TextClassificationManager::class.java)!!
                                    .createTextClassificationSession(TextClassificationContext.Builder(owner.context.packageName,
                                        TextClassifier.WIDGET_TYPE_EDITTEXT).build()).also { owner.textClassificationSession = it }
                            }
                            spill = mutex
                            first = null
                            label = 2
                            // Creating the session is given 300 ms, and a timeout yields null. The
                            // factory also stores the new session on the owner for later callers.
                            val created = call { withTimeoutOrNull(300L, factory) }
                            if (created === suspended) {
                                return suspended
                            }
                            current = created as TextClassifier?
                        }
                        classifier = current
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // The lock is released before classifying, so other callers can get the same
                // classifier while this one is working.
                mutex.unlock(null)
                val classify: suspend CoroutineScope.() -> Any? = { (third as suspend (TextClassifier?) -> Any?)(classifier) }
                spill = null
                first = null
                label = 3
                // The block from third receives the classifier, possibly null, and is given 200
                // ms. A classification that takes 250 ms therefore yields null.
                return call { withTimeoutOrNull(200L, classify) }
            }
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                val bounds: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    bounds = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val delegate = spill as ComposeScrollCaptureCallback
                    val session = first as ScrollCaptureSession
                    val rect = second as Rect
                    // The Android Rect is copied field by field into an IntRect for the capture
                    // callback. The IntRect it returns is converted back before being passed to
                    // the consumer.
                    val area = IntRect(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    bounds = call { delegate.onScrollCaptureImageRequest(session, area) }
                    if (bounds === suspended) {
                        return suspended
                    }
                }
                (third as Consumer<Any?>).accept((bounds as IntRect).toAndroidRect())
                return Unit
            }
            14 -> {
                // Checks for a newer release and shows the update prompt.
                val currentVersion = first as String?
                val unit = Unit
                val scope = spill as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                val fetched: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                        fetched = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    spill = scope
                    label = 1
                    // The fetch runs on Dispatchers.IO. A null result means nothing could be
                    // fetched, and it is only logged.
                    fetched = call { withContext(Dispatchers.IO, ReleaseFetch(2, null, 1)) }
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                // spill holds the scope passed to invoke and is saved again before the fetch, even
                // though the steps after it use only the states in second and third.
                val release = fetched as LatestRelease?
                if (release == null) {
                    Log.d("StarSchedule", "Failed to fetch latest release")
                } else {
                    val latestVersion = release.tag
                    Log.d("StarSchedule", "latest=" + latestVersion + ", current=" + currentVersion + ", apk=" + release.apkUrl)
                    // The prompt appears only when isNewerVersion accepts the fetched tag over the
                    // current version. The release and DownloadIdle are then stored in the two
                    // states.
                    if (s0.AppUtils.isNewerVersion(latestVersion, currentVersion)) {
                        Log.d("StarSchedule", "New version available: " + latestVersion)
                        (second as MutableState<Any?>).value = (release)
                        (third as MutableState<Any?>).value = (DownloadIdle)
                    }
                }
                return unit
            }
            15 -> {
                val scrollState = first as ContentInViewNode
                // The pending bring-into-view requests are held from the start, so every exit path
                // below can resume or cancel them.
                val animation = scrollState.bringIntoViewRequests
                val suspended = COROUTINE_SUSPENDED
                val step = label
                if (step != 0 && step != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var job: Job? = null
                if (step == 0) {
                    result.getOrThrow()
                    job = (spill as CoroutineScope).coroutineContext.job
                }
                try {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        // isAnimationRunning is set before scrolling and cleared again on every
                        // exit: normal completion, cancellation or any other error.
                        scrollState.isAnimationRunning = true
                        val scrollable = scrollState.scrollingLogic
                        val priority = MutatePriority.Default
                        val spec = second as BringIntoViewSpec
                        val animationState = third as UpdatableAnimationState
                        // Scrolls by what the spec still asks for until the requests are in view.
                        val block: suspend androidx.compose.foundation.gestures.NestedScrollScope.() -> Unit = {
                            animationState.value = scrollState.calculateScrollDelta(spec)
                            animationState.animateToZero({ delta ->
                                scrollBy(with(scrollable) { delta.toOffset() }, androidx.compose.ui.input.nestedscroll.NestedScrollSource.UserInput)
                            }, { animationState.value = scrollState.calculateScrollDelta(spec) })
                        }
                        label = 1
                        if (call { scrollable.scroll(priority, block) } === suspended) {
                            return suspended
                        }
                    }
                    animation.resumeAndRemoveAll()
                } catch (e: CancellationException) {
                    scrollState.isAnimationRunning = false
                    animation.cancelAndRemoveAll(e)
                    scrollState.trackingFocusedChild = false
                    throw e
                } catch (e: Throwable) {
                    scrollState.isAnimationRunning = false
                    animation.cancelAndRemoveAll(null)
                    scrollState.trackingFocusedChild = false
                    throw e
                }
                scrollState.isAnimationRunning = false
                animation.cancelAndRemoveAll(null)
                scrollState.trackingFocusedChild = false
                return Unit
            }
            16 -> {
                val pointerInput = first as PointerInputScope
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = spill as CoroutineScope
                    val onPress = second as suspend androidx.compose.foundation.gestures.PressGestureScope.(Offset) -> Unit
                    val onTap = third as (Offset) -> Unit
                    label = 1
                    // Combined tap and press detection uses onPress from second and onTap from
                    // third. The body returns Unit once detection returns.
                    if (call { pointerInput.detectTapAndPress(onPress, onTap) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kinds 17 and 19 to 27 delegate to the private functions above, which follow the same
            // label and result rules as the inline branches.
            17 -> return runWithReceiver(result)
            18 -> {
                val unit = Unit
                // second is the composition error. The session handles it first, and it then
                // becomes the cause of the scope's cancellation.
                val error = second as Throwable
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val session = spill as AppWidgetSession
                    val context = first as Context
                    label = 1
                    // The session's error handler runs, then the scope is cancelled with the
                    // error as cause.
                    if (call { session.onCompositionError(context, error) } === suspended) {
                        return suspended
                    }
                }
                (third as CoroutineScope).cancel(kotlinx.coroutines.CancellationException("Error in composition effect coroutine", error))
                return unit
            }
            19 -> return waitUntilTimeout(result)
            20 -> return handleReminder(result)
            21 -> return loadCapsuleStyle(result)
            22 -> return collectScrollState(result)
            23 -> return launchForEach(result)
            24 -> return loadMemberInfo(result)
            25 -> return saveDayNote(result)
            26 -> return updateNotificationIcon(result)
            27 -> return deleteTemplate(result)
            else -> {
                // Imports templates in the background and reports the counts.
                val mode = spill as ConflictPolicy
                val context = first as Context
                val suspended = COROUTINE_SUSPENDED
                val step = label
                // reason starts empty and is replaced by the exception message when there is one.
                var reason = ""
                if (step != 0 && step != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (step == 0) {
                    result.getOrThrow()
                }
                try {
                    val counts: Any?
                    if (step == 1) {
                        counts = result.getOrThrow()
                    } else {
                        val templates = second as List<app.norvalio.LessonTimeTemplateExport>
                        val dao = third as ScheduleRepository
                        // importRename runs on Dispatchers.IO. Its Triple is read below as the
                        // counts of imported, overwritten and skipped templates.
                        val importTask: suspend CoroutineScope.() -> Any? = { importRename(templates, mode, dao, first as Context) }
                        label = 1
                        counts = call { withContext(Dispatchers.IO, importTask) }
                        if (counts === suspended) {
                            return suspended
                        }
                    }
                    val triple = counts as Triple<*, *, *>
                    // Each count is read as a Number and converted to Int, so any numeric boxed
                    // type is accepted.
                    val imported = (triple.first as Number).toInt()
                    val overwritten = (triple.second as Number).toInt()
                    val skipped = (triple.third as Number).toInt()
                    // The ConflictPolicy ordinal picks the suffix: 0 adds the overwritten count
                    // when above zero, 1 adds nothing, and 2 adds the skipped count when above
                    // zero. For example, ordinal 0 with (3, 2, 0) shows 3 imported with the
                    // overwrite suffix for 2.
                    val ordinal = mode.ordinal
                    val suffix: String
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            suffix = if (skipped > 0) {
                                context.getString(R.string.template_import_suffix_skip, skipped)
                            } else {
                                ""
                            }
                        } else {
                            suffix = ""
                        }
                    } else if (overwritten > 0) {
                        suffix = context.getString(R.string.template_import_suffix_overwrite, overwritten)
                    } else {
                        suffix = ""
                    }
                    Toast.makeText(context,
                            context.getString(R.string.toast_template_imported, imported, suffix, ""),
                            Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // Any Exception from the import or from building the message is shown as a
                    // failure toast with the reason, and the body still returns Unit.
                    val message = e.message
                    if (message != null) {
                        reason = message
                    }
                    Toast.makeText(context,
                            context.getString(R.string.toast_template_import_failed_reason, reason),
                            Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
        }
    }

    /**
     * Used by kinds 2, 11 and 23, which get spill from the invoke argument, and by kind 21, which
     * uses spill and first only to save values.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Used by kinds whose spill comes from the invoke argument or serves only as a save slot, such
     * as the database and continuation of kind 0.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Used by kinds that capture spill up front, such as the context of kinds 8, 20 and 27 or the
     * Uri of kind 26. rebuild copies these values rather than replacing spill.
     */
    constructor(spill: Any?, first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.spill = spill
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 12 stores only the owner and the classification block. spill and first stay empty until
     * the lock is taken.
     */
    constructor(owner: PlatformSelectionBehaviorsImpl, block: Function2<*, *, *>, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 12
        second = owner
        third = block
    }

    /**
     * Kind 7 stores the session factory, the shared reference and the block. spill receives the
     * scope when rebuild runs.
     */
    constructor(factory: Function1<*, *>, reference: AtomicReference<*>, block: Function2<*, *, *>, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 7
        first = factory
        second = reference
        third = block
    }
}
