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
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import androidx.datastore.preferences.protobuf.e1_2
import app.db.DatabaseHolder
import app.db.DayNote
import app.db.ScheduleRepository
import app.db.LessonTimeTemplate
import app.notification.ReminderFallbackTask
import app.reminder.CourseReminderNotifier
import app.settings.NotificationSettingsViewModel
import app.settings.SettingsSaveTask
import app.ui.ImportMode
import app.ui.MemberInfoCache
import app.ui.NotificationIconStore
import app.ui.TemplateImportTask
import app.norvalio.LatestRelease
import app.update.UpdatePrompt
import c8.j1_2
import com.star.schedule.R
import com.star.schedule.db.AppDatabase_Impl
import com.star.schedule.ui.layouts.MemberInfo
import app.template.z1_2
import java.time.LocalDate
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.jvm.internal.Ref
import r.c2_2
import r.f2_2
import r.i2_2
import y0.a1_2
import y0.p1_2

/**
 * Several suspend blocks sharing one class; [kind] selects which body runs and
 * [first], [second], [third] and [spill] hold its captured values and saved state.
 */
class CoroutineTask : j7.i_2, r7.e_2 {
    var label: Int = 0
    val kind: Int
    var first: Any? = null
    val second: Any?
    val third: Any?
    var spill: Any? = null

    constructor(started: f8.t0_2, upstream: f8.h_2, state: f8.w0_2, initial: Any?, completion: h7.c_2?) : super(2, completion) {
        kind = 4
        first = started
        second = upstream
        third = state
        spill = initial
    }

    // Registers a broadcast receiver for the duration of the block and always unregisters it.
    private fun runWithReceiver(result: Any?): Any? {
        val context = first as Context
        val suspended = i7.a_2.COROUTINE_SUSPENDED
        val receiver: r4.b_2
        var value: Any? = result
        // Any resume other than label 1 is an invalid state. On label 1 the receiver comes from
        // spill, so it can still be unregistered if the block failed.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            receiver = spill as r4.b_2
            try {
                a2.c_2.H(result)
            } catch (e: Throwable) {
                context.unregisterReceiver(receiver)
                throw e
            }
        } else {
            a2.c_2.H(result)
            val scope = spill as c8.b0_2
            val callback = a9.q_2(14, scope, third as n.b_2)
            receiver = r4.b_2(callback)
            // Registration comes before the try, and every exit after it, whether success, failure
            // or resume, unregisters exactly once.
            context.registerReceiver(receiver, r4.b_2.c)
            try {
                receiver.a(context)
                val block = second as e5.n_2
                // The receiver is saved before suspending so the resumed call can unregister it.
                spill = receiver
                label = 1
                value = block.invoke(this)
            } catch (e: Throwable) {
                context.unregisterReceiver(receiver)
                throw e
            }
            if (value === suspended) {
                return suspended
            }
        }
        context.unregisterReceiver(receiver)
        return value
    }

    // Waits until the deadline has passed, then cancels the scope with a timeout.
    private fun waitUntilTimeout(result: Any?): Any? {
        val timeout = spill as r4.x_2
        val suspended = i7.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        a2.c_2.H(result)
        var outcome: Any?
        while (true) {
            // The deadline is reread each pass, so a deadline moved later while waiting extends
            // the wait. The loop ends only once the deadline is not after the current time.
            val deadline = (timeout.L.get()!! as Number).toLong()
            val now = System.currentTimeMillis()
            outcome = d7.b0_2.a
            if (deadline <= now) {
                break
            }
            val remaining = timeout.a()
            label = 1
            val delayed = c8.e0_2.k(c8.e0_2.F(remaining), this)
            if (delayed === i7.a_2.COROUTINE_SUSPENDED) {
                outcome = delayed
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        // Reaching here means the deadline has passed. The scope is cancelled with an exception
        // carrying the block's hash code.
        c8.e0_2.g(second as c8.b0_2, r4.v_2("Timed out of executing block.", (third as r7.e_2).hashCode()))
        return outcome
    }

    // Shows the course reminder for the enabled timetable, or a fallback notification.
    private fun handleReminder(result: Any?): Any? {
        val detail = third as String?
        val body = second as String?
        val title = first as String?
        val context = spill as Context
        val suspended = i7.a_2.COROUTINE_SUSPENDED
        val state = label
        val unit = d7.b0_2.a
        if (state < 0 || state > 4) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 4) {
            a2.c_2.H(result)
            return unit
        }
        if (state == 0) {
            a2.c_2.H(result)
        }
        val error: Exception = try {
            var value: Any? = result
            // Labels 2 and 3 resume after a fallback finished, so there is nothing left to do.
            if (state == 2 || state == 3) {
                a2.c_2.H(result)
                return unit
            }
            if (state == 1) {
                a2.c_2.H(result)
            } else {
                val setting = DatabaseHolder.db.scheduleDao().settingFlow("reminder_enabled_timetable")
                label = 1
                value = f8.m0_2.i(setting, this)
                if (value === suspended) {
                    return suspended
                }
            }
            val enabledId = value as String?
            if (enabledId != null && enabledId.length != 0) {
                // An id that cannot be parsed as a number logs the value and uses fallback code 1
                // instead of showing the course reminder.
                if (z7.v_2.y(enabledId) == null) {
                    Log.e("UnifiedNotification",
                            "\u542f\u7528\u7684\u8bfe\u8868ID\u683c\u5f0f\u9519\u8bef: " + enabledId)
                    val fallback = ReminderFallbackTask(context, title, body, detail, null, 1)
                    label = 3
                    if (c8.e0_2.I(h8.o_2.a, fallback, this) === suspended) {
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
            if (c8.e0_2.I(h8.o_2.a, fallback, this) === suspended) {
                return suspended
            }
            return unit
        } catch (e: Exception) {
            e
        }
        // Any exception while reading the setting or showing the reminder leads to fallback code
        // 2. Label 4 only finishes the fallback.
        Log.e("UnifiedNotification", "\u5904\u7406\u8bfe\u7a0b\u63d0\u9192\u65f6\u51fa\u9519", error)
        val fallback = ReminderFallbackTask(context, title, body, detail, null, 2)
        label = 4
        if (c8.e0_2.I(h8.o_2.a, fallback, this) !== suspended) {
            return unit
        }
        return suspended
    }

    // Reads background colour, template and icon path of the live capsule.
    private fun loadCapsuleStyle(result: Any?): Any? {
        val dao = second as ScheduleRepository
        val suspended = i7.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state < 0 || state > 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val backgroundColor: String?
        val template: String?
        var iconPath: String?
        if (state == 3) {
            template = first as String?
            backgroundColor = spill as String?
            a2.c_2.H(result)
            iconPath = result as String?
        } else {
            val templateValue: Any?
            if (state == 2) {
                backgroundColor = spill as String?
                a2.c_2.H(result)
                templateValue = result
            } else {
                var colorValue: Any? = result
                a2.c_2.H(result)
                if (state == 0) {
                    val setting = dao.settingFlow("live_capsule_bg_color")
                    label = 1
                    colorValue = f8.m0_2.i(setting, this)
                    if (colorValue === suspended) {
                        return suspended
                    }
                }
                backgroundColor = colorValue as String?
                val setting = dao.settingFlow("flyme_live_template")
                // The colour is kept in spill because the template lookup may suspend and the
                // resumed call has to return it.
                spill = backgroundColor
                label = 2
                templateValue = f8.m0_2.i(setting, this)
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
                val pathValue = f8.m0_2.i(setting, this)
                if (pathValue === suspended) {
                    return suspended
                }
                iconPath = pathValue as String?
            }
        }
        // A missing colour falls back to this default. A blank icon path is turned into null.
        val color = backgroundColor ?: "#FFE082"
        val style = j9.b0_2.g(template)
        val icon = if (iconPath == null || z7.o_2.K(iconPath)) null else iconPath
        return d7.q_2(color, style, icon)
    }

    private fun collectScrollState(result: Any?): Any? {
        val suspended = i7.a_2.COROUTINE_SUSPENDED
        val unit = d7.b0_2.a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            a2.c_2.H(result)
            return unit
        }
        a2.c_2.H(result)
        val state = spill as x.u_2
        val onChange = first as r7.c_2
        val positions = second as v0.x_2
        val range = third as w7.d_2
        label = 1
        val collected = y0.b_2.y(n8.f_2(11, state)).collect(c5.r0(state, onChange, positions, range, 4), this)
        // collect returning suspended means the collection suspended, so that marker is passed up.
        // Any other return completes with unit.
        if ((if (collected !== suspended) unit else collected) === suspended) {
            return suspended
        }
        return unit
    }

    // Launches a job for each received interaction, preferring the most recent one.
    private fun launchForEach(result: Any?): Any? {
        val channel: e8.x_2 = second as e8.l_2
        val suspended = i7.a_2.COROUTINE_SUSPENDED
        val iterator: e8.b_2
        val scope: c8.b0_2
        var hasNext: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            iterator = first as e8.b_2
            scope = spill as c8.b0_2
            a2.c_2.H(result)
            hasNext = result
        } else {
            a2.c_2.H(result)
            scope = spill as c8.b0_2
            iterator = channel.iterator()
            spill = scope
            first = iterator
            label = 1
            hasNext = iterator.b(this)
            if (hasNext === suspended) {
                return suspended
            }
        }
        do {
            if (!(hasNext as Boolean)) {
                return d7.b0_2.a
            }
            var interaction = iterator.c() as c0.e_2
            // When more items are already queued, only the newest one is used, which skips the
            // stale item taken by next.
            val latest = e8.o_2.a(channel.c()) as c0.e_2?
            if (latest != null) {
                interaction = latest
            }
            // Each item starts a separate job in the scope, so handlers can overlap and this loop
            // never waits for them.
            c8.e0_2.x(scope, null, null, v0.n_2(third as v0.o_2, interaction, null, 0), 3)
            spill = scope
            first = iterator
            label = 1
            hasNext = iterator.b(this)
        } while (hasNext !== suspended)
        return suspended
    }

    // Loads member info from the cache or in the background while showing a loading flag.
    private fun loadMemberInfo(result: Any?): Any? {
        val loading = second as a1_2
        val suspended = i7.a_2.COROUTINE_SUSPENDED
        val target: a1_2
        val loaded: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            target = spill as a1_2
            a2.c_2.H(result)
            loaded = result
        } else {
            a2.c_2.H(result)
            loading.setValue(true)
            target = third as a1_2
            val name = first as String?
            spill = target
            label = 1
            // A cached entry skips the background load. The loading flag still goes true then
            // false.
            val cached = MemberInfoCache.cache.get(name) as MemberInfo?
            val info: Any? = cached ?: c8.e0_2.I(c8.o0_2.b, j3.a_2(name, null, 5), this)
            if (info === suspended) {
                return suspended
            }
            loaded = info
        }
        // The result is published before the loading flag is cleared.
        target.setValue(loaded as MemberInfo?)
        loading.setValue(false)
        return d7.b0_2.a
    }

    // Deletes the note of a day when the text is blank, otherwise stores it.
    private fun saveDayNote(result: Any?): Any? {
        val date = third as LocalDate
        val timetableId = second as Long
        val dao = first as ScheduleRepository
        val database: AppDatabase_Impl = dao.database
        val suspended = i7.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state == 0) {
            a2.c_2.H(result)
            // A blank note deletes the stored row for that timetable and date instead of saving
            // empty text.
            if (z7.o_2.K(spill as String)) {
                val id: Long = timetableId
                val day = date.toString()
                label = 1
                if ((dao::deleteDayNote as (Long, LocalDate, Any?) -> Any?)(id, date, this) === suspended) {
                    return suspended
                }
            } else {
                val id: Long = timetableId
                val day = date.toString()
                val text = spill as String
                // An id of 0 is passed for the new note row.
                val note = DayNote(0L, id, day, text)
                label = 2
                if ((dao::setDayNote as (Long, LocalDate, String, Any?) -> Any?)(note.timetableId, date, note.content, this) === suspended) {
                    return suspended
                }
            }
        } else {
            if (state != 1 && state != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            a2.c_2.H(result)
        }
        return d7.b0_2.a
    }

    private fun updateNotificationIcon(result: Any?): Any? {
        val activity = first as Activity
        val suspended = i7.a_2.COROUTINE_SUSPENDED
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            a2.c_2.H(result)
            outcome = (result as d7.n_2).B
        } else {
            a2.c_2.H(result)
            val uri = spill as Uri?
            label = 1
            outcome = NotificationIconStore.importIcon(activity, uri, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        val viewModel = second as NotificationSettingsViewModel
        val preview = third as a1_2
        // A success carries the saved path and bitmap: the path is stored through the view model
        // and the bitmap is shown as the preview.
        if (outcome !is d7.m_2) {
            val saved = outcome as d7.k_2
            val path = saved.B as String
            val bitmap = saved.L as Bitmap?
            c8.e0_2.x(androidx.lifecycle.p0.g(viewModel), null, null, SettingsSaveTask(viewModel, path, null, 1), 3)
            preview.setValue(bitmap)
            Toast.makeText(activity, activity.getString(R.string.notification_icon_updated), Toast.LENGTH_SHORT).show()
        }
        // A failure shows its message, or a generic error text when the message is null.
        val error = d7.n_2.a(outcome)
        if (error != null) {
            val message = error.message ?: activity.getString(R.string.error_unknown)
            Toast.makeText(activity,
                    activity.getString(R.string.notification_icon_update_failed, message), Toast.LENGTH_LONG).show()
        }
        return d7.b0_2.a
    }

    private fun deleteTemplate(result: Any?): Any? {
        val context = spill as Context
        val deleting = third as a1_2
        val suspended = i7.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0 && state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) {
            a2.c_2.H(result)
        }
        // The outer handler only guarantees the deleting flag is cleared when a Throwable escapes
        // the inner catch. Success and failure both clear it below.
        try {
            try {
                if (state == 1) {
                    a2.c_2.H(result)
                } else {
                    val dao = first as ScheduleRepository
                    val template = second as LessonTimeTemplate
                    val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { dao.deleteTemplate(template) }
                    label = 1
                    if (c8.e0_2.I(c8.o0_2.b, block, this) === suspended) {
                        return suspended
                    }
                }
                Toast.makeText(context, context.getString(R.string.toast_template_deleted), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                val message = e.message
                Toast.makeText(context,
                        context.getString(R.string.toast_template_delete_failed, message ?: ""),
                        Toast.LENGTH_SHORT).show()
            }
        } catch (e: Throwable) {
            deleting.setValue(null)
            throw e
        }
        deleting.setValue(null)
        return d7.b0_2.a
    }

    /**
     * Builds a fresh instance with the same kind and captured values. Most kinds store the new
     * argument in spill, while kinds built with spill as a captured value ignore it.
     */
    override fun create(value: Any?, completion: h7.c_2): h7.c_2 {
        when (kind) {
            0 -> {
                val task = CoroutineTask(first as c5.z_2, second as c8.k_2, third as c5.c0_2, completion, 0)
                task.spill = value
                return task
            }
            1 -> {
                val task = CoroutineTask(first as c5.y0_2, second as IntArray, third as Array<String>, completion, 1)
                task.spill = value
                return task
            }
            2 -> {
                val task = CoroutineTask(second as Ref.ObjectRef<*>, third as f8.i_2, completion, 2)
                task.spill = value
                return task
            }
            3 -> {
                val task = CoroutineTask(first as f8.h_2, second as f8.w0_2, third, completion, 3)
                task.spill = value
                return task
            }
            // Kind 4 carries its initial value in spill, so the stored value is passed on rather
            // than the argument.
            4 -> return CoroutineTask(first as f8.t0_2, second as f8.h_2, third as f8.w0_2, spill, completion)
            5 -> {
                val task = CoroutineTask(first as j4.l_2, second as Context, third as a1_2, completion, 5)
                task.spill = value
                return task
            }
            6 -> {
                val task = CoroutineTask(first as c7.b0_2, second as Context, third as j4.b_2, completion, 6)
                task.spill = value
                return task
            }
            7 -> {
                val task = CoroutineTask(first as r7.c_2, second as AtomicReference<*>, third as r7.e_2, completion)
                task.spill = value
                return task
            }
            8 -> return CoroutineTask(spill as Context, first as String, second as j4.b_2, third as i4.d_2, completion, 8)
            9 -> {
                val task = CoroutineTask(first as r7.c_2, second as m0.b_2, third as m0.k_2, completion, 9)
                task.spill = value
                return task
            }
            10 -> return CoroutineTask(spill, first as n.c_2, second as a1_2, third as a1_2, completion, 10)
            11 -> {
                val task = CoroutineTask(second as a1_2, third as n.f0_2, completion, 11)
                task.spill = value
                return task
            }
            12 -> return CoroutineTask(second as o0.p_2, third as r7.e_2, completion)
            13 -> return CoroutineTask(spill as p2.d_2, first as ScrollCaptureSession, second as Rect, third as Consumer<*>, completion, 13)
            14 -> {
                val task = CoroutineTask(first as String, second as a1_2, third as a1_2, completion, 14)
                task.spill = value
                return task
            }
            15 -> {
                val task = CoroutineTask(first as r.h_2, second as i2_2, third as r.d_2, completion, 15)
                task.spill = value
                return task
            }
            16 -> {
                val task = CoroutineTask(first as c2.z_2, second as r7.f_2, third as r7.c_2, completion, 16)
                task.spill = value
                return task
            }
            17 -> {
                val task = CoroutineTask(first as Context, second as e5.n_2, third as n.b_2, completion, 17)
                task.spill = value
                return task
            }
            18 -> return CoroutineTask(spill as j4.l_2, first as Context, second as Throwable, third as r4.x_2, completion, 18)
            19 -> return CoroutineTask(spill as r4.x_2, first as coil.a_2, second as c8.b0_2, third as r7.e_2, completion, 19)
            20 -> return CoroutineTask(spill as Context, first as String?, second as String?, third as String?, completion, 20)
            21 -> return CoroutineTask(second as ScheduleRepository, third as String?, completion, 21)
            22 -> return CoroutineTask(spill as x.u_2, first as r7.c_2, second as v0.x_2, third as w7.d_2, completion, 22)
            23 -> {
                val task = CoroutineTask(second as e8.l_2, third as v0.o_2, completion, 23)
                task.spill = value
                return task
            }
            24 -> return CoroutineTask(first as String?, second as a1_2, third as a1_2, completion, 24)
            25 -> return CoroutineTask(spill as String?, first as ScheduleRepository, second as Long?, third as LocalDate?, completion, 25)
            26 -> return CoroutineTask(spill as Uri?, first as Activity, second as NotificationSettingsViewModel, third as a1_2, completion, 26)
            27 -> return CoroutineTask(spill as Context, first as ScheduleRepository, second as LessonTimeTemplate, third as a1_2, completion, 27)
            else -> return CoroutineTask(spill as ImportMode, first as Context, second as List<*>, third as ScheduleRepository, completion, 28)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        when (kind) {
            // These kinds never complete normally. The caller receives suspended whatever the body
            // returns.
            1, 9, 11 -> {
                (create(value, completion as h7.c_2) as CoroutineTask).invokeSuspend(d7.b0_2.a)
                return i7.a_2.COROUTINE_SUSPENDED
            }
            2 -> {
                val element = (value as e8.o_2).a
                // The channel result is rewrapped before create so the new task sees the same
                // element.
                return (create(e8.o_2(element), completion as h7.c_2) as CoroutineTask).invokeSuspend(d7.b0_2.a)
            }
            8 -> {
                val task = create(value, completion as h7.c_2) as CoroutineTask
                val unit = d7.b0_2.a
                // Kind 8 always throws on its first run, so this return is reached only if that
                // changes.
                task.invokeSuspend(unit)
                return unit
            }
            else -> return (create(value, completion as h7.c_2) as CoroutineTask).invokeSuspend(d7.b0_2.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Runs the block inside a transaction context and resumes the waiting continuation.
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val continuation: h7.c_2
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    continuation = spill as h7.c_2
                    a2.c_2.H(result)
                    value = result
                } else {
                    a2.c_2.H(result)
                    val element = (spill as c8.b0_2).s().get(h7.d_2.B)!!
                    val interceptor = element as h7.e_2
                    val database = first as c5.z_2
                    val transactionElement = c5.l0_2(interceptor)
                    // The block runs on the same dispatcher plus a transaction element and the
                    // database's thread-local, so nested calls see the transaction.
                    val transactionContext = (interceptor as h7.a_2).plus(transactionElement)
                    val threadLocal = database.i
                    val fullContext = transactionContext.plus(h8.y_2(transactionContext, threadLocal))
                    continuation = second as c8.k_2
                    val block = third as c5.c0_2
                    spill = continuation
                    label = 1
                    value = c8.e0_2.I(fullContext, block, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The waiting continuation is resumed with the block's result only after the block
                // finishes.
                continuation.resumeWith(value)
                return d7.b0_2.a
            }
            1 -> {
                // Observes table invalidations; the observer count is released when collection ends.
                val tableIds = second as IntArray
                val tracker = first as c5.y0_2
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state < 0 || state > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val failure: Throwable
                if (state == 3) {
                    failure = try {
                        a2.c_2.H(result)
                        // Resuming at label 3 always ends by throwing. The thrown value is caught
                        // and rethrown only after the observer counts are released.
                        throw e1_2(0)
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    lateinit var collector: f8.i_2
                    var syncContext: Any? = null
                    var syncNeeded = false
                    when (state) {
                        2 -> {
                            collector = spill as f8.i_2
                            a2.c_2.H(result)
                        }
                        1 -> {
                            collector = spill as f8.i_2
                            a2.c_2.H(result)
                            syncContext = result
                            syncNeeded = true
                        }
                        else -> {
                            a2.c_2.H(result)
                            collector = spill as f8.i_2
                            val tableStates = tracker.h
                            val lock = tableStates.a
                            lock.lock()
                            var observersChanged: Boolean
                            try {
                                var added = false
                                for (tableId in tableIds) {
                                    // Post-increment: only a table whose count goes from 0 to 1
                                    // marks the observer set as changed. Observing tables 3 and 3
                                    // raises table 3's count to 2 but flags it only once.
                                    if (tableStates.b[tableId]++ == 0L) {
                                        tableStates.d = true
                                        added = true
                                    }
                                }
                                // A sync is also needed when a change was already pending, not
                                // only when this collector added a table, so earlier registrations
                                // are flushed too.
                                observersChanged = added || tableStates.d || tableStates.f
                            } finally {
                                lock.unlock()
                            }
                            if (observersChanged) {
                                spill = collector
                                label = 1
                                syncContext = t7.a_2.y(tracker.a, false, this)
                                if (syncContext === suspended) {
                                    return suspended
                                }
                                syncNeeded = true
                            }
                        }
                    }
                    if (syncNeeded) {
                        val sync = c2.m0_2(tracker, null, 2)
                        spill = collector
                        label = 2
                        if (c8.e0_2.I(syncContext as h7.h_2, sync, this) === suspended) {
                            return suspended
                        }
                    }
                    failure = try {
                        val lastVersions = Ref.ObjectRef<Any?>()
                        val invalidations = tracker.i
                        val tableNames = third as Array<String>
                        val emitter = c5.r0(lastVersions, collector, tableNames, tableIds, 0)
                        spill = null
                        label = 3
                        // The invalidation collection is treated as endless: it always returns
                        // suspended here, and leaving this kind ends with the counts released and
                        // a throw.
                        invalidations.v(emitter, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                val tableStates = tracker.h
                // Releases the observer counts taken at label 0 on every exit path. A count that
                // drops from 1 to 0 sets the dirty flag so the tracker stops observing that table.
                val lock = tableStates.a
                lock.lock()
                try {
                    for (tableId in tableIds) {
                        if (tableStates.b[tableId]-- == 1L) {
                            tableStates.d = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                throw failure
            }
            2 -> {
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val latest: Ref.ObjectRef<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    latest = first as Ref.ObjectRef<Any?>
                    a2.c_2.H(result)
                    latest.element = g8.c_2.d
                } else {
                    a2.c_2.H(result)
                    val channelResult = (spill as e8.o_2).a
                    latest = second as Ref.ObjectRef<Any?>
                    // A closed or failed channel result flushes the last pending value before
                    // ending. A close with a cause rethrows that cause instead.
                    val isFailed = channelResult is e8.n_2
                    if (!isFailed) {
                        latest.element = channelResult
                    }
                    val collector = third as f8.i_2
                    if (isFailed) {
                        val closed = if (channelResult is e8.m_2) channelResult else null
                        val cause = closed?.a
                        if (cause != null) {
                            throw cause
                        }
                        val pending = latest.element
                        if (pending != null) {
                            // This marker stands for a stored null and is emitted as null.
                            val emitted = if (pending !== g8.c_2.b) pending else null
                            spill = channelResult
                            first = latest
                            label = 1
                            if (collector.emit(emitted, this) === suspended) {
                                return suspended
                            }
                        }
                        // Resetting to the done marker stops a later pass from emitting the same
                        // value again.
                        latest.element = g8.c_2.d
                    }
                }
                return d7.b0_2.a
            }
            3 -> {
                val state = second as f8.w0_2
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a2.c_2.H(result)
                } else {
                    a2.c_2.H(result)
                    val ordinal = (spill as f8.o0_2).ordinal
                    // Ordinal 0 starts collection, 2 restores the initial value, and any other
                    // ordinal does nothing.
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            val initial = third
                            // The flow's no-initial-value marker cannot be restored, so resetting
                            // is refused.
                            if (initial === f8.m0_2.a) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            state.g(initial)
                        }
                    } else {
                        val upstream = first as f8.h_2
                        label = 1
                        if (upstream.collect(state, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return d7.b0_2.a
            }
            4 -> {
                val upstream = second as f8.h_2
                val state = third as f8.w0_2
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        a2.c_2.H(result)
                        return d7.b0_2.a
                    }
                    if (step != 2) {
                        if (step != 3 && step != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a2.c_2.H(result)
                        return d7.b0_2.a
                    }
                    a2.c_2.H(result)
                } else {
                    a2.c_2.H(result)
                    val started = first as f8.t0_2
                    // One start mode collects at once. Another waits until the subscription count
                    // reaches its condition before collecting.
                    if (started === f8.p0.a) {
                        label = 1
                        if (upstream.collect(state, this) === suspended) {
                            return suspended
                        }
                        return d7.b0_2.a
                    }
                    if (started !== f8.p0.b) {
                        val subscriptionCount = state.f()
                        val commands = f8.r0(started, null)
                        val emptyContext = h7.i_2.B
                        val overflow = e8.a_2.SUSPEND
                        // Start commands are deduplicated, and each is handled by a kind 3 task
                        // that collects or resets the state.
                        val commandFlow = g8.j_2(commands, subscriptionCount, emptyContext, -2, overflow)
                        val dropFirst = f8.s0_2(2, null, 0)
                        val distinctCommands = f8.m0_2.g(f8.m0_2.g(f8.s_2(commandFlow, dropFirst, 1)))
                        val initial = spill
                        val handler = CoroutineTask(upstream, state, initial, null, 3)
                        label = 4
                        if (f8.m0_2.f(distinctCommands, handler, this) === suspended) {
                            return suspended
                        }
                        return d7.b0_2.a
                    }
                    val subscriptionCount = state.f()
                    val firstSubscriber = f8.c0_2(2, null, 0)
                    label = 2
                    if (f8.m0_2.j(subscriptionCount, firstSubscriber, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.collect(state, this) === suspended) {
                    return suspended
                }
                return d7.b0_2.a
            }
            5 -> {
                // Loads the widget state and its minimum size inside a mutable snapshot.
                val context = second as Context
                val session = first as j4.l_2
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val ready: p1_2
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ready = spill as p1_2
                    a2.c_2.H(result)
                    loaded = result
                } else {
                    a2.c_2.H(result)
                    ready = spill as p1_2
                    // The stored state is read only when the session has none yet. Otherwise
                    // loaded stays null and is not written back.
                    if (session.j.getValue() == null) {
                        val definition = s4.h_2.a_3
                        val stateDefinition = session.g
                        val key = session.a_3
                        spill = ready
                        label = 1
                        loaded = (stateDefinition as s4.f_2).c(context, definition, key, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } else {
                        loaded = null
                    }
                }
                val size = third as a1_2
                val current = i1.p_2.k()
                val mutable = if (current is i1.c_2) current else null
                if (mutable != null) {
                    val snapshot = mutable.C(null, null)
                    if (snapshot != null) {
                        try {
                            val previous = snapshot.j()
                            try {
                                val widgetId = session.f
                                val options = session.k
                                if (!a2.c_2.z(widgetId)) {
                                    val manager = context.getSystemService("appwidget") as AppWidgetManager
                                    val displayMetrics = context.resources.displayMetrics
                                    val appWidgetInfo = manager.getAppWidgetInfo(widgetId.a)
                                    val minSize: Long
                                    // A widget with no provider info reports a size of 0.
                                    if (appWidgetInfo == null) {
                                        minSize = 0L
                                    } else {
                                        // A minimum resize width is used only when horizontal
                                        // resizing is allowed, flag bit 1. Vertical resizing, bit
                                        // 2, works the same way for height.
                                        val minWidth = Math.min(appWidgetInfo.minWidth,
                                                if ((appWidgetInfo.resizeMode and 1) != 0)
                                                    appWidgetInfo.minResizeWidth else Int.MAX_VALUE)
                                        val minHeight = Math.min(appWidgetInfo.minHeight,
                                                if ((2 and appWidgetInfo.resizeMode) != 0)
                                                    appWidgetInfo.minResizeHeight else Int.MAX_VALUE)
                                        val density = displayMetrics.density
                                        // Sizes are converted from pixels to dp. For example, 220
                                        // px at density 2.0 gives 110 dp.
                                        minSize = t7.a_2.c(minWidth / density, minHeight / density)
                                    }
                                    size.setValue(f3.h_2(minSize))
                                    if ((options.getValue() as Bundle?) == null) {
                                        options.setValue(manager.getAppWidgetOptions(widgetId.a))
                                    }
                                }
                                if (loaded != null) {
                                    session.j.setValue(loaded)
                                }
                                ready.setValue(true)
                            } finally {
                                i1.g_2.q(previous)
                            }
                            // Changes are applied only after the previous snapshot is restored,
                            // and the snapshot is always disposed.
                            snapshot.w().d()
                        } finally {
                            snapshot.c()
                        }
                        return d7.b0_2.a
                    }
                }
                // Reached only when no mutable snapshot could be created from the current one.
                throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
            }
            6 -> {
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a2.c_2.H(result)
                } else {
                    a2.c_2.H(result)
                    val channel = spill as e8.v_2
                    val reference = AtomicReference<Any?>(null)
                    val sessionContext = j4.n_2(reference, channel)
                    val block = a0.g_2(first as c7.b0_2, second as Context, third as j4.b_2, null, 11)
                    label = 1
                    if (c8.e0_2.I(sessionContext, block, this) === suspended) {
                        return suspended
                    }
                }
                return d7.b0_2.a
            }
            7 -> {
                // Cancels the previous holder's job before running the block; clears the reference afterwards.
                val reference = second as AtomicReference<Any?>
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val holder: k1.s_2
                var value: Any? = null
                var runBlock = true
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        holder = spill as k1.s_2
                        try {
                            a2.c_2.H(result)
                        } catch (e: Throwable) {
                            reference.compareAndSet(holder, null)
                            throw e
                        }
                        value = result
                        runBlock = false
                    } else {
                        holder = spill as k1.s_2
                        a2.c_2.H(result)
                    }
                } else {
                    a2.c_2.H(result)
                    val scope = spill as c8.b0_2
                    val job: j1_2 = c8.e0_2.q(scope.s())
                    val created = (first as r7.c_2).invoke(scope)
                    holder = k1.s_2(job, created)
                    // The new holder is published before the previous job is awaited, so a third
                    // caller cancels this one rather than the older one.
                    val previous = reference.getAndSet(holder) as k1.s_2?
                    if (previous != null) {
                        val previousJob: j1_2 = previous.a
                        spill = holder
                        label = 1
                        if (c8.e0_2.i(previousJob, this) === suspended) {
                            return suspended
                        }
                    }
                }
                if (runBlock) {
                    try {
                        val block = third as r7.e_2
                        val argument = holder.b
                        spill = holder
                        label = 2
                        value = block.invoke(argument, this)
                    } catch (e: Throwable) {
                        // Failure and success both go through compareAndSet, so a reference never
                        // keeps a finished holder.
                        reference.compareAndSet(holder, null)
                        throw e
                    }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Clears the reference only if it still points at this holder. A newer caller's
                // holder, stored with getAndSet, is left in place.
                reference.compareAndSet(holder, null)
                return value
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a2.c_2.H(result)
                    return d7.b0_2.a
                }
                a2.c_2.H(result)
                val className = first as String
                label = 1
                val callbackClass = k4.a_2::class.java
                // The named class must implement the callback type and have a no-argument
                // constructor, otherwise this throws.
                val actionClass = Class.forName(className)
                if (!callbackClass.isAssignableFrom(actionClass)) {
                    throw IllegalStateException("Provided class must implement ActionCallback.")
                }
                val callback = actionClass.getDeclaredConstructor().newInstance() as k4.a_2
                a1.f_2.A(callback)
                throw NullPointerException()
            }
            9 -> {
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a2.c_2.H(result)
                } else {
                    a2.c_2.H(result)
                    val pointerScope = spill as j2.v0_2
                    val block = a4.e_2(pointerScope, first as r7.c_2, second as m0.b_2, third as m0.k_2, null, 4)
                    label = 1
                    if (c8.e0_2.j(block, this) === suspended) {
                        return suspended
                    }
                }
                throw e1_2(0)
            }
            10 -> {
                // Animates to the target unless already there, then reports the final value.
                val target = spill
                val animatable = first as n.c_2
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a2.c_2.H(result)
                } else {
                    a2.c_2.H(result)
                    // Already at the target means no animation and no finished callback.
                    if (target == animatable.e.getValue()) {
                        return d7.b0_2.a
                    }
                    val spec = (second as a1_2).getValue() as n.j_2
                    label = 1
                    if (n.c_2.c(animatable, target, spec, this, 12) === suspended) {
                        return suspended
                    }
                }
                val onFinished = (third as a1_2).getValue() as r7.c_2?
                if (onFinished != null) {
                    onFinished.invoke(animatable.d())
                }
                return d7.b0_2.a
            }
            11 -> {
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val step = label
                val scale: Ref.FloatRef
                val scope: c8.b0_2
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scale = first as Ref.FloatRef
                        scope = spill as c8.b0_2
                        a2.c_2.H(result)
                    } else {
                        scale = first as Ref.FloatRef
                        scope = spill as c8.b0_2
                        a2.c_2.H(result)
                        // A scale of 0 means the frame loop pauses until the watched value
                        // satisfies the condition, then restarts.
                        if (scale.element == 0.0f) {
                            val changes = y0.b_2.y(a0.a_2(27, scope))
                            val condition = n.e0_2(2, null)
                            spill = scope
                            first = scale
                            label = 2
                            if (f8.m0_2.j(changes, condition, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    a2.c_2.H(result)
                    scope = spill as c8.b0_2
                    scale = Ref.FloatRef()
                    // The scale starts at 1.0 on the first run.
                    scale.element = 1.0f
                }
                while (true) {
                    val frame = d0.b0_2(second as a1_2, third as n.f0_2, scale, scope, 3)
                    spill = scope
                    first = scale
                    label = 1
                    // A context element under this key is rejected before any frame is requested.
                    if (context.get(z1_2.B) != null) {
                        throw ClassCastException()
                    }
                    if (y0.b_2.p(context).O(frame, this) === suspended) {
                        break
                    }
                    if (scale.element == 0.0f) {
                        val changes = y0.b_2.y(a0.a_2(27, scope))
                        val condition = n.e0_2(2, null)
                        spill = scope
                        first = scale
                        label = 2
                        if (f8.m0_2.j(changes, condition, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            12 -> {
                // Obtains a text classifier under the lock, creating one when missing or destroyed.
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val step = label
                if (step < 0 || step > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (step == 3) {
                    a2.c_2.H(result)
                    return result
                }
                val mutex: l8.a_2
                var classifier: TextClassifier? = null
                if (step == 2) {
                    mutex = spill as l8.a_2
                    try {
                        a2.c_2.H(result)
                        classifier = result as TextClassifier?
                    } catch (e: Throwable) {
                        // The mutex must be released on every path out of the locked section,
                        // including a failed resume at label 2.
                        mutex.a(null)
                        throw e
                    }
                } else {
                    val owner: o0.p_2
                    if (step == 1) {
                        owner = first as o0.p_2
                        mutex = spill as l8.a_2
                        a2.c_2.H(result)
                    } else {
                        a2.c_2.H(result)
                        owner = second as o0.p_2
                        val lock = owner.e
                        mutex = lock
                        spill = mutex
                        first = owner
                        label = 1
                        if (lock.e(this) === suspended) {
                            return suspended
                        }
                    }
                    try {
                        var current: TextClassifier? = owner.f
                        if (current == null || current.isDestroyed) {
                            val factory = j3.a_2(owner, null, 1)
                            spill = mutex
                            first = null
                            label = 2
                            // Creating the classifier is given 300 ms. Classification runs only
                            // after the lock is released, so a slow classify never holds the lock.
                            val created = c8.e0_2.J(300L, factory, this)
                            if (created === suspended) {
                                return suspended
                            }
                            current = created as TextClassifier?
                        }
                        classifier = current
                    } catch (e: Throwable) {
                        mutex.a(null)
                        throw e
                    }
                }
                // The unlock must come before label 3: resuming at 3 returns the result directly
                // and never reaches an unlock.
                mutex.a(null)
                val classify = a0.h_2(classifier, third as r7.e_2, null)
                spill = null
                first = null
                label = 3
                return c8.e0_2.J(200L, classify, this)
            }
            13 -> {
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val bounds: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a2.c_2.H(result)
                    bounds = result
                } else {
                    a2.c_2.H(result)
                    val delegate = spill as p2.d_2
                    val session = first as ScrollCaptureSession
                    val rect = second as Rect
                    val area = f3.k_2(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    bounds = p2.d_2.a(delegate, session, area, this)
                    if (bounds === suspended) {
                        return suspended
                    }
                }
                (third as Consumer<Any?>).accept(r1.k0_2.w(bounds as f3.k_2))
                return d7.b0_2.a
            }
            14 -> {
                // Checks for a newer release and shows the update prompt.
                val currentVersion = first as String?
                val unit = d7.b0_2.a
                val scope = spill as c8.b0_2
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val fetched: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a2.c_2.H(result)
                    fetched = result
                } else {
                    a2.c_2.H(result)
                    spill = scope
                    label = 1
                    fetched = c8.e0_2.I(c8.o0_2.b, j2.x0_2(2, null, 1), this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                val release = fetched as LatestRelease?
                if (release == null) {
                    Log.d("StarSchedule", "Failed to fetch latest release")
                } else {
                    val latestVersion = release.version
                    Log.d("StarSchedule", "latest=" + latestVersion + ", current=" + currentVersion + ", apk=" + release.apkUrl)
                    // The prompt is set only when this comparison holds for the fetched and
                    // current versions. A failed fetch only logs.
                    if (s0.c_2.h(latestVersion, currentVersion)) {
                        Log.d("StarSchedule", "New version available: " + latestVersion)
                        (second as a1_2).setValue(release)
                        (third as a1_2).setValue(UpdatePrompt)
                    }
                }
                return unit
            }
            15 -> {
                val scrollState = first as r.h_2
                val animation = scrollState.T
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val step = label
                if (step != 0 && step != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var job: j1_2? = null
                if (step == 0) {
                    a2.c_2.H(result)
                    job = c8.e0_2.q((spill as c8.b0_2).s())
                }
                try {
                    if (step == 1) {
                        a2.c_2.H(result)
                    } else {
                        // The flag is set for the duration of the scroll and cleared on every
                        // exit, along with the second flag and the animation state.
                        scrollState.c2 = true
                        val scrollable = scrollState.L
                        val priority = p.m0_2.Default
                        val block = a4.e_2(second as i2_2, scrollState, third as r.d_2, job, null, 5)
                        label = 1
                        if (scrollable.f(priority, block, this) === suspended) {
                            return suspended
                        }
                    }
                    animation.b()
                } catch (e: CancellationException) {
                    scrollState.c2 = false
                    animation.a(e)
                    scrollState.Y = false
                    throw e
                } catch (e: Throwable) {
                    scrollState.c2 = false
                    animation.a(null)
                    scrollState.Y = false
                    throw e
                }
                scrollState.c2 = false
                animation.a(null)
                scrollState.Y = false
                return d7.b0_2.a
            }
            16 -> {
                val pointerInput = first as c2.z_2
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a2.c_2.H(result)
                } else {
                    a2.c_2.H(result)
                    val scope = spill as c8.b0_2
                    val tracker = r.e1_2(pointerInput)
                    val handler = c2_2(scope, second as r7.f_2, third as r7.c_2, tracker, null)
                    label = 1
                    if (f2_2.b(pointerInput, handler, this) === suspended) {
                        return suspended
                    }
                }
                return d7.b0_2.a
            }
            17 -> return runWithReceiver(result)
            18 -> {
                val unit = d7.b0_2.a
                val error = second as Throwable
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a2.c_2.H(result)
                } else {
                    a2.c_2.H(result)
                    val session = spill as j4.l_2
                    val context = first as Context
                    label = 1
                    // The session is flagged before the error handler runs, then the scope is
                    // cancelled with the error as cause.
                    session.c.set(true)
                    session.a(context, error)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                c8.e0_2.g(third as r4.x_2, c8.e0_2.a("Error in composition effect coroutine", error))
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
                val mode = spill as ImportMode
                val context = first as Context
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val step = label
                var reason = ""
                if (step != 0 && step != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (step == 0) {
                    a2.c_2.H(result)
                }
                try {
                    val counts: Any?
                    if (step == 1) {
                        a2.c_2.H(result)
                        counts = result
                    } else {
                        val templates = second as List<*>
                        val dao = third as ScheduleRepository
                        val importTask = TemplateImportTask(templates, mode, dao, first as Context, null)
                        label = 1
                        counts = c8.e0_2.I(c8.o0_2.b, importTask, this)
                        if (counts === suspended) {
                            return suspended
                        }
                    }
                    val triple = counts as d7.q_2
                    val imported = (triple.B as Number).toInt()
                    val overwritten = (triple.L as Number).toInt()
                    val skipped = (triple.R as Number).toInt()
                    // Ordinal 0 reports the overwritten count and ordinal 2 reports the skipped
                    // count. A suffix is added only when that count is above 0, and any other
                    // ordinal throws.
                    val ordinal = mode.ordinal
                    val suffix: String
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw e1_2(0)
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
                    // A missing message leaves the reason as an empty string.
                    val message = e.message
                    if (message != null) {
                        reason = message
                    }
                    Toast.makeText(context,
                            context.getString(R.string.toast_template_import_failed_reason, reason),
                            Toast.LENGTH_SHORT).show()
                }
                return d7.b0_2.a
            }
        }
    }

    /**
     * kind selects the body run by invokeSuspend, and create must rebuild each kind with the same
     * slot layout.
     */
    constructor(second: Any?, third: Any?, completion: h7.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: h7.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(spill: Any?, first: Any?, second: Any?, third: Any?, completion: h7.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.spill = spill
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(owner: o0.p_2, block: r7.e_2, completion: h7.c_2?) : super(2, completion) {
        kind = 12
        second = owner
        third = block
    }

    constructor(factory: r7.c_2, reference: AtomicReference<*>, block: r7.e_2, completion: h7.c_2?) : super(2, completion) {
        kind = 7
        first = factory
        second = reference
        third = block
    }
}
