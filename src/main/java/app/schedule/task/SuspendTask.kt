/*
 * Runs one of many small coroutine bodies, chosen by the integer stage: data-store state checks,
 * timetable parsing from CSV, HTML or a URI, blocking calls, Room raw connections, widget provider
 * preferences, widget layout protos, cursor blinking, session lookup, widget refresh jobs and
 * reminder flags. A caller builds an instance with a stage, an action and sometimes an input.
 * invoke calls create, which copies those fields into a fresh instance, then runs invokeSuspend on
 * the copy. invokeSuspend casts input and action to the types its branch expects. No state is
 * shared between instances apart from what the cast objects hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "DEPRECATION_ERROR")

package app.schedule.task

import android.app.job.JobParameters
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.LayoutConfiguration
import androidx.glance.appwidget.proto.LayoutProto
import androidx.glance.appwidget.protobuf.GeneratedMessageLite
import androidx.glance.session.SessionWorker
import androidx.room.coroutines.RawConnectionAccessor
import com.star.schedule.service.WidgetUpdateJobService
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.session.SessionManagerScope
import app.schedule.util.WidgetRefresher
import app.transfer.readUriText
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import app.db.DatabaseHolder
import app.schedule.export.ParseResult
import app.norvalio.ParsedCourse
import app.schedule.export.ParsedTimeSlot
import app.schedule.CourseTableParser
import app.schedule.HtmlTimetableParser
import app.schedule.readHtmlTimetable
import app.settings.sync.ScheduleViewModel
import java.io.ByteArrayInputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Suspend task dispatched by stage.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in create and invokeSuspend; 0 to 14 have their own branches, and create
     * turns any other value into 15, which runs the reminder branch.
     */
    @JvmField
    val stage: Int

    /**
     * Payload whose type depends on stage: a function, parser argument, receiver list, name set,
     * layout config, job parameters or view model.
     */
    @JvmField
    val action: Any?

    @JvmField
    var input: Any? = null

    /**
     * Used for stages 5 and 6, where action is a one-argument function; the arity 2 passed to
     * SuspendLambda matches Function2.
     */
    constructor(stage: Int, completion: Continuation<*>?, action: Function1<*, *>) :
        super(2, completion as Continuation<Any?>?) {
        this.stage = stage
        this.action = action
    }

    /**
     * Leaves input null; create fills it from the value it receives.
     */
    constructor(action: Any?, completion: Continuation<*>?, stage: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.stage = stage
        this.action = action
    }

    /**
     * For stages whose input is fixed when built (1, 2, 12, 13, 14); create copies the stored
     * input and ignores the value it is given.
     */
    constructor(input: Any?, action: Any?, completion: Continuation<*>?, stage: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.stage = stage
        this.input = input
        this.action = action
    }

    /**
     * Pins stage 4, where action is a suspend block with a CoroutineScope receiver.
     */
    constructor(block: Function2<*, *, *>, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        this.stage = 4
        this.action = block
    }

    /**
     * Example: stage 7 with value p gives a new stage-7 task whose input is p; stage 12 keeps its
     * stored service as input and drops p.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (stage) {
            0 -> SuspendTask(action, completion, 0).also { it.input = value }
            1 -> SuspendTask(input, action, completion, 1)
            2 -> SuspendTask(input, action, completion, 2)
            3 -> SuspendTask(action, completion, 3).also { it.input = value }
            4 -> SuspendTask(action as Function2<*, *, *>, completion).also { it.input = value }
            5 -> SuspendTask(5, completion, action as Function1<*, *>).also { it.input = value }
            6 -> SuspendTask(6, completion, action as Function1<*, *>).also { it.input = value }
            7 -> SuspendTask(action, completion, 7).also { it.input = value }
            8 -> SuspendTask(action, completion, 8).also { it.input = value }
            9 -> SuspendTask(action, completion, 9).also { it.input = value }
            10 -> SuspendTask(action, completion, 10).also { it.input = value }
            11 -> SuspendTask(action, completion, 11).also { it.input = value }
            12 -> SuspendTask(input, action, completion, 12)
            13 -> SuspendTask(input, action, completion, 13)
            14 -> SuspendTask(input, action, completion, 14)
            else -> SuspendTask(action, completion, 15).also { it.input = value }
        }
    }

    /**
     * The copy runs once, resumed with Unit; its value is passed back for stages 0–11 and 14, and
     * other stages return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as SuspendTask
        val value = task.invokeSuspend(Result.success(Unit))
        // The remaining stages only run for their side effects
        return when (stage) {
            in 0..11, 14 -> value
            else -> Unit
        }
    }

    /**
     * Most branches first rethrow a failed result through getOrThrow; stages 12 and 15 cast their
     * fields before that check.
     */
    @OptIn(InternalCoroutinesApi::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (stage) {
            // Compares by identity: two distinct instances with equal contents give false.
            0 -> {
                result.getOrThrow()
                val current = input as Any
                val state = (action as Any)
                // True only when the current state is the same instance as the action and that
                // action is neither UnInitialized nor a ReadException.
                !(state is UnInitialized || state is ReadException<*> || current !== state)
            }
            1 -> {
                result.getOrThrow()
                // Returns the parser's result unchanged; the fields are passed as they were
                // stored.
                CourseTableParser.readCsv(input, action)
            }
            2 -> {
                result.getOrThrow()
                // Same pattern as stage 1, using the HTML timetable reader.
                readHtmlTimetable(input, action)
            }
            3 -> {
                result.getOrThrow()
                // input must be a CoroutineScope; context.job throws if its context carries no
                // Job.
                val context = (input as CoroutineScope).coroutineContext
                val block = action as () -> Any?
                try {
                    // Cancellation of the job interrupts this thread while the block runs
                    val job: Job = context.job
                    val threadState = c8.InterruptibleThreadState(job)
                    // Registers threadState as a completion handler that also fires on cancelling;
                    // JobSupport takes it directly, other Job types get a method reference. The
                    // returned handle is kept in cancelHandle.
                    threadState.cancelHandle = if (job is JobSupport) {
                        job.invokeOnCompletion(true, true, threadState)
                    } else {
                        job.invokeOnCompletion(true, true, threadState::invoke)
                    }
                    val updater = c8.InterruptibleThreadState.stateUpdater
                    // State 0 proceeds once compareAndSet succeeds, and a failed compareAndSet
                    // retries; states 2 and 3 also reach the block; any other nonzero state goes
                    // to illegalState.
                    while (true) {
                        val state = updater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                c8.InterruptibleThreadState.illegalState(state)
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        // clearInterrupt runs in finally, so it happens whether the block returns
                        // or throws.
                        try {
                            return block()
                        } finally {
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // Turns the interrupt into a CancellationException and keeps the
                    // InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            4 -> {
                result.getOrThrow()
                // The scope must carry a ContinuationInterceptor; the !! throws otherwise.
                val interceptor = (input as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                val block = action as Function2<*, *, *>
                // UNDISPATCHED starts the block on the current thread until its first suspension;
                // runCatching makes a thrown exception complete the deferred exceptionally instead
                // of escaping into GlobalScope.
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    { deferred.completeWith(runCatching { (block as suspend CoroutineScope.() -> Any?)(this) }) }
                )
                // Blocks on the same dispatcher until the launched block has produced its result
                while (!deferred.isCompleted) {
                    // An interrupt while waiting is swallowed, and the wait repeats as long as the
                    // deferred is not complete.
                    try {
                        return runBlocking(interceptor) { deferred.await() }
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // getCompleted rethrows the stored exception if the block failed.
                deferred.getCompleted()
            }
            5 -> {
                result.getOrThrow()
                // Hands the raw connection of the accessor to the action and returns what the
                // action returns.
                val connection = (input as RawConnectionAccessor).rawConnection
                (action as (Any?) -> Any?)(connection)
            }
            6 -> {
                result.getOrThrow()
                // Identical to stage 5 apart from the stage number.
                val connection = (input as RawConnectionAccessor).rawConnection
                (action as (Any?) -> Any?)(connection)
            }
            7 -> {
                result.getOrThrow()
                // Rebuilds the preferences: providersKey gets the set of receiver class names,
                // then one key per receiver maps to its widget's class name. Example: receiver R
                // with widget W gives providerKey(canonical name of R) = canonical name of W.
                val prefs = (input as Preferences).toMutablePreferences()
                val receivers = action as ArrayList<GlanceAppWidgetReceiver>
                prefs[GlanceAppWidgetManager.providersKey] = receivers.map { it.javaClass.name }.toSet()
                for (receiver in receivers) {
                    // canonicalName is null for anonymous and local classes, so those receivers
                    // throw here.
                    val receiverName = receiver.javaClass.canonicalName
                        ?: throw IllegalArgumentException("no receiver name")
                    val providerKey = GlanceAppWidgetManager.providerKey(receiverName)
                    val providerName = receiver.glanceAppWidget.javaClass.canonicalName
                        ?: throw IllegalArgumentException("no provider name")
                    prefs[providerKey] = providerName
                }
                prefs.toPreferences()
            }
            8 -> {
                result.getOrThrow()
                var prefs = input as Preferences
                // Example: stored {A,B,C} and known {A,C} give removed [B]; providersKey becomes
                // {A,C} and providerKey(B) is deleted. If the key is absent or nothing is removed,
                // the input preferences come back as they were.
                val storedNames = prefs[GlanceAppWidgetManager.providersKey]
                if (storedNames != null) {
                    val knownNames = action as Set<*>
                    val removedNames = storedNames.filter { !knownNames.contains(it) }
                    if (!removedNames.isEmpty()) {
                        val mutable = prefs.toMutablePreferences()
                        mutable[GlanceAppWidgetManager.providersKey] = storedNames - removedNames
                        for (name in removedNames) {
                            mutable.remove(GlanceAppWidgetManager.providerKey(name))
                        }
                        prefs = mutable.toPreferences()
                    }
                }
                prefs
            }
            9 -> {
                result.getOrThrow()
                val config = input as LayoutProto.LayoutConfig
                // The builder starts from config; if config is not the default instance, its
                // fields are merged into the builder's own copy.
                val builder = config.toBuilder() as GeneratedMessageLite.Builder<*, *>
                if (builder.defaultInstance != config) {
                    builder.copyOnWrite()
                    GeneratedMessageLite.Builder.mergeFromInstance(builder.instance, config)
                }
                val layoutConfig = action as LayoutConfiguration
                val configBuilder: GeneratedMessageLite.Builder<*, *> = builder as LayoutProto.LayoutConfig.Builder
                val nextIndex = layoutConfig.nextIndex
                // Each copyOnWrite comes before a mutation, so the builder edits its own instance
                // rather than a message that was already built.
                configBuilder.copyOnWrite()
                (configBuilder.instance as LayoutProto.LayoutConfig).setNextIndex(nextIndex)
                configBuilder.copyOnWrite()
                (configBuilder.instance as LayoutProto.LayoutConfig).clearLayout()
                // Layouts in the input config are cleared, and only the map's entries whose index
                // is in usedLayoutIds are added back. Example: {n1→0, n2→1} with used {1} leaves
                // only (n2, 1).
                for (entry in layoutConfig.layoutConfig.entries) {
                    val node = entry.key as LayoutProto.LayoutNode
                    val index = (entry.value as Number).toInt()
                    if (layoutConfig.usedLayoutIds.contains(index)) {
                        val itemBuilder = LayoutProto.LayoutDefinition.newBuilder()
                        itemBuilder.copyOnWrite()
                        (itemBuilder.instance as LayoutProto.LayoutDefinition).setLayout(node)
                        itemBuilder.copyOnWrite()
                        (itemBuilder.instance as LayoutProto.LayoutDefinition).setLayoutIndex(index)
                        configBuilder.copyOnWrite()
                        (configBuilder.instance as LayoutProto.LayoutConfig).addLayout(itemBuilder.build() as LayoutProto.LayoutDefinition)
                    }
                }
                configBuilder.build()
            }
            10 -> {
                result.getOrThrow()
                val scope = input as CoroutineScope
                val holder = action as CursorAnimationState
                // Takes the old job out of the slot atomically. The branch returns the Boolean
                // from compareAndSet, which is false if another caller filled the slot first; the
                // new job is launched either way.
                val previous = holder.animationJob.getAndSet(null) as Job?
                holder.animationJob.compareAndSet(
                    null,
                    scope.launch {
                        // Waits for the previous blink loop to end first, so two loops never write
                        // the alpha at the same time.
                        previous?.cancelAndJoin()
                        holder.cursorAlpha = 1f
                        // When animate is false the cursor stays fully visible until the job is
                        // cancelled; otherwise it switches between 1 and 0 every 500 ms.
                        if (!holder.animate) awaitCancellation()
                        while (true) {
                            delay(500L)
                            holder.cursorAlpha = 0f
                            delay(500L)
                            holder.cursorAlpha = 1f
                        }
                    }
                )
            }
            11 -> {
                result.getOrThrow()
                // Returns the session stored under the worker's key.
                val sessions = input as SessionManagerScope
                val key = (action as SessionWorker).key
                sessions.getSession(key)
            }
            12 -> {
                // Fields are cast before the result check, so a wrong-typed input fails first.
                val parameters = action as JobParameters
                val service = input as WidgetUpdateJobService
                result.getOrThrow()
                try {
                    try {
                        Log.d("WidgetRefreshManager", "\u5f00\u59cb\u7acb\u5373\u5237\u65b0\u5c0f\u7ec4\u4ef6")
                        val manager = GlanceAppWidgetManager(service)
                        // The refresh is launched on Main and not awaited, so jobFinished runs
                        // right after the launch, and errors inside the launched coroutine are not
                        // seen by these catch blocks.
                        CoroutineScope(Dispatchers.Main).launch(
                            block = { WidgetRefresher.refresh(service) }
                        )
                    } catch (e: Exception) {
                        Log.e("WidgetRefreshManager", "\u5237\u65b0\u5c0f\u7ec4\u4ef6\u5931\u8d25", e)
                    }
                    Log.d("WidgetUpdateJobService", "Widget updated successfully")
                    service.jobFinished(parameters, false)
                } catch (e: Exception) {
                    Log.e("WidgetUpdateJobService", "Error updating widget: " + e.message, e)
                    // Passing true reports the job as needing a reschedule after an exception.
                    service.jobFinished(parameters, true)
                }
                Unit
            }
            13 -> {
                result.getOrThrow()
                // Logs the list and calls action only when it holds at least one element.
                val weeks = input as List<*>
                Log.d("DateRange", "weeksWithCourses: " + weeks)
                if (!weeks.isEmpty()) {
                    (action as (Any?) -> Any?)(weeks)
                }
                Unit
            }
            14 -> {
                result.getOrThrow()
                // Returns the result of reading the URI text with the stored input and action.
                readUriText(input, action)
            }
            else -> {
                // The flag is true only when the stored "reminder_enabled_timetable" setting
                // equals courseId as a string. Example: id 42 and setting "42" give true; a null
                // id, a missing setting or an exception give false.
                val courseId = input as Long?
                result.getOrThrow()
                val viewModel = action as ScheduleViewModel
                val reminderState = viewModel.reminderEnabled
                var enabled = false
                if (courseId != null) {
                    try {
                        val dao = DatabaseHolder.db.scheduleDao()
                        // runBlocking holds the calling thread until the first value of the flow
                        // arrives.
                        enabled = runBlocking { dao.settingFlow("reminder_enabled_timetable").firstOrNull() == courseId.toString() }
                    } catch (e: Exception) {
                        Log.e("UnifiedNotification", "\u68c0\u67e5\u63d0\u9192\u72b6\u6001\u5931\u8d25", e)
                    }
                }
                // The flag is written on every path, so a failed lookup sets the state back to
                // false.
                reminderState.value = enabled
                Unit
            }
        }
    }
}
