/*
 * Packs many unrelated two-argument suspend lambdas into one SuspendLambda class, with the kind
 * field choosing which body runs. A caller builds an instance through one of the constructors.
 * invoke then makes a fresh copy through create, which keeps kind and capturedB and, for some
 * kinds, stores the call's first argument as receiver, and runs invokeSuspend on that copy with a
 * Unit result. invokeSuspend switches on kind and then on state, the resume label: 0 is the first
 * entry, the next label is stored before each suspending call, and an unknown label throws.
 * Results are unwrapped with getOrThrow, so a failure delivered on resume is rethrown where the
 * body stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package a0

import app.schedule.task.p_2
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.datastore.preferences.protobuf.e1_2
import androidx.glance.appwidget.AsyncRequestWorker
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver
import androidx.glance.appwidget.protobuf.c0_2
import app.coroutines.z_2
import app.dispatch.d0_2
import app.dispatch.u_2
import app.dispatch.y0_2
import c8.j1_2
import com.star.schedule.R
import com.star.schedule.widget.TwoDaysWidgetReceiver
import e5.a0_2
import e5.o_2
import e8.v_2
import f8.e0_2
import f8.l0_2
import f8.m0_2
import f8.n_2
import f8.u0_2
import app.template.a2_2
import app.template.e2_2
import app.template.g3_2
import app.template.k2
import app.template.v0_2
import app.template.z1_2
import j4.g1_2
import j4.t_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import m0.k_2
import o0.s0_2
import r4.l_2
import y0.i1_2
import y0.w1_2

/**
 * Each instance is one coroutine body. receiver and capturedB hold its two captured values, and
 * their types depend on kind. They are cast only when used, so a wrong pairing of kind and values
 * fails with ClassCastException in create or at the first run.
 */
class CoroutineLambda : SuspendLambda, (Any?, Any?) -> Any? {
  /**
   * Resume label, 0 before the first run. Each body sets it just before a suspending call, so the
   * next invokeSuspend entry continues from the right step. A label a kind never sets makes that
   * body throw IllegalStateException.
   */
  @JvmField
  var state: Int = 0

  // selects which of the merged coroutine bodies this instance runs
  @JvmField
  val kind: Int

  /**
   * First captured value. For kinds built with the (captured, completion, kind) constructor it
   * stays null until create copies in the call's first argument. Kinds 2, 15 and 18 also use it to
   * keep a local value across a suspension.
   */
  @JvmField
  var receiver: Any? = null

  /**
   * Second captured value, set once in a constructor and passed unchanged to every copy made by
   * create.
   */
  @JvmField
  val capturedB: Any?

  constructor(classifier: TextClassifier?, block: (Any?, Any?) -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
    // The classifier may be null; invokeSuspend then skips block and returns null instead of Unit.
    kind = 26
    receiver = classifier
    capturedB = block
  }

  /**
   * Makes a fresh instance for one run, because each instance carries its own state and receiver.
   * Kinds 1, 3, 9 to 12, 15 and 18 to 21 ignore the current receiver and store value in it; the
   * others copy receiver and ignore value. Kinds 8, 14, 20 and 26 go through typed constructors,
   * so their captured values are cast here and a wrong type fails before the body starts.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val continuation = completion as Continuation<Any?>
    // The else branch gives kind 29 to any kind not listed, so the copy of an out-of-range kind
    // runs the default body in invokeSuspend.
    val lambda = when (kind) {
      0 -> CoroutineLambda(receiver, capturedB, continuation, 0)
      1 -> CoroutineLambda(capturedB, continuation, 1).also { it.receiver = value }
      2 -> CoroutineLambda(capturedB, continuation, 2)
      3 -> CoroutineLambda(capturedB, continuation, 3).also { it.receiver = value }
      4 -> CoroutineLambda(receiver, capturedB, continuation, 4)
      5 -> CoroutineLambda(receiver, capturedB, continuation, 5)
      6 -> CoroutineLambda(receiver, capturedB, continuation, 6)
      7 -> CoroutineLambda(receiver, capturedB, continuation, 7)
      8 -> CoroutineLambda(receiver as (Any?, Any?) -> Any?, capturedB as o_2, continuation)
      9 -> CoroutineLambda(capturedB, continuation, 9).also { it.receiver = value }
      10 -> CoroutineLambda(capturedB, continuation, 10).also { it.receiver = value }
      11 -> CoroutineLambda(capturedB, continuation, 11).also { it.receiver = value }
      12 -> CoroutineLambda(capturedB, continuation, 12).also { it.receiver = value }
      13 -> CoroutineLambda(receiver, capturedB, continuation, 13)
      14 -> CoroutineLambda(receiver as c5.z_2, continuation, capturedB as (Any?) -> Any?)
      15 -> CoroutineLambda(capturedB, continuation, 15).also { it.receiver = value }
      16 -> CoroutineLambda(receiver, capturedB, continuation, 16)
      17 -> CoroutineLambda(receiver, capturedB, continuation, 17)
      18 -> CoroutineLambda(capturedB, continuation, 18).also { it.receiver = value }
      19 -> CoroutineLambda(capturedB, continuation, 19).also { it.receiver = value }
      20 -> CoroutineLambda(capturedB as (Any?, Any?) -> Any?, continuation).also { it.receiver = value }
      21 -> CoroutineLambda(capturedB, continuation, 21).also { it.receiver = value }
      22 -> CoroutineLambda(receiver, capturedB, continuation, 22)
      23 -> CoroutineLambda(receiver, capturedB, continuation, 23)
      24 -> CoroutineLambda(receiver, capturedB, continuation, 24)
      25 -> CoroutineLambda(receiver, capturedB, continuation, 25)
      26 -> CoroutineLambda(receiver as TextClassifier?, capturedB as (Any?, Any?) -> Any?, continuation)
      27 -> CoroutineLambda(receiver, capturedB, continuation, 27)
      28 -> CoroutineLambda(receiver, capturedB, continuation, 28)
      else -> CoroutineLambda(receiver, capturedB, continuation, 29)
    }
    return lambda as Continuation<Unit>
  }

  /**
   * Entry used when the lambda is called as a function. completion must be a Continuation or the
   * cast throws. The run always happens on a fresh copy from create, never on this instance, and
   * the body's result or COROUTINE_SUSPENDED is returned as is.
   */
  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value, completion as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
  }

  /**
   * Receives Result.success(Unit) on the first run and the resumed value or failure on each later
   * entry. Returns COROUTINE_SUSPENDED while the body waits, otherwise the body's own result.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (kind) {
      0 -> {
        val suspended = COROUTINE_SUSPENDED
        // Every body treats a state it never set as a resume without a matching suspension and
        // throws IllegalStateException.
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val source = receiver as j_2
          val target = capturedB as e_2
          // The label is stored before the call so that, if the call suspends, the resume takes
          // the state 1 branch. That branch only unwraps the result and then returns Unit.
          state = 1
          if (d6.f_2.q(source, target, this) === suspended) return suspended
        }
        return Unit
      }
      1 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          // Cast of the call's first argument, which create stored in receiver for this kind.
          val input = receiver as a4.x_2
          val list = capturedB as List<*>
          state = 1
          if (d0_2.k(list, input, this) === suspended) return suspended
        }
        return Unit
      }
      // Handles a count of messages held in the AtomicInteger read from actor.X. Each pass takes
      // one message through queue.l(this), hands it to the consumer read from actor.R, and then
      // decrements the count. The body ends when the count reaches 0. For example, a count of 2
      // gives two passes, 2 to 1 and then 1 to 0, before returning Unit.
      2 -> {
        val actor = capturedB as d6.i_2
        val remaining = actor.X as AtomicInteger
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) {
            if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
          } else {
            // Resume at state 1: the awaited message arrives as the result. The consumer was kept
            // in receiver across the suspension, so it is read back and receiver is cleared before
            // the consumer runs.
            val consumer: (Any?, Any?) -> Any? = receiver as p_2
            val message = result.getOrThrow()
            receiver = null
            state = 2
            if (consumer.invoke(message, this) === suspended) return suspended
          }
          // Reached after the consumer finishes, whether it finished directly or through a state 2
          // resume. The count is decremented here; 0 ends the body, and any other value falls into
          // the loop below for the next message.
          if (remaining.decrementAndGet() == 0) return Unit
        } else {
          result.getOrThrow()
          // The loop decrements before it tests, so starting at 0 or below would step past 0
          // instead of stopping on it. The check rejects that on the first run.
          if (remaining.get() <= 0) throw IllegalStateException("Check failed.")
        }
        do {
          c8.e0_2.l((actor.L as c8.b0_2).s())
          val consumer: (Any?, Any?) -> Any? = actor.R as p_2
          val queue = actor.T as e8.h_2
          // Stored so that a state 1 resume can find the consumer after queue.l suspends.
          receiver = consumer
          state = 1
          val message = queue.l(this)
          // When the queue returns a message without suspending, the consumer runs in the same
          // pass.
          if (message === suspended) return suspended
          receiver = null
          state = 2
          if (consumer.invoke(message, this) === suspended) return suspended
        } while (remaining.decrementAndGet() != 0)
        return Unit
      }
      3 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val producer = receiver as v_2
          val controller = capturedB as a6.c_2
          val listener = a6.b_2(controller, producer)
          val tracker = controller.a
          // Registration happens under the lock tracker.c. If add returns false because the
          // listener is already present, both the start-up step and the initial delivery are
          // skipped.
          synchronized(tracker.c) {
            if (tracker.d.add(listener)) {
              // Only the first listener causes tracker.e to be set from tracker.a(), that value to
              // be logged, and tracker.c() to be called. Later listeners receive the stored
              // tracker.e without these steps.
              if (tracker.d.size == 1) {
                tracker.e = tracker.a()
                u5.u_2.d()
                  .a(b6.g_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                tracker.c()
              }
              // The new listener gets the current value at once, while still inside the lock,
              // rather than waiting for the next update.
              listener.a(tracker.e)
            }
          }
          // onClose is built from the same controller and listener that were registered, and is
          // passed with the producer to t7.a_2.j.
          val onClose = a6.a_2(0, capturedB as a6.c_2, listener)
          state = 1
          if (t7.a_2.j(producer, onClose, this) === suspended) return suspended
        }
        return Unit
      }
      // onFinished runs once on every exit path: when y0_2.b returns directly, when it resumes
      // with a value, and when any step fails. Each failure path calls onFinished and then
      // rethrows.
      4 -> {
        val onFinished = capturedB as () -> Any?
        val suspended = COROUTINE_SUSPENDED
        var tables: Any?
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          try {
            tables = result.getOrThrow()
          } catch (e: Throwable) {
            onFinished()
            throw e
          }
        } else {
          result.getOrThrow()
          try {
            val tracker = receiver as y0_2
            state = 1
            // tables holds either the direct result or COROUTINE_SUSPENDED. A resumed value
            // replaces it in the state 1 branch.
            tables = y0_2.b(tracker, this)
            if (tables === suspended) return suspended
          } catch (e: Throwable) {
            onFinished()
            throw e
          }
        }
        try {
          // The cast requires the value to be a Set; any other value fails here and still triggers
          // onFinished before the exception escapes.
          val tableNames = tables as Set<*>
        } catch (e: Throwable) {
          onFinished()
          throw e
        }
        onFinished()
        return Unit
      }
      5 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val pointerScope = receiver as z_2
          val target = capturedB as s0_2
          val onGesture = d0.a0_2(target, 1)
          state = 1
          if (r.e2_2.c(pointerScope, null, onGesture, this, 7) === suspended) return suspended
        }
        return Unit
      }
      // Kinds 6, 7 and 8 are tail calls. Whatever block returns, COROUTINE_SUSPENDED included,
      // becomes this lambda's result, and a resume returns the resumed value unchanged.
      6 -> {
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          return result.getOrThrow()
        }
        result.getOrThrow()
        val block = receiver as (Any?, Any?) -> Any?
        val argument = capturedB as a0_2
        state = 1
        return block.invoke(argument, this)
      }
      7 -> {
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          return result.getOrThrow()
        }
        result.getOrThrow()
        val block = receiver as (Any?, Any?) -> Any?
        val argument = (capturedB as Ref.ObjectRef<*>).element
        state = 1
        return block.invoke(argument, this)
      }
      8 -> {
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          return result.getOrThrow()
        }
        result.getOrThrow()
        val block = receiver as (Any?, Any?) -> Any?
        val argument = capturedB as o_2
        state = 1
        return block.invoke(argument, this)
      }
      9 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val producer = receiver as v_2
          val flow = capturedB as e0_2
          val collector = n_2(0, producer)
          state = 1
          if (flow.collect(collector, this) === suspended) return suspended
        }
        return Unit
      }
      10 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val producer = receiver as v_2
          val channelFlow = capturedB as g8.e_2
          state = 1
          if (channelFlow.b(producer, this) === suspended) return suspended
        }
        return Unit
      }
      11 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val collector = receiver as f8.i_2
          val channelFlow = capturedB as g8.f_2
          state = 1
          if (channelFlow.e(collector, this) === suspended) return suspended
        }
        return Unit
      }
      12 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          // For this kind the call's first argument is itself the item emitted to the captured
          // collector.
          val item = receiver
          val collector = capturedB as f8.i_2
          state = 1
          if (collector.emit(item, this) === suspended) return suspended
        }
        return Unit
      }
      13 -> {
        val database = receiver as c5.z_2
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          return result.getOrThrow()
        }
        result.getOrThrow()
        // flag is true when database.m() or database.n() is false. For example, m() true and n()
        // false gives true. It is passed as the first argument of h5.a_2.
        val flag = !database.m() || !database.n()
        val task = capturedB as u_2
        val block = h5.a_2(flag, database, null, task)
        state = 1
        // Tail call: the result of database.s, which may be COROUTINE_SUSPENDED, is returned as
        // is. A resume at state 1 returns the resumed value.
        return database.s(false, block, this)
      }
      14 -> {
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          return result.getOrThrow()
        }
        result.getOrThrow()
        val database = receiver as c5.z_2
        // Same pattern as kind 13, but the block is built by h5.c_2 from the captured one-argument
        // function and has no flag.
        val block = h5.c_2(database, null, capturedB as (Any?) -> Any?, 1)
        state = 1
        return database.s(false, block, this)
      }
      15 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val session = receiver as a2_2
          val view = capturedB as v0_2
          // The session is saved in receiver and state set to 1 before the wait object is built,
          // so a resume finds the body at the right step.
          receiver = session
          state = 1
          // c8.k_2 is built around this coroutine's continuation. s(), u(...) and r() are then
          // called on it in that order, and r() returning COROUTINE_SUSPENDED makes the body
          // suspend.
          val continuation = c8.k_2(1, a.a_2.J(this))
          continuation.s()
          val holder = view.L
          val node = holder.a
          // Before waiting, node.c() is called and a y2.b0_2 built from holder and node is stored
          // in holder.b.
          node.c()
          val request = y2.b0_2(holder, node)
          holder.b.set(request)
          continuation.u(a4.j_2(8, session, view))
          if (continuation.r() === suspended) return suspended
        }
        // Both the direct path and the resumed path end by throwing e1_2(0), so this body never
        // returns a value.
        throw e1_2(0)
      }
      // Clears the view's composition-context tag on every exit: normal return, failure before
      // suspending, and failure delivered on resume. It clears the tag only when g3_2.b(view) is
      // this same recomposer, so a context set for the view by anything else is left in place.
      16 -> {
        val done = Unit
        val recomposer = receiver as w1_2
        val view = capturedB as View
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          try {
            result.getOrThrow()
          } catch (e: Throwable) {
            if (g3_2.b(view) === recomposer) {
              view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
            throw e
          }
        } else {
          result.getOrThrow()
          try {
            state = 1
            if (m0_2.j(recomposer.u, f8.s0_2(2, null, 1), this) === suspended) return suspended
          } catch (e: Throwable) {
            if (g3_2.b(view) === recomposer) {
              view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
            throw e
          }
        }
        if (g3_2.b(view) === recomposer) {
          view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
        return done
      }
      17 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val flow: f8.h_2 = receiver as u0_2
          val collector = n_2(2, capturedB as e2_2)
          state = 1
          if (flow.collect(collector, this) === suspended) return suspended
        }
        throw e1_2(0)
      }
      // Loops while scope passes c8.e0_2.u. Each pass waits once through O(frameCallback, this)
      // and then compares the popup's saved screen position with a fresh reading, calling
      // popup.m() only when x or y changed.
      18 -> {
        val suspended = COROUTINE_SUSPENDED
        val scope: c8.b0_2
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          // On resume the scope is read back from receiver, where it was saved before suspending.
          // The position check for that pass runs here because the wait has just ended.
          scope = receiver as c8.b0_2
          result.getOrThrow()
          val popup = capturedB as j3.x_2
          val location = popup.x2
          // getLocationOnScreen overwrites the same array x2, so the old coordinates must be
          // copied out first. For example, x2 [100, 200] and a new reading of [100, 240] make oldY
          // differ, so m() runs, and x2 then holds the new pair for the next pass.
          val oldX = location[0]
          val oldY = location[1]
          popup.i2.getLocationOnScreen(location)
          if (oldX != location[0] || oldY != location[1]) {
            popup.m()
          }
        } else {
          result.getOrThrow()
          scope = receiver as c8.b0_2
        }
        while (c8.e0_2.u(scope)) {
          val frameCallback = j3.d_2.R
          // The scope is saved in receiver before suspending, so a resume can continue the loop
          // with it.
          receiver = scope
          state = 1
          if (context.get(z1_2.B) != null) {
            throw ClassCastException()
          }
          if (y0.b_2.p(context).O(frameCallback, this) === suspended) return suspended
          val popup = capturedB as j3.x_2
          val location = popup.x2
          val oldX = location[0]
          val oldY = location[1]
          popup.i2.getLocationOnScreen(location)
          if (oldX == location[0] && oldY == location[1]) {
            continue
          }
          popup.m()
        }
        return Unit
      }
      // Dispatches one request by the first test that matches, in this order: D(), y(), z(). If
      // none of those match, C() true selects the callback branch; otherwise A() is checked and
      // then B(). In the D, y, z and B branches, a receiver is found by name through t_2.a, and
      // nothing runs when it is null. A request matching no test does nothing. The state value, 1
      // to 6, records which branch suspended, and every path ends at the same u5.r_2(u5.h_2.b)
      // return.
      19 -> {
        val worker = capturedB as AsyncRequestWorker
        val appContext = worker.a
        val request = worker.h
        val suspended = COROUTINE_SUSPENDED
        when (state) {
          0 -> {
            result.getOrThrow()
            val scope = receiver as c8.b0_2
            if (request.D()) {
              val idsRequest = request.x()
              val glanceReceiver = t_2.a(idsRequest.r())
              if (glanceReceiver != null) {
                val ids = e7.l_2.U0(idsRequest.p())
                state = 1
                if (glanceReceiver.d(scope, appContext, ids, this) === suspended) return suspended
              }
            } else if (request.y()) {
              val otherIdsRequest = request.t()
              val glanceReceiver = t_2.a(otherIdsRequest.r())
              if (glanceReceiver != null) {
                val ids = e7.l_2.U0(otherIdsRequest.p())
                state = 2
                if (glanceReceiver.a(scope, appContext, ids, this) === suspended) return suspended
              }
            } else if (request.z()) {
              val singleIdRequest = request.u()
              val glanceReceiver = t_2.a(singleIdRequest.t())
              if (glanceReceiver != null) {
                val widgetContext = worker.a
                val id = singleIdRequest.r()
                val text = singleIdRequest.q()
                state = 3
                if (glanceReceiver.b(scope, widgetContext, id, text, this) === suspended) return suspended
              }
            } else if (!request.C()) {
              if (request.A()) {
                val manager = j4.m0_2(appContext)
                state = 5
                if (manager.a(this) === suspended) return suspended
              } else if (request.B()) {
                val optionsRequest = request.v()
                val glanceReceiver = t_2.a(optionsRequest.t())
                if (glanceReceiver != null) {
                  val widgetContext = worker.a
                  val id = optionsRequest.q()
                  val payload = optionsRequest.r()
                  val size = payload.size()
                  val bytes: ByteArray
                  // An empty payload uses c0_2.b and allocates no array. Otherwise exactly size
                  // bytes are copied out with f.
                  if (size == 0) {
                    bytes = c0_2.b
                  } else {
                    bytes = ByteArray(size)
                    payload.f(size, bytes)
                  }
                  // The bytes are read as a marshalled Bundle. They are unmarshalled into a pooled
                  // Parcel, the read position is reset to 0 before createFromParcel, and the
                  // Parcel is recycled right after.
                  val parcel = Parcel.obtain()
                  parcel.unmarshall(bytes, 0, bytes.size)
                  parcel.setDataPosition(0)
                  val bundle = Bundle.CREATOR.createFromParcel(parcel)
                  parcel.recycle()
                  state = 6
                  glanceReceiver.c(scope, widgetContext, id, bundle, this)
                  if (Unit === suspended) return suspended
                }
              }
            } else {
              val callbackRequest = request.w()
              val className = callbackRequest.r()
              val payload = callbackRequest.q()
              val size = payload.size()
              val bytes: ByteArray
              if (size == 0) {
                bytes = c0_2.b
              } else {
                bytes = ByteArray(size)
                payload.f(size, bytes)
              }
              ActionCallbackBroadcastReceiver.a
              val parcel = Parcel.obtain()
              parcel.unmarshall(bytes, 0, bytes.size)
              parcel.setDataPosition(0)
              val bundle = Bundle.CREATOR.createFromParcel(parcel)
              parcel.recycle()
              k4.c_2.c(bundle)
              state = 4
              val callbackType = k4.a_2::class.java
              // The class named in the request is loaded by reflection and must be assignable to
              // k4.a_2, or IllegalStateException is thrown. It is then created through
              // getDeclaredConstructor(), so it needs a constructor with no parameters.
              val callbackClass = Class.forName(className)
              if (!callbackType.isAssignableFrom(callbackClass)) {
                throw IllegalStateException("Provided class must implement ActionCallback.")
              }
              val callback = callbackClass.getDeclaredConstructor().newInstance()
              a1.f_2.A(callback)
              throw NullPointerException()
            }
          }
          // Each branch has a single suspending call at its end, so a resume at any label 1 to 6
          // only unwraps the result before the shared return.
          1, 2, 3, 4, 5, 6 -> result.getOrThrow()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return u5.r_2(u5.h_2.b)
      }
      20 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          // The call's first argument, stored by create, is handed to the captured block. The
          // block's own result is discarded and Unit is returned.
          val scope = receiver as c8.b0_2
          val block = capturedB as (Any?, Any?) -> Any?
          state = 1
          if (block.invoke(scope, this) === suspended) return suspended
        }
        return Unit
      }
      21 -> {
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val sessions = receiver as l_2
          // The key is derived by a2.c_2.q from field a of the captured value.
          val key = a2.c_2.q((capturedB as j4.b_2).a)
          state = 1
          // remove reads and deletes the entry in one step, so a second run with the same key
          // finds nothing and skips the calls below. No suspension happens even though state is
          // set.
          val session = sessions.a.remove(key) as j4.l_2?
          if (session != null) {
            session.d.j(null)
            session.b.set(false)
            session.m.e(null)
          }
        }
        return Unit
      }
      // Failures from manager.d are caught whether thrown before suspending or delivered on
      // resume. CancellationException is dropped silently, and any other Throwable is logged under
      // the GlanceAppWidget tag. Both cases then return Unit, so no error from manager.d reaches
      // the caller.
      22 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          try {
            result.getOrThrow()
          } catch (e: CancellationException) {
            // cancellation is not logged
          } catch (e: Throwable) {
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
          }
        } else {
          result.getOrThrow()
          val widgetContext = receiver as Context
          val glanceReceiver = capturedB as TwoDaysWidgetReceiver
          try {
            val manager = j4.m0_2(widgetContext)
            val widget = glanceReceiver.b
            state = 1
            if (manager.d(glanceReceiver, widget, this) === suspended) return suspended
          } catch (e: CancellationException) {
            // cancellation is not logged
          } catch (e: Throwable) {
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
          }
        }
        return Unit
      }
      23 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) {
            if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
            throw e1_2(0)
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val onFrame = g1_2(27)
          state = 1
          // First waits once on O with a callback built by i1.a_2 around onFrame. The flow step
          // below runs only after that wait completes or resumes.
          if (y0.b_2.p(context).O(i1.a_2(onFrame, 1), this) === suspended) return suspended
        }
        // If receiver's i() gives a non-null flow, it is collected into a collector built from
        // capturedB with state 2, and a resume at state 2 ends by throwing e1_2(0). A null flow
        // ends the body with Unit.
        val flow = (receiver as m0.b_2).i()
        if (flow != null) {
          val collector = n_2(3, capturedB as m0.j_2)
          state = 2
          l0_2.i(flow as l0_2, collector, this)
          return suspended
        }
        return Unit
      }
      // Drives cursor.c with 1.0 and 0.0. It first waits for the optional job and then sets 1.0.
      // If cursor.a is false, it parks at state 2, whose resume only throws. Otherwise it
      // alternates 0.0 and 1.0, with a c8.e0_2.k(500L) wait between each change. Any failure sets
      // 0.0 before rethrowing, so the value is 0.0 whenever the body ends abnormally.
      24 -> {
        val cursor = capturedB as m0.f_2
        val suspended = COROUTINE_SUSPENDED
        // where to go on: 0 shows the cursor, 1 waits before hiding it, 2 runs the blink loop
        val entry: Int
        // Maps each resume label to an entry. A state 3 resume goes straight to the loop (entry
        // 2). A state 4 resume sets 1.0 and uses entry 1, which waits at state 3 and then enters
        // the loop, so the shown value alternates 1.0, wait, 0.0, wait.
        when (state) {
          0 -> {
            result.getOrThrow()
            val job = receiver as j1_2?
            if (job != null) {
              // A null job skips this wait and goes straight to showing the cursor.
              state = 1
              if (c8.e0_2.i(job, this) === suspended) return suspended
            }
            entry = 0
          }
          1 -> {
            result.getOrThrow()
            entry = 0
          }
          2 -> {
            try {
              result.getOrThrow()
              throw e1_2(0)
            } catch (e: Throwable) {
              cursor.c.h(0.0f)
              throw e
            }
          }
          3 -> {
            try {
              result.getOrThrow()
            } catch (e: Throwable) {
              cursor.c.h(0.0f)
              throw e
            }
            entry = 2
          }
          4 -> {
            try {
              result.getOrThrow()
              cursor.c.h(1.0f)
            } catch (e: Throwable) {
              cursor.c.h(0.0f)
              throw e
            }
            entry = 1
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
          if (entry == 0) {
            cursor.c.h(1.0f)
            if (!cursor.a) {
              state = 2
              c8.e0_2.f(this)
              return suspended
            }
          }
          if (entry <= 1) {
            state = 3
            if (c8.e0_2.k(500L, this) === suspended) return suspended
          }
          // When a wait returns without suspending, the loop goes on at once. The loop is left
          // only by suspending or by a thrown failure, which the catch turns into 0.0 first.
          do {
            cursor.c.h(0.0f)
            state = 4
            if (c8.e0_2.k(500L, this) === suspended) return suspended
            cursor.c.h(1.0f)
            state = 3
          } while (c8.e0_2.k(500L, this) !== suspended)
          return suspended
        } catch (e: Throwable) {
          cursor.c.h(0.0f)
          throw e
        }
      }
      25 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
          throw e1_2(0)
        }
        result.getOrThrow()
        // target and source are passed to k2.a, and the body then returns COROUTINE_SUSPENDED. A
        // resume at state 1 ends by throwing e1_2(0).
        val target = receiver as k_2
        val source = capturedB as c5.a0_2
        state = 1
        k2.a(target, source, this)
        return suspended
      }
      26 -> {
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          return result.getOrThrow()
        }
        result.getOrThrow()
        // A null classifier skips block and makes the lambda's result null rather than Unit.
        val classifier = receiver as TextClassifier?
        if (classifier != null) {
          val block = capturedB as (Any?, Any?) -> Any?
          state = 1
          return block.invoke(classifier, this)
        }
        return null
      }
      // Kinds 27 and 28 differ only in how capturedB is cast, t.h_2 here and t.i_2 there. Both
      // pass it to source.a and return Unit once that call finishes.
      27 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val source = receiver as t.k_2
          val interaction = capturedB as t.h_2
          state = 1
          if (source.a(interaction, this) === suspended) return suspended
        }
        return Unit
      }
      28 -> {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val source = receiver as t.k_2
          val interaction = capturedB as t.i_2
          state = 1
          if (source.a(interaction, this) === suspended) return suspended
        }
        return Unit
      }
      else -> {
        // Default body for kind 29 and for any kind not matched above. It calls owner.f.b with the
        // negated value of its own b field, 0.0f - b; for example, b of 0.3 passes -0.3.
        val done = Unit
        val owner = receiver as p2.d_2
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
          if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val animation = owner.f
          state = 1
          // Only after this call returns or resumes does the code below set owner.c.L to false and
          // run the captured Runnable. A failure skips both.
          if (animation.b(0.0f - animation.b, this) === suspended) return suspended
        }
        (owner.c.L as i1_2).setValue(false)
        (capturedB as Runnable).run()
        return done
      }
    }
  }

  /**
   * Typed constructor for kind 14. create uses it, so receiver and capturedB are cast when the
   * copy is made.
   */
  constructor(database: c5.z_2, completion: Continuation<Any?>?, block: (Any?) -> Any?) : super(2, completion) {
    kind = 14
    receiver = database
    capturedB = block
  }

  /**
   * Used for kinds whose receiver comes from the call's first argument; receiver stays null until
   * create sets it. Arity 2 passed to super matches the two parameters of invoke.
   */
  constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
    this.kind = kind
    capturedB = captured
  }

  /**
   * General constructor. kind is stored without a check, so a value outside 0 to 28 later runs the
   * default body.
   */
  constructor(receiver: Any?, captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
    this.kind = kind
    this.receiver = receiver
    capturedB = captured
  }

  /**
   * Typed constructor for kind 8: block becomes receiver and its argument becomes capturedB,
   * matching the kind 8 body.
   */
  constructor(block: (Any?, Any?) -> Any?, argument: o_2, completion: Continuation<Any?>?) : super(2, completion) {
    kind = 8
    receiver = block
    capturedB = argument
  }

  /**
   * Typed constructor for kind 20. receiver is left null here and filled by create from the call's
   * first argument.
   */
  constructor(block: (Any?, Any?) -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
    kind = 20
    capturedB = block
  }
}
