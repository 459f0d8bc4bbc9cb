/*
 * Packs many small one-argument callbacks into one function class. The kind given at construction
 * picks a branch of invoke, and most branches cast receiver and the argument to the types they
 * need. Several branches are completion handlers that take a nullable Throwable and release,
 * resume or cancel something held by receiver. Others fill graphics-layer scopes, draw through a
 * layer, walk a node tree, clamp color components or format elements for display. Any kind outside
 * 0 to 28 falls to the last branch, and a receiver of the wrong type for its kind fails with
 * ClassCastException on first invoke, not at construction.
 */
package app.schedule.task

import android.content.res.Configuration
import android.content.res.Resources
import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement

/**
 * kind is fixed for the life of the object and chooses the branch; receiver is the captured object
 * that branch works on. The Lambda superclass is given arity 1 to match the single parameter of
 * invoke.
 */
class ActionLambda(
    val kind: Int,
    val receiver: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The return value depends on the branch: Unit for side effects, Boolean for predicates (kinds
     * 4, 18, 20, 27), a String for 13 to 15, a traversal action for 22, and new objects for 9 and
     * 19.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The notification state hears about the failure only on exceptional completion,
                // but the cache entry is dropped in both cases.
                val throwable = p1 as Throwable?
                if (throwable != null) {
                    (receiver as Settings).notificationState.h(null, FinalState(throwable))
                }
                // Settings.cache is keyed by the file's absolute path and is changed here only
                // while holding Settings.lock.
                synchronized(Settings.lock) {
                    Settings.cache.remove((receiver as Settings).file().absolutePath)
                }
                return Unit
            }
            1 -> {
                val throwable = p1 as Throwable?
                val handler = receiver as c2.l0_2
                // R gets the throwable, possibly null, and is then cleared, so a second invoke
                // finds null and calls nothing.
                handler.R?.j(throwable)
                handler.R = null
                return Unit
            }
            2 -> {
                val throwable = p1 as Throwable?
                val continuation = receiver as c8.k_2
                // The throwable is ignored: the continuation is resumed with Unit after normal and
                // exceptional completion alike.
                continuation.resumeWith(Unit)
                return Unit
            }
            3 -> {
                val owner = p1 as i2.a_2
                val lines = receiver as i2.k0_2
                // Owners for which a0() is false are skipped entirely; otherwise the entries of
                // b().i are first recorded against owner.h(), and then values are gathered from
                // each coordinator on the chain above it.
                if (owner.a0()) {
                    if (owner.b().b) {
                        owner.X()
                    }
                    for (entry in owner.b().i.entries) {
                        i2.k0_2.a(
                            lines,
                            entry.key as g2.a_2,
                            (entry.value as Number).toInt(),
                            owner.h()
                        )
                    }
                    // The !! means an owner passing a0() must have a non-null k2 on h(); otherwise
                    // this throws NullPointerException.
                    var coordinator = owner.h().k2!!
                    // Walk up the coordinators until the owner's own coordinator is reached.
                    while (coordinator != (lines.a as i2.a_2).h()) {
                        for (line in lines.b(coordinator).keys) {
                            i2.k0_2.a(
                                lines,
                                line,
                                lines.c(coordinator, line),
                                coordinator
                            )
                        }
                        // If the chain runs out before reaching the coordinator of lines.a, this
                        // !! throws.
                        coordinator = coordinator.k2!!
                    }
                }
                return Unit
            }
            4 -> {
                (receiver as a1.e_2).c(p1 as k1.o_2)
                // Always returns true after passing the value to c().
                return true
            }
            5 -> {
                (receiver as i2.j0_2).d0(p1 as f3.c_2)
                return Unit
            }
            6 -> {
                return (receiver as k.m_2).a((p1 as q2.p_2).g)
            }
            7 -> return j2.o0_2.c(p1 as q2.p_2, receiver as Resources)
            8 -> {
                (receiver as y0.a1_2).value = Configuration(p1 as Configuration)
                return Unit
            }
            9 -> {
                return c.e_2(4, receiver as j2.t1_2)
            }
            10 -> {
                // compareAndSet from false to true lets only the first invocation that finds the
                // shared flag false send Unit; every later call returns without sending.
                if (j2.x1_2.b.compareAndSet(false, true)) {
                    (receiver as e8.h_2).k(Unit)
                }
                return Unit
            }
            11 -> {
                val drawScope = p1 as t1.e_2
                val layer = receiver as j2.y1_2
                val canvas = drawScope.W().v()
                val drawBlock = layer.T
                // With no draw block set nothing is drawn; otherwise the block gets the canvas and
                // the L object of the draw context.
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, drawScope.W().L as u1.b_2)
                }
                return Unit
            }
            12 -> {
                // The handle's previous value is passed to a() and cleared before the handle is
                // removed from the registry.
                val handle = p1 as y2.m_2
                val previous = handle.b
                if (previous != null) {
                    handle.a(previous)
                    handle.b = null
                }
                val registry = receiver as j2.a2_2
                val handles = registry.d
                val content = handles.B
                val count = handles.R
                var index = 0
                while (true) {
                    if (index >= count) {
                        index = -1
                        break
                    }
                    // The search compares with equals, up to count R, so only the first matching
                    // position is removed; a handle not in the list leaves index at -1 and nothing
                    // is removed.
                    if (content[index] == handle) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    handles.l(index)
                }
                // Example: with R = 1 and the handle at index 0, l(0) brings R to 0 and registry.b
                // runs; the callback also runs if the list was already empty.
                if (handles.R == 0) {
                    registry.b.invoke()
                }
                return Unit
            }
            // An element that is the receiver itself prints as "(this)", so printing a collection
            // that contains itself does not recurse forever.
            13 -> return if (p1 === receiver as k.e0_2) "(this)" else p1.toString()
            14 -> return if (p1 === receiver as k.f0_2) "(this)" else p1.toString()
            15 -> return if (p1 === receiver as k.j0_2) "(this)" else p1.toString()
            16 -> {
                val throwable = p1 as Throwable?
                (receiver as j6.a_2).cancel(false)
                return Unit
            }
            17 -> {
                val throwable = p1 as Throwable?
                (receiver as l8.i_2).d()
                return Unit
            }
            18 -> return (p1 == receiver)
            19 -> {
                // Components are clamped before use: b and a to 0..1, c and d to -0.5..0.5, so c =
                // 0.7 is passed on as 0.5.
                val color = p1 as n.o_2
                return r1.r_2(
                    r1.r_2.a(
                        r1.k0_2.b(
                            color.b.coerceIn(0.0f, 1.0f),
                            color.c.coerceIn(-0.5f, 0.5f),
                            color.d.coerceIn(-0.5f, 0.5f),
                            color.a.coerceIn(0.0f, 1.0f),
                            s1.d_2.x
                        ),
                        receiver as s1.c_2
                    )
                )
            }
            // True when p1 differs from the current d.value.
            20 -> return p1 != (receiver as n.l1_2).d.value
            21 -> {
                (p1 as r1.l0_2).b(((receiver as y0.q2_2).value as Number).toFloat())
                return Unit
            }
            22 -> {
                val node = p1 as n1.e_2
                // A detached node stops the visit of its subtree.
                if (!node.node.isAttached) {
                    return i2.g2_2.SkipSubtreeAndContinueTraversal
                }
                val child = node.L
                if (child != null) {
                    // The L child is visited with a new visitor sharing this receiver, and its
                    // subtree is walked through i2.f_2.A only when the child itself returns
                    // ContinueTraversal.
                    val visitor = ActionLambda(22, receiver as b3.i_2)
                    if (visitor.invoke(child) == i2.g2_2.ContinueTraversal) {
                        i2.f_2.A(child, visitor)
                    }
                }
                // L and B are cleared only after the child was handled, so links are unset from
                // the bottom up.
                node.L = null
                node.B = null
                return i2.g2_2.ContinueTraversal
            }
            23 -> {
                val scope = p1 as t1.c_2
                (receiver as u0.d9_2).invoke(scope)
                (scope as i2.l0_2).b()
                return Unit
            }
            24 -> {
                val scope = p1 as r1.l0_2
                val element = receiver as ShadowGraphicsLayerElement
                val factor = q.f_2.d
                // The value from i2.a() is scaled by the shared factor q.f_2.d; the four element
                // properties are then copied unchanged.
                scope.j(scope.i2.a() * factor)
                scope.k(element.a)
                scope.g(element.b)
                scope.e(element.c)
                scope.l(element.d)
                return Unit
            }
            25 -> {
                val throwable = p1 as Throwable?
                if (throwable != null) {
                    (receiver as CancellationSignal).cancel()
                }
                return Unit
            }
            26 -> {
                q2.w_2.e(p1 as q2.y_2, (receiver as q2.i_2).a)
                return Unit
            }
            27 -> {
                (p1 as MutableList<Any?>).add((receiver as z.o0_2).invoke() as Float)
                return true
            }
            28 -> {
                val scope = p1 as r1.l0_2
                val source = receiver as r1.p0
                scope.h(source.B)
                scope.i(source.L)
                scope.b(source.R)
                // q is always reset to 0, whatever the source holds.
                scope.q(0.0f)
                scope.j(source.T)
                // Changed values are written directly and marked in the flag bits.
                val valueX = source.X
                if (scope.c2 != valueX) {
                    // Example: if only X changed, B gains 0x400 while the 0x800 bit stays as it
                    // was; equal values leave both the bit and the field untouched.
                    scope.B = scope.B or 0x400
                    scope.c2 = valueX
                }
                val valueY = source.Y
                if (scope.d2 != valueY) {
                    scope.B = scope.B or 0x800
                    scope.d2 = valueY
                }
                scope.m(source.Z)
                scope.k(source.A1)
                scope.g(source.c2)
                scope.e(source.d2)
                scope.l(source.e2)
                val mode = source.f2
                if (scope.k2 != mode) {
                    // Bit 0x80000 marks a change of mode, again only when the value differs.
                    scope.B = scope.B or 0x80000
                    scope.k2 = mode
                }
                return Unit
            }
            else -> {
                val drawScope = p1 as t1.e_2
                val layer = receiver as u1.b_2
                val path = layer.l
                // Clipping to the path happens only when n and w are both true and a path exists;
                // otherwise the layer draws unclipped.
                if (layer.n && layer.w && path != null) {
                    val context = drawScope.W()
                    val savedState = context.y()
                    context.v().w()
                    try {
                        ((context.B as r1.q_2).L as d6.m_2).v().I(path)
                        layer.c(drawScope)
                    } finally {
                        // Restoring in finally returns the context to the state saved from y()
                        // even if layer.c throws.
                        n.h0_2.p(context, savedState)
                    }
                } else {
                    layer.c(drawScope)
                }
                return Unit
            }
        }
    }
}
