/*
 * Works like ActionLambda, a single class whose kind picks a branch of invoke, but each branch
 * reads two captured values, receiver and extra. Branches cover completion handlers that fail
 * queued updates, remove callbacks or empty registries, as well as touch filtering, layout
 * placement that writes ruler values, focus search, lifecycle-bound content setup and popup
 * positioning. Kinds outside 0 to 18 fall to the last branch, which hands an insets value on. The
 * types behind receiver and extra must match the kind, or the casts throw.
 */
package app.schedule.task

import android.content.Context
import android.graphics.Rect
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import java.util.concurrent.CancellationException

class DispatchLambda(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The wrapped ActionLambda runs first with the same throwable, and only then is
                // the channel closed and drained.
                val throwable = p1 as Throwable?
                (receiver as ActionLambda).invoke(throwable)
                val channel = (extra as d6.i_2).T as e8.h_2
                channel.m(throwable, false)
                // Fail every update that is still queued once the scope has completed.
                while (true) {
                    // The loop ends when e8.o_2.a yields null for the result of c(), so every
                    // element still held is taken out once.
                    val element = e8.o_2.a(channel.c()) ?: break
                    val message = element as StoreMessage
                    // Only TransformUpdate messages carry an answer channel; other queued messages
                    // are removed without a reply.
                    if (message is TransformUpdate) {
                        val ack = message.channel
                        // The real failure is passed on when there is one; a normal completion
                        // still fails the update with a CancellationException, so a pending
                        // updateData gets an answer either way.
                        val failure = if (throwable != null) {
                            throwable
                        } else {
                            CancellationException("DataStore scope was cancelled before updateData could complete")
                        }
                        ack.S(c8.s_2(failure, false))
                    }
                }
                return Unit
            }

            1 -> {
                val event = p1 as MotionEvent
                val filter = extra as c2.c0_2
                // actionMasked 0 is ACTION_DOWN: only the down event decides, from the filter's
                // result, whether the target is Dispatching or NotDispatching; later events still
                // reach the filter, but its result is ignored.
                if (event.actionMasked == 0) {
                    val target = receiver as d6.i_2
                    target.R =
                        if (filter.a.invoke(event) as Boolean) {
                            c2.a0_2.Dispatching
                        } else {
                            c2.a0_2.NotDispatching
                        }
                } else {
                    filter.a.invoke(event)
                }
                return Unit
            }

            2 -> {
                (receiver as d8.d_2).L.removeCallbacks(extra as c6.a_2)
                return Unit
            }

            3 -> {
                val scope = p1 as i2.o0_2
                val layout = receiver as g2.k1_2
                // Nothing is written unless Y.g() is above zero.
                if (layout.B.Y.g() > 0) {
                    scope.B = true
                    val node = scope.T
                    val coordinates = node.y0()
                    // L and R are taken from the coordinates only while L still matches the
                    // constant tested by f3.j_2.a.
                    if (f3.j_2.a(scope.L, 9223372034707292159L)) {
                        scope.L = e7.k_2.m0(coordinates.B(0L))
                        scope.R = coordinates.s()
                    }
                    node.A0().z2.b()
                    val packedSize = coordinates.s()
                    val valuesByType = (extra as g2.s_2).X
                    // The packed size keeps width in the high 32 bits and height in the low 32;
                    // for example 0x0000019000000320 gives width 400 and height 800.
                    val width = (packedSize shr 32).toInt()
                    val height = (packedSize and 0xffffffffL).toInt()
                    val types = androidx.compose.ui.layout.b_2.b
                    // index is not touched by the type loop; it only starts the rect loop below at
                    // 0.
                    var index = 0
                    for (type in types) {
                        val value = valuesByType.g(type)!! as g2.a2_2
                        val typeInfo = type as g2.z1_2
                        androidx.compose.ui.layout.b_2.a(scope, typeInfo.c, value.h, width, height)
                        // The f/j and g/k pairs are written only while value.b holds true.
                        if (value.b.value as Boolean) {
                            androidx.compose.ui.layout.b_2.a(scope, value.f, value.j, width, height)
                            androidx.compose.ui.layout.b_2.a(scope, value.g, value.k, width, height)
                        }
                        androidx.compose.ui.layout.b_2.a(scope, typeInfo.d, value.i, width, height)
                    }
                    if (layout.B.Z.h()) {
                        val rectStates = layout.B.Z
                        val content = rectStates.a
                        val count = rectStates.b
                        // Rect states and rulers share one index, so A1 needs a ruler for each
                        // entry of Z; each rect writes left, top, right and bottom through the
                        // ruler's b, d, c and a.
                        while (index < count) {
                            val rectState = content[index] as y0.a1_2
                            val ruler = layout.B.A1.get(index) as g2.r_2
                            val rect = rectState.value as Rect
                            scope.b(ruler.b(), rect.left)
                            scope.b(ruler.d(), rect.top)
                            scope.b(ruler.c(), rect.right)
                            scope.b(ruler.a(), rect.bottom)
                            index++
                        }
                    }
                }
                return Unit
            }

            4 -> {
                val modifier = p1 as k1.q_2
                (receiver as i2.j0_2).h0(modifier.then(extra as k1.q_2))
                return Unit
            }

            5 -> {
                val context = receiver as Context
                val applicationContext = context.applicationContext
                val callbacks = extra as j2.r0
                // Callbacks go to the application context, not the passed one; the returned object
                // keeps kind 1, the context and the callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                return d0.t1_2(1, context, callbacks)
            }

            6 -> {
                val context = receiver as Context
                val applicationContext = context.applicationContext
                val callbacks = extra as j2.s0_2
                applicationContext.registerComponentCallbacks(callbacks)
                // Same as the branch above, but with j2.s0_2 callbacks and kind 2 in the returned
                // object.
                return d0.t1_2(2, context, callbacks)
            }

            7 -> {
                return j2.a2_2(receiver as m0.o_2, NoArgLambda(9, extra as j2.v0_2))
            }

            8 -> {
                val throwable = p1 as Throwable?
                val registry = receiver as j2.a2_2
                // Under registry.c, e is set first, then each handle's previous value goes to a()
                // and is cleared, and finally the list is emptied with h().
                synchronized(registry.c) {
                    registry.e = true
                    val handles = registry.d
                    val content = handles.B
                    val count = handles.R
                    for (index in 0 until count) {
                        // get() may yield null, and such entries are skipped.
                        val handle = (content[index] as i2.j2_2).get() as y2.m_2?
                        if (handle != null) {
                            val previous = handle.b
                            if (previous != null) {
                                handle.a(previous)
                                handle.b = null
                            }
                        }
                    }
                    registry.d.h()
                }
                val source = (extra as j2.v0_2).L
                // The source is reset only after the lock is released: b is set to null and then
                // a.f() runs.
                source.b.set(null)
                source.a.f()
                return Unit
            }

            9 -> {
                val throwable = p1 as Throwable?
                val clock = receiver as j2.a1_2
                val callback = extra as j2.b1_2
                // The callback leaves Y while holding clock.T.
                synchronized(clock.T) { clock.Y.remove(callback) }
                return Unit
            }

            10 -> {
                val throwable = p1 as Throwable?
                ((receiver as j2.c1_2).L as Choreographer).removeFrameCallback(
                    extra as j2.b1_2
                )
                return Unit
            }

            11 -> {
                var view = p1 as View
                val root = receiver as View
                val matcher = j2.w_2(view.nextFocusForwardId, 1)
                var found: View? = null
                var skipped: View? = null
                // Search the next focus target, moving up through the parents until the root is reached.
                while (true) {
                    val candidate = j2.o0_2.g(view, matcher, skipped)
                    // When nothing is found under view and view is not root, the search climbs one
                    // level and passes the child just left as skipped.
                    if (candidate == null && view !== root) {
                        val parent = view.parent
                        if (parent != null && parent is View) {
                            skipped = view
                            view = parent
                            continue
                        }
                    } else {
                        found = candidate
                    }
                    // Returns true only when the view found is the same instance as extra;
                    // reaching root, or a parent that is not a View, ends the search with the
                    // candidate so far, which may be null.
                    return found === extra as View
                }
            }

            12 -> {
                val owners = p1 as j2.o_2
                val content = extra as Function2<Any?, Any?, Any?>
                val composition = receiver as j2.j3_2
                // Nothing happens once composition.R is set.
                if (!composition.R) {
                    val lifecycle = owners.a.lifecycle
                    composition.X = content
                    // The first call stores the lifecycle and registers composition as its
                    // observer; a later call sets content on L right away only when the lifecycle
                    // is at least CREATED, and otherwise only stores it in X.
                    if (composition.T == null) {
                        composition.T = lifecycle
                        lifecycle.addObserver(composition)
                    } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        val original = composition.L
                        val body = j2.i3_2(composition, content, 1)
                        original.A(g1.f_2(1330788943, body, true))
                    }
                }
                return Unit
            }

            13 -> {
                val popup = receiver as j3.x_2
                // The position provider is set before o() runs, and a new j3.j_2 is returned.
                popup.setPositionProvider(extra as j3.z_2)
                popup.o()
                return j3.j_2()
            }

            14 -> {
                (p1 as g2.d1_2).i(receiver as g2.e1_2, 0, 0, (extra as k1.t_2).B)
                return Unit
            }

            15 -> {
                (p1 as g2.d1_2).i(receiver as g2.e1_2, 0, 0, (extra as m.a0_2).c.g())
                return Unit
            }

            16 -> {
                // Places at 0,0 through q, with B of extra and a last argument of 4.
                g2.d1_2.q(p1 as g2.d1_2, receiver as g2.e1_2, 0, 0, (extra as r1.m_2).B, 4)
                return Unit
            }

            17 -> {
                g2.d1_2.q(p1 as g2.d1_2, receiver as g2.e1_2, 0, 0, (extra as r1.p0).g2, 4)
                return Unit
            }

            18 -> {
                val throwable = p1 as Throwable?
                if (throwable is v5.r_2) {
                    val worker = receiver as u5.t_2
                    val reason = throwable.B
                    worker.c.compareAndSet(-0x100, reason)
                }
                (extra as j6.a_2).cancel(false)
                return Unit
            }

            else -> {
                val insets = p1 as z5.c_2
                (receiver as c8.z1_2).e(null)
                ((extra as e8.v_2) as e8.u_2).k(insets)
                return Unit
            }
        }
    }
}
