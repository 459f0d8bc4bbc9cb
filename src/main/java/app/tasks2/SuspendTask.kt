/*
 * Runs several coroutine bodies from one class, with the kind number fixed at construction
 * choosing which branch of invokeSuspend runs. A caller goes through invoke, which uses create to
 * copy the captured fields into a fresh instance, sets the invoke argument as value for some
 * kinds, and starts the copy. Within a body, label marks the resume point: it is set before each
 * call that may suspend, so a later resume with the same label continues after that call. Bodies
 * forward to two- or three-argument lambdas, perform schedule repository writes followed by a
 * change notification, check for updates, await a worker future and track network requests.
 */
package app.tasks2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import c8.z1_2
import app.template.r2_2
import java.io.File
import java.time.LocalDate
import java.util.concurrent.ExecutionException
import app.ui2.ka
import app.schedule.ui.CheckFailed
import app.schedule.ui.EntryAnimation
import app.schedule.ui.UpToDate
import app.schedule.ui.UpdateAvailable
import app.schedule.ui.UpdateCheckState
import y0.p1_2
import y0.v1_2
import app.db.ScheduleRepository
import app.db.LessonTime
import app.db.Course
import app.db.Timetable
import app.db.LessonTimeTemplate
import app.db.RepositoryAction
import app.db.RepositoryEdit
import app.db.TemplateAssignment

/**
 * Several suspend lambdas sharing one class; [kind] selects the body that runs,
 * [label] holds the resume point and [first], [second] and [value] the captured values.
 */
class SuspendTask : j7.i_2, r7.e_2 {
    /**
     * Fixed for the life of the instance and carried into every copy by create, so a resumed body
     * always takes the same branch.
     */
    @JvmField val kind: Int
    /**
     * Starts at 0 for all kinds except 7. A label that the chosen branch does not handle reaches
     * the IllegalStateException branch.
     */
    @JvmField var label: Int = 0
    /**
     * Captured at construction and never reassigned. Each kind casts first and second to the types
     * its own branch expects.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField var value: Any? = null

    /**
     * Builds only kind 7. Here label is not a resume point but the currently selected number,
     * which the body compares with value.
     */
    constructor(value: Int?, label: Int, first: r7.c_2, second: r7.c_2, completion: h7.c_2?) : super(2, completion) {
        this.kind = 7
        this.value = value
        this.label = label
        this.first = first
        this.second = second
    }

    /**
     * Leaves value null and label 0. create fills in value afterwards when the kind reads its
     * invoke argument.
     */
    constructor(first: Any?, second: Any?, completion: h7.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Used for kinds whose value is captured when the lambda is built, not passed in on each
     * invoke.
     */
    constructor(value: Any?, first: Any?, second: Any?, completion: h7.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.value = value
        this.first = first
        this.second = second
    }

    /**
     * Each kind copies the fields its body reads. Kind 7 keeps its label, since there it
     * carries data rather than a resume point. Unknown kinds fall back to 17.
     */
    override fun create(value: Any?, completion: h7.c_2): h7.c_2 {
        when (kind) {
            0, 1, 14, 15, 16 -> {
                // For these kinds the invoke argument becomes value. For example, invoking kind 0
                // with a scope X gives a copy whose value is X and whose label is 0.
                val task = SuspendTask(first, second, completion, kind)
                task.value = value
                return task
            }
            2 -> return SuspendTask(first, second, completion, 2)
            // The casts require kind 7 to have been built with two r7.c_2 functions and a nullable
            // Int value.
            7 -> return SuspendTask(this.value as Int?, label, first as r7.c_2, second as r7.c_2, completion)
            // Here the invoke argument is discarded, and the copy keeps the value captured at
            // construction.
            3, 4, 5, 10, 11 -> return SuspendTask(this.value, first, second, completion, kind)
            else -> return SuspendTask(this.value, first, second, completion, 17)
        }
    }

    /**
     * Every call builds a new instance, so concurrent invocations never share a label. The copy
     * starts with d7.b0_2.a as its first result, the same value the bodies return when they
     * finish.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = (create(value, completion as h7.c_2) as SuspendTask).invokeSuspend(d7.b0_2.a)

    /**
     * Dispatches on kind and then on label. When a callee returns the suspension marker, the body
     * returns it too. Otherwise control falls through to the code after the call within the same
     * invocation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any? = i7.a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        val scope = value as n0_2
                        // The target is read from the n_3 field of second on every start, not at
                        // construction.
                        val target = (second as d6.s_2).n_3 as k_2
                        label = 1
                        if ((first as r7.f_2).invoke(target, scope, this) === suspended) return suspended
                    }
                    1 -> a2.c_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return d7.b0_2.a
            }
            1 -> {
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        // The invoke argument is split into its B part (the scope) and its L part,
                        // which are passed on together with the target.
                        val pair = value as d7.k_2
                        val scope = pair.B as n0_2
                        val extra = pair.L
                        val target = (second as d6.s_2).n_3 as k_2
                        label = 1
                        if ((first as r7.g_2).a(target, scope, extra, this) === suspended) return suspended
                    }
                    1 -> a2.c_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return d7.b0_2.a
            }
            2 -> {
                val flow = first as f8.h0_2
                val tooltip = second as ka
                // Collects a throwable from the first stage so the cleanup stage below can still
                // run before the throwable is rethrown.
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        try {
                            (flow as f8.w0_2).h(null, true)
                            label = 1
                            if (tooltip.c(p.m0_2.PreventUserInput, this) === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> try {
                        a2.c_2.H(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> {
                        a2.c_2.H(result)
                        return d7.b0_2.a
                    }
                    3 -> {
                        val error = value as Throwable
                        a2.c_2.H(result)
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On failure, when tooltip.b() is true, the failure is parked in value and label
                // becomes 3. If the follow-up call suspends, the resume at label 3 rethrows the
                // failure. If it completes at once, the failure is thrown on the next line.
                if (failure != null) {
                    if (tooltip.b()) {
                        value = failure
                        label = 3
                        if (f8.m0_2.f(flow, s_2(tooltip, null, 0), this) === suspended) return suspended
                    }
                    throw failure
                }
                // The success path runs the same follow-up call under label 2, whose resume simply
                // ends the body.
                if (tooltip.b()) {
                    label = 2
                    if (f8.m0_2.f(flow, s_2(tooltip, null, 0), this) === suspended) return suspended
                }
                return d7.b0_2.a
            }
            3 -> {
                val pointer = value as p1.v_2
                val tooltip = second as ka
                val shown = first as y0.a1_2
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        // Only a true result from a() marks shown and makes the suspending call.
                        // Otherwise the body goes straight to the check below.
                        if ((pointer as p1.w_2).a()) {
                            shown.setValue(true)
                            label = 1
                            if (tooltip.c(p.m0_2.PreventUserInput, this) === suspended) return suspended
                        }
                    }
                    1 -> a2.c_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Worked case: a() is true at the start, so shown becomes true. After the resume,
                // a() is false and b() is true, so shown goes back to false and tooltip.a() runs.
                if ((shown.getValue() as Boolean) && tooltip.b() && !(pointer as p1.w_2).a()) {
                    shown.setValue(false)
                    tooltip.a()
                }
                return d7.b0_2.a
            }
            4 -> {
                val worker = first as u5.t_2
                val wrapper = value as v5.c0_2
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        label = 1
                        e6.m_2.a
                        if (d7.b0_2.a === suspended) return suspended
                    }
                    1 -> a2.c_2.H(result)
                    // A resume at label 2 returns the delivered result unchanged as the outcome of
                    // the work.
                    2 -> {
                        a2.c_2.H(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Logs before the future is requested, so the log line appears even when the
                // future has already completed.
                u5.u_2.d().a(v5.d0_2.a, "Starting work for " + wrapper.a_3.c)
                val future = worker.a()
                // Set before the completion check so that a later resume through the continuation
                // lands on the label 2 branch.
                label = 2
                try {
                    if (future.isDone()) {
                        // Read the finished future without giving up on interrupts; the flag is restored afterwards.
                        var interrupted = false
                        // Worked case: the first get() throws InterruptedException and the second
                        // returns R. The loop runs twice, and the thread is interrupted again
                        // before R is returned.
                        while (true) {
                            val done = try {
                                future.get()
                            } catch (e: InterruptedException) {
                                interrupted = true
                                continue
                            } catch (e: Throwable) {
                                if (interrupted) Thread.currentThread().interrupt()
                                throw e
                            }
                            if (interrupted) Thread.currentThread().interrupt()
                            return done
                        }
                    }
                } catch (e: ExecutionException) {
                    // Unwraps the exception so the caller sees the failure raised inside the
                    // future rather than the ExecutionException around it.
                    throw e.cause!!
                }
                // When the future is not yet done, a continuation is created and a listener is
                // attached to the future. continuation.r() yields either an immediate value or the
                // suspension marker.
                val continuation = c8.k_2(1, a.a_2.J(this))
                continuation.s()
                future.a(k3.o_2(future, continuation, 1), u5.k_2.INSTANCE)
                continuation.u(a4.j_2(18, worker, future))
                return continuation.r()
            }
            5 -> {
                var outcome = result
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        label = 1
                        // Runs ReleaseFetch through c8.e0_2.I with c8.o0_2.b as the context. A
                        // null outcome means no release information was obtained.
                        outcome = c8.e0_2.I(c8.o0_2.b, app.template.ReleaseFetch(2, null, 1), this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> a2.c_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null release gives CheckFailed. Otherwise UpdateAvailable is chosen when
                // isNewerVersion(release.version, value) returns true, and UpToDate when it
                // returns false.
                val release = outcome as app.norvalio.ReleaseInfo?
                val checkState: UpdateCheckState = if (release == null) CheckFailed else if (s0.AppUtils.isNewerVersion(release.version, value as String)) UpdateAvailable(release) else UpToDate
                app.schedule.ui.UpdateUi.lazyState
                (this.first as y0.a1_2).setValue(checkState)
                (this.second as y0.a1_2).setValue(false)
                return d7.b0_2.a
            }
            7 -> {
                a2.c_2.H(result)
                // Worked cases with label 2: a selection of 3 calls first(3) and then second(3). A
                // selection of 2 calls only second(2). A null selection calls neither.
                val selected = value as Int?
                if (selected != null) {
                    val current = label
                    if (selected != current) (this.first as r7.c_2).invoke(selected)
                }
                if (selected != null) (this.second as r7.c_2).invoke(selected)
                return d7.b0_2.a
            }
            10 -> {
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        val repository = value as ScheduleRepository
                        label = 1
                        // The repository write runs through t7.a_2.L on repository.database. The
                        // body continues only after it has completed, whether it completed at once
                        // or after a resume.
                        if (t7.a_2.L(repository.database, this, RepositoryAction(repository, first as LessonTime, 3)) === suspended) return suspended
                    }
                    1 -> a2.c_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The notification follows the write on both the immediate and the resumed path,
                // and is skipped if the write throws.
                s0.AppUtils.notifyScheduleChanged(second as Context)
                return d7.b0_2.a
            }
            11 -> {
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        val repository = value as ScheduleRepository
                        label = 1
                        // Same sequence as kind 10, but with a RepositoryEdit of a Course and the
                        // code 5.
                        if (t7.a_2.L(repository.database, this, RepositoryEdit(repository, first as Course, 5)) === suspended) return suspended
                    }
                    1 -> a2.c_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                s0.AppUtils.notifyScheduleChanged(second as Context)
                return d7.b0_2.a
            }
            14 -> {
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        // The invoke argument serves as the scope, while the producer and the
                        // state were captured at construction.
                        val scope = value as c8.b0_2
                        val producer = first as v1_2
                        val state = second as y0.v0_2
                        label = 1
                        // Suspension is reported only when the producer suspends, and label 1 then
                        // finishes the body.
                        if (producer.invoke(scope, state, this) === suspended) return suspended
                        // A producer that completes at once finishes the body here.
                        return d7.b0_2.a
                    }
                    1 -> {
                        a2.c_2.H(result)
                        return d7.b0_2.a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            15 -> {
                val flow = second as f8.h_2
                val context = first as h7.h_2
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        val producer = value as p1_2
                        // When the context equals h7.i_2.B, the flow is collected directly into
                        // y0.o2_2. Any other context runs the collection through c8.e0_2.I in that
                        // context. Labels 1 and 2 end the body in the same way.
                        if (context == h7.i_2.B) {
                            label = 1
                            if (flow.collect(y0.o2_2(producer, 0), this) === suspended) return suspended
                        } else {
                            label = 2
                            if (c8.e0_2.I(context, r.i_2(flow, producer, null, 16), this) === suspended) return suspended
                        }
                    }
                    1, 2 -> a2.c_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return d7.b0_2.a
            }
            16 -> {
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        val producer = value as e8.v_2
                        val request: NetworkRequest? = (first as u5.d_2).a()
                        // A null request completes the body at once after T.m(null, false). No
                        // callback is registered and no timeout job is started.
                        if (request == null) {
                            (producer as e8.u_2).T.m(null, false)
                            return d7.b0_2.a
                        }
                        val controller = second as z5.d_2
                        // The timeout job is started before registration, and onChange receives
                        // both the job and the producer.
                        val timeoutJob: z1_2 = c8.e0_2.x(producer, null, null, r.i_2(controller, producer, null, 18), 3)
                        val onChange = a4.j_2(19, timeoutJob, producer)
                        val callback = z5.g_2.a
                        val connectivity: ConnectivityManager = (second as z5.d_2).a
                        synchronized(z5.g_2.b) {
                            val callbacks = z5.g_2.c
                            // The check is made before the put. With zero entries the shared
                            // default-network callback is registered. With one or more entries it
                            // is already registered and is not registered again.
                            val wasEmpty = callbacks.isEmpty()
                            callbacks.put(onChange, request)
                            if (wasEmpty) {
                                u5.u_2.d()
                                    .a(z5.i_2.a, "NetworkRequestConstraintController register shared callback")
                                connectivity.registerDefaultNetworkCallback(callback)
                            }
                            u5.u_2.d().a(z5.i_2.a, "NetworkRequestConstraintController send initial capabilities")
                            // Capabilities are read once and then reused from the shared callback.
                            val capabilities: NetworkCapabilities?
                            if (z5.g_2.e) {
                                capabilities = z5.g_2.d
                            } else {
                                capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
                                z5.g_2.d = capabilities
                                z5.g_2.e = true
                            }
                            // Each new listener gets an initial state under the lock: z5.a_2.a
                            // when the request can be satisfied by the current capabilities,
                            // otherwise z5.b_2(7).
                            onChange.invoke(if (request.canBeSatisfiedBy(capabilities)) z5.a_2.a else z5.b_2(7))
                        }
                        // The unregister action captures onChange, the connectivity manager and
                        // the shared callback. It is passed to t7.a_2.j together with the
                        // producer, and label 1 is the resume point after that call.
                        val unregister = r2_2(onChange, connectivity, callback, 1)
                        val onClose = a4.t_2(19, unregister)
                        label = 1
                        if (t7.a_2.j(producer, onClose, this) === suspended) return suspended
                    }
                    1 -> a2.c_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return d7.b0_2.a
            }
            else -> {
                val spec = first as d6.p_2
                when (label) {
                    0 -> {
                        a2.c_2.H(result)
                        val tracker = value as w1.g_2
                        // Keeps only the tracker entries whose c(spec) is true and turns each into
                        // a flow using spec.j. When no entry matches, the array is empty and is
                        // still combined and collected.
                        val flows: Array<f8.h_2> = tracker.c.filter { (it as a6.e_2).c(spec) }
                            .map { (it as a6.e_2).a(spec.j) }.toList().toTypedArray()
                        val combined = f8.m0_2.g(f8.e0_2(3, flows))
                        val listener = second as z5.f_2
                        label = 1
                        // Collection is handed to f8.y_2 with the listener and spec. The body ends
                        // only after that collection returns or resumes at label 1.
                        if (combined.collect(f8.y_2(5, listener, spec), this) === suspended) return suspended
                    }
                    1 -> a2.c_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return d7.b0_2.a
            }
        }
    }
}
