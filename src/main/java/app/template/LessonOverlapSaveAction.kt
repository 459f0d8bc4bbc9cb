/*
 * Runs one of several coroutine bodies, picked by kind. Kind 0 emits the global animator duration
 * scale for each element that arrives on a channel, while a content observer is registered on a
 * uri. Kinds 1 and 3 register a mutator with a mutex holder and run a block after mutexLock.e
 * returns. Kind 2 relaunches an animation job every 650 ms. Kind 5 emits a block's value again
 * whenever a snapshot change set touches an object the block read. A constructor stores the
 * captured values, create clones them with the incoming argument, invoke chains create into
 * invokeSuspend, and each body writes its live locals back into fields before a suspension so a
 * resume at the saved label can rebuild them.
 */
package app.template

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log
import app.db.LessonTime
import app.db.ScheduleRepository
import app.schedule.util.WidgetRefresher
import com.star.schedule.R
import app.template.f3_2
import java.util.concurrent.CancellationException

/**
 * Shared body for several suspend lambdas; [kind] selects which one runs and
 * the untyped fields hold that lambda's captured values and suspended state.
 */
class LessonOverlapSaveAction : j7.i_2, r7.e_2 {

    /**
     * Resume point of the running body: 0 on the first run, then the number of the suspension
     * point it stopped at. A value the body does not expect makes invokeSuspend throw
     * IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Picks the body. Kinds 0 to 3 come from the matching constructors; the block-only constructor
     * sets 5, which the else branches handle.
     */
    @JvmField val kind: Int
    /**
     * This field and the next three change meaning with kind and label. For kind 1, for example,
     * resolver holds the mutex only while waiting at label 1 and is set to null before the block
     * runs.
     */
    @JvmField var resolver: Any? = null
    @JvmField var target: Any? = null
    @JvmField var partner: Any? = null
    @JvmField var source: Any? = null
    /**
     * Fixed at construction. It holds the context for kind 0, the block for kinds 1, 3 and 5, and
     * the float state for kind 2.
     */
    @JvmField val payload: Any?
    @JvmField var carried: Any? = null
    /**
     * For kinds 0 and 2 it receives the argument from create. Later it also holds the collector,
     * the mutex, the scope or the last emitted value across suspensions.
     */
    @JvmField var spilled: Any? = null

    /**
     * Builds the kind 0 body. The context goes into the immutable payload and the other values
     * into mutable fields.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: f3_2,
        channel: e8.h_2,
        context: Context,
        completion: h7.c_2
    ) : super(2, completion) {
        kind = 0
        this.resolver = resolver
        target = uri
        partner = observer
        source = channel
        payload = context
    }

    /**
     * Makes a fresh instance from the captured fields and the given completion, so each call
     * starts at label 0. The incoming value lands where the first step reads it: spilled for kinds
     * 0 and 2, target for kinds 1 and 3, source otherwise.
     */
    override fun create(value: Any?, completion: h7.c_2): h7.c_2 {
        when (kind) {
            0 -> {
                val copy = LessonOverlapSaveAction(
                    resolver as ContentResolver,
                    target as Uri,
                    partner as f3_2,
                    source as e8.h_2,
                    payload as Context,
                    completion
                )
                copy.spilled = value
                return copy
            }
            1 -> {
                val copy = LessonOverlapSaveAction(partner as p.m0_2, source as p.q0, payload as r7.c_2, completion)
                copy.target = value
                return copy
            }
            2 -> {
                val copy = LessonOverlapSaveAction(
                    target as n.c_2,
                    partner as List<*>,
                    source as y0.z0_2,
                    payload as y0.y0_2,
                    completion
                )
                copy.spilled = value
                return copy
            }
            3 -> {
                val copy = LessonOverlapSaveAction(partner as p.m0_2, source as v0.j0_2, payload as r7.c_2, completion)
                copy.target = value
                return copy
            }
            else -> {
                // The block-only constructor sets kind 5, so the copy runs the same else body.
                val copy = LessonOverlapSaveAction(payload as r7.a_2, completion)
                copy.source = value
                return copy
            }
        }
    }

    /**
     * Casts both arguments, builds a copy and runs it from its first step. Kinds 0, 1 and 3 return
     * the body's result as is. Kind 2 and the else kind drop it and return COROUTINE_SUSPENDED in
     * every case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (create(p1 as f8.i_2, p2 as h7.c_2) as LessonOverlapSaveAction).invokeSuspend(d7.b0_2.a)
            1 -> return (create(p1 as c8.b0_2, p2 as h7.c_2) as LessonOverlapSaveAction).invokeSuspend(d7.b0_2.a)
            2 -> {
                (create(p1 as c8.b0_2, p2 as h7.c_2) as LessonOverlapSaveAction).invokeSuspend(d7.b0_2.a)
                return i7.a_2.COROUTINE_SUSPENDED
            }
            3 -> return (create(p1 as c8.b0_2, p2 as h7.c_2) as LessonOverlapSaveAction).invokeSuspend(d7.b0_2.a)
            else -> {
                (create(p1 as f8.i_2, p2 as h7.c_2) as LessonOverlapSaveAction).invokeSuspend(d7.b0_2.a)
                return i7.a_2.COROUTINE_SUSPENDED
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Emits the animator duration scale each time the observed setting changes.
                val observer = partner as f3_2
                val contentResolver = resolver as ContentResolver
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val resumedAt = label
                // Kind 0 has two suspension points: label 1 waits for the iterator's answer and
                // label 2 waits on emit.
                if (resumedAt != 0 && resumedAt != 1 && resumedAt != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val collector: f8.i_2
                // Only the first run registers the observer, for this uri alone since
                // notifyForDescendants is false. A resume must not register it a second time.
                if (resumedAt == 0) {
                    a2.c_2.H(result)
                    collector = spilled as f8.i_2
                    contentResolver.registerContentObserver(target as Uri, false, observer)
                } else {
                    collector = spilled as f8.i_2
                }
                var hasNext: Any? = null
                var step = 0
                try {
                    // The iterator is created only on the first run. After a resume the one saved
                    // in carried is reused, so the channel position is kept.
                    val iterator = if (resumedAt == 0) e8.b_2(source as e8.h_2) else carried as e8.b_2
                    // At label 1 the result is the iterator's pending answer, and step 1 tests it
                    // at once. At label 2 emit has finished, so step 0 asks for the next element.
                    if (resumedAt != 0) {
                        a2.c_2.H(result)
                        if (resumedAt == 1) {
                            hasNext = result
                            step = 1
                        }
                    }
                    // Step 0 asks for another element and step 1 handles the answer. The
                    // collector, the iterator and the label are stored before each call that can
                    // suspend.
                    while (true) {
                        if (step == 0) {
                            spilled = collector
                            carried = iterator
                            label = 1
                            hasNext = iterator.b(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                            step = 1
                            continue
                        }
                        // A false answer ends the loop; the observer is then unregistered and the
                        // body returns.
                        if (!(hasNext as Boolean)) {
                            break
                        }
                        // The value from iterator.c() is thrown away. The element only triggers a
                        // fresh read of the setting.
                        iterator.c()
                        // If the setting is unset, getFloat returns the default, so such a device
                        // emits 1.0.
                        val scale = Settings.Global.getFloat(
                            (payload as Context).contentResolver,
                            "animator_duration_scale",
                            1.0f
                        )
                        spilled = collector
                        carried = iterator
                        label = 2
                        if (collector.emit(scale, this) === suspended) {
                            return suspended
                        }
                        step = 0
                    }
                } catch (e: Throwable) {
                    contentResolver.unregisterContentObserver(observer)
                    throw e
                }
                contentResolver.unregisterContentObserver(observer)
                return d7.b0_2.a
            }
            1 -> {
                // Kind 1 uses labels 1 and 2. Label 1 resumes after mutexLock.e, and label 2
                // resumes after the block has run.
                var mutex = source as p.q0
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val resumedAt = label
                val lock: l8.a_2
                val mutator: p.o0_2
                var block: Any? = null
                var value: Any? = null
                var failure: Throwable? = null
                if (resumedAt != 0) {
                    if (resumedAt != 1) {
                        if (resumedAt != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        mutex = spilled as p.q0
                        lock = carried as l8.a_2
                        mutator = target as p.o0_2
                        // At label 2 the result is the block's outcome. A failure caught here is
                        // kept and still goes through the cleanup below.
                        try {
                            a2.c_2.H(result)
                            value = result
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        // At label 1 the saved mutex, block, lock and mutator are restored, and
                        // the block runs next.
                        mutex = resolver as p.q0
                        block = spilled as r7.c_2
                        lock = carried as l8.a_2
                        mutator = target as p.o0_2
                        a2.c_2.H(result)
                    }
                } else {
                    a2.c_2.H(result)
                    val scope = target as c8.b0_2
                    val priority = partner as p.m0_2
                    // The scope's context must have an element under c8.i1_2.B; the !! throws
                    // NullPointerException if it does not.
                    val job = scope.s().get(c8.i1_2.B)!!
                    // The mutator pairs the priority with that job. It is passed to p.q0.a
                    // together with the mutex before the lock is requested.
                    mutator = p.o0_2(priority, job as c8.j1_2)
                    p.q0.a(mutex, mutator)
                    val mutexLock = mutex.b
                    block = payload
                    target = mutator
                    carried = mutexLock
                    spilled = block
                    resolver = mutex
                    // The state is saved and label set to 1 before mutexLock.e, so a suspended
                    // request resumes in the label 1 branch.
                    label = 1
                    if (mutexLock.e(this) === suspended) {
                        return suspended
                    }
                    lock = mutexLock
                }
                // Label 2 already holds the block's outcome, so the block runs only on the first
                // run or after label 1.
                if (resumedAt != 2) {
                    try {
                        // The state is rewritten for label 2 before the block is called. The mutex
                        // moves into spilled, so resolver is cleared.
                        target = mutator
                        carried = lock
                        spilled = mutex
                        resolver = null
                        label = 2
                        value = (block as r7.c_2).invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // A block that suspends returns here before any lock.a call. The cleanup runs
                    // only once the body resumes at label 2.
                    if (failure == null && value === suspended) {
                        return suspended
                    }
                }
                // On failure the holder is cleared only if it still holds this mutator, so a
                // mutator that replaced it stays in place. The inner throw is caught by the outer
                // catch only so that lock.a(null) runs before the original failure is rethrown.
                if (failure != null) {
                    try {
                        mutex.a.compareAndSet(mutator, null)
                        throw failure
                    } catch (e: Throwable) {
                        lock.a(null)
                        throw e
                    }
                }
                // On success the same conditional clear runs, then lock.a(null) is called and the
                // block's value is returned.
                try {
                    mutex.a.compareAndSet(mutator, null)
                } catch (e: Throwable) {
                    lock.a(null)
                    throw e
                }
                lock.a(null)
                return value
            }
            2 -> {
                // Relaunches the animation step every 650 ms, waiting for the previous one to finish.
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val resumedAt = label
                val scope: c8.b0_2
                val spring: n.u0_2
                lateinit var job: c8.h0_2
                var step: Int
                // At label 2 the wait on the previous job has returned, so step 0 launches the
                // next one. At label 1 the 650 ms delay has ended, so step 1 waits on the job
                // saved in resolver.
                if (resumedAt != 0) {
                    if (resumedAt != 1) {
                        if (resumedAt != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        spring = carried as n.u0_2
                        scope = spilled as c8.b0_2
                        a2.c_2.H(result)
                        step = 0
                    } else {
                        job = resolver as c8.i0_2
                        spring = carried as n.u0_2
                        scope = spilled as c8.b0_2
                        a2.c_2.H(result)
                        step = 1
                    }
                } else {
                    a2.c_2.H(result)
                    scope = spilled as c8.b0_2
                    // The spring is built once on the first run, and every launched job reuses it.
                    spring = n.u0_2(0.6f, 200.0f, 0.1f)
                    step = 0
                }
                // The loop has no exit. The body leaves only by returning COROUTINE_SUSPENDED or
                // by an exception.
                while (true) {
                    if (step != 0) {
                        spilled = scope
                        carried = spring
                        resolver = null
                        label = 2
                        if (job.R(this) !== suspended) {
                            step = 0
                            continue
                        }
                    } else {
                        // Each pass launches a fresh job from the captured animatable, list and
                        // states plus the shared spring.
                        job = c8.e0_2.e(
                            scope,
                            null,
                            a4.e_2(target as n.c_2, spring, partner as List<*>, source as y0.z0_2, payload as y0.y0_2, null),
                            3
                        )
                        // The job is saved before the delay so that label 1 can wait on it. As a
                        // result launches are at least 650 ms apart: a job lasting 400 ms gets its
                        // successor at 650 ms, and one lasting 900 ms gets it at 900 ms.
                        spilled = scope
                        carried = spring
                        resolver = job
                        label = 1
                        if (c8.e0_2.k(650L, this) !== suspended) {
                            step = 1
                            continue
                        }
                    }
                    // Reached only when the delay or job.R returned COROUTINE_SUSPENDED.
                    return suspended
                }
            }
            3 -> {
                // Kind 3 follows the same labels and cleanup as kind 1. The difference is that it
                // registers the mutator inline against the v0 mutex.
                var mutex = source as v0.j0_2
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val resumedAt = label
                val lock: l8.a_2
                val mutator: v0.i0_2
                var block: Any? = null
                var value: Any? = null
                var failure: Throwable? = null
                if (resumedAt != 0) {
                    if (resumedAt != 1) {
                        if (resumedAt != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        mutex = spilled as v0.j0_2
                        lock = carried as l8.a_2
                        mutator = target as v0.i0_2
                        try {
                            a2.c_2.H(result)
                            value = result
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        mutex = resolver as v0.j0_2
                        block = spilled as r7.c_2
                        lock = carried as l8.a_2
                        mutator = target as v0.i0_2
                        a2.c_2.H(result)
                    }
                } else {
                    a2.c_2.H(result)
                    val scope = target as c8.b0_2
                    val priority = partner as p.m0_2
                    val job = scope.s().get(c8.i1_2.B)!!
                    mutator = v0.i0_2(priority, job as c8.j1_2)
                    // Replace the running mutator unless it has a higher priority.
                    val holder = mutex.a
                    var current: v0.i0_2? = null
                    do {
                        current = holder.get() as v0.i0_2?
                        if (current != null && mutator.a.compareTo(current.a) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    } while (!holder.compareAndSet(current, mutator))
                    // current.b.e(null) is called only for a mutator that was actually replaced,
                    // and only after the swap has succeeded.
                    if (current != null) {
                        current.b.e(null)
                    }
                    val mutexLock = mutex.b
                    block = payload
                    target = mutator
                    carried = mutexLock
                    spilled = block
                    resolver = mutex
                    label = 1
                    if (mutexLock.e(this) === suspended) {
                        return suspended
                    }
                    lock = mutexLock
                }
                // As in kind 1, the block runs only on the first run or after label 1, with the
                // state saved for label 2 first.
                if (resumedAt != 2) {
                    try {
                        target = mutator
                        carried = lock
                        spilled = mutex
                        resolver = null
                        label = 2
                        value = (block as r7.c_2).invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && value === suspended) {
                        return suspended
                    }
                }
                // The failure path clears only this mutator and calls lock.a(null) before
                // rethrowing the failure.
                if (failure != null) {
                    try {
                        mutex.a.compareAndSet(mutator, null)
                        throw failure
                    } catch (e: Throwable) {
                        lock.a(null)
                        throw e
                    }
                }
                // The success path does the same conditional clear, then calls lock.a(null) and
                // returns the block's value.
                try {
                    mutex.a.compareAndSet(mutator, null)
                } catch (e: Throwable) {
                    lock.a(null)
                    throw e
                }
                lock.a(null)
                return value
            }
            else -> {
                // Emits the block's value whenever a snapshot change touches a state it read.
                val suspended = i7.a_2.COROUTINE_SUSPENDED
                val resumedAt = label
                val collector: f8.i_2
                val readSet: k.j0_2
                val readObserver: r7.c_2
                val channel: e8.x_2
                val handle: c.d_2
                var lastValue: Any? = null
                var received: Any? = null
                var step = 0
                // The first run builds a fresh read set and a read observer over it. It also
                // creates a channel with capacity argument Int.MAX_VALUE, and adds an apply
                // observer that feeds the channel to i1.p_2.h while holding a lock on i1.p_2.c.
                if (resumedAt == 0) {
                    a2.c_2.H(result)
                    collector = source as f8.i_2
                    readSet = k.j0_2()
                    readObserver = u0.m0_2(17, readSet)
                    channel = d6.f_2.a(Int.MAX_VALUE, 6, null)
                    val applyObserver = c7.u_2(22, channel)
                    i1.p_2.f(i1.p_2.a)
                    synchronized(i1.p_2.c) {
                        i1.p_2.h = e7.l_2.M0(i1.p_2.h as Collection<*>, applyObserver)
                    }
                    // handle wraps the apply observer, and handle.b() is called if the body fails.
                    handle = c.d_2(2, applyObserver)
                } else {
                    // Resumes come at label 1 (after the first emit), label 2 (after a channel
                    // receive) or label 3 (after a later emit).
                    if (resumedAt != 1 && resumedAt != 2 && resumedAt != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    lastValue = spilled
                    handle = partner as c.d_2
                    channel = target as e8.l_2
                    readObserver = resolver as r7.c_2
                    readSet = carried as k.j0_2
                    collector = source as f8.i_2
                }
                try {
                    // The first value comes from running the block inside a snapshot made with the
                    // read observer. The finally blocks call i1.g_2.q(previous) and snapshot.c()
                    // even if the block throws.
                    if (resumedAt == 0) {
                        val snapshot = i1.p_2.k().u(readObserver)
                        val block = payload as r7.a_2
                        try {
                            val previous = snapshot.j()
                            try {
                                lastValue = block.invoke()
                            } finally {
                                i1.g_2.q(previous)
                            }
                        } finally {
                            snapshot.c()
                        }
                        // The state, including the value just computed, is saved in fields before
                        // the first emit.
                        source = collector
                        carried = readSet
                        resolver = readObserver
                        target = channel
                        partner = handle
                        spilled = lastValue
                        label = 1
                        if (collector.emit(lastValue, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // At label 2 the result is the received change set, and step 1 checks it.
                        // At labels 1 and 3 emit has finished, so step 0 waits for the next set.
                        a2.c_2.H(result)
                        if (resumedAt == 2) {
                            received = result
                            step = 1
                        }
                    }
                    while (true) {
                        if (step == 0) {
                            source = collector
                            carried = readSet
                            resolver = readObserver
                            target = channel
                            partner = handle
                            spilled = lastValue
                            label = 2
                            received = channel.l(this)
                            if (received === suspended) {
                                return suspended
                            }
                            step = 1
                            continue
                        }
                        // The inner loop checks each pending change set. After a scan it polls
                        // channel.c(), and it ends when e8.o_2.a gives null. After a match, the
                        // remaining sets are drained without being scanned.
                        var changes = received as Set<Any?>
                        var found = false
                        while (true) {
                            if (!found) {
                                // Scans the occupied slots of the read set for a changed object.
                                val keys = readSet.b
                                val metadata = readSet.a
                                // lastIndex is the index of the last metadata word that is
                                // checked. A two-word array gives 0, so only word 0 is examined.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var i = 0
                                    scan@ while (true) {
                                        var word = metadata[i]
                                        // Words that fail this test are skipped whole. Inside a
                                        // word that passes, each byte below 128 counts as a slot
                                        // whose key is checked.
                                        if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                            // count is 8 before lastIndex and 7 at it. With i = 0
                                            // and lastIndex = 2, (i - lastIndex).inv() is 1 and
                                            // ushr 31 gives 0. At i = lastIndex the value is -1
                                            // and ushr 31 gives 1.
                                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                                            for (j in 0 until count) {
                                                if ((word and 0xffL) < 128L) {
                                                    // The slot index is the word index times eight plus
                                                    // the byte position; word 2, byte 3 gives 19.
                                                    val index = (i shl 3) + j
                                                    if (changes.contains(keys[index])) {
                                                        found = true
                                                        break@scan
                                                    }
                                                }
                                                word = word shr 8
                                            }
                                            // A word with fewer than eight bytes checked is the
                                            // last word, so the scan stops there.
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
                            }
                            changes = e8.o_2.a(channel.c()) as Set<Any?>? ?: break
                        }
                        // No object the block read was changed, so the body goes back to waiting
                        // for the next change set.
                        if (!found) {
                            step = 0
                            continue
                        }
                        readSet.b()
                        // The block reruns the same way as the first time, through a new snapshot
                        // with the same read observer.
                        val snapshot = i1.p_2.k().u(readObserver)
                        val block = payload as r7.a_2
                        var newValue: Any? = null
                        try {
                            val previous = snapshot.j()
                            try {
                                newValue = block.invoke()
                            } finally {
                                i1.g_2.q(previous)
                            }
                        } finally {
                            snapshot.c()
                        }
                        // The comparison uses ==, so a rerun that returns an equal value, such as
                        // the same string, emits nothing.
                        if (newValue == lastValue) {
                            step = 0
                            continue
                        }
                        // spilled is set to newValue before emit. When the body resumes at label 3
                        // it skips the assignment after emit, yet lastValue is already restored
                        // from spilled.
                        source = collector
                        carried = readSet
                        resolver = readObserver
                        target = channel
                        partner = handle
                        spilled = newValue
                        label = 3
                        if (collector.emit(newValue, this) === suspended) {
                            return suspended
                        }
                        lastValue = newValue
                        step = 0
                    }
                } catch (e: Throwable) {
                    // On any exception handle.b() runs before the rethrow; the loop has no normal
                    // exit.
                    handle.b()
                    throw e
                }
            }
        }
    }

    /**
     * Builds the kind 2 body. The scope arrives later through create into spilled.
     */
    constructor(
        animatable: n.c_2,
        list: List<*>,
        intState: y0.z0_2,
        floatState: y0.y0_2,
        completion: h7.c_2
    ) : super(2, completion) {
        kind = 2
        target = animatable
        partner = list
        source = intState
        payload = floatState
    }

    /**
     * Builds the kind 1 body from the priority, the mutex and the block. The scope arrives through
     * create into target.
     */
    constructor(priority: p.m0_2, mutex: p.q0, block: r7.c_2, completion: h7.c_2) : super(2, completion) {
        kind = 1
        partner = priority
        source = mutex
        payload = block
    }

    /**
     * Builds the kind 3 body the same way, with the v0 mutex. Its scope also arrives through
     * create into target.
     */
    constructor(priority: p.m0_2, mutex: v0.j0_2, block: r7.c_2, completion: h7.c_2) : super(2, completion) {
        kind = 3
        partner = priority
        source = mutex
        payload = block
    }

    /**
     * Builds the kind 5 body, which captures only the block. The collector arrives through create
     * into source.
     */
    constructor(block: r7.a_2, completion: h7.c_2) : super(2, completion) {
        kind = 5
        payload = block
    }
}
