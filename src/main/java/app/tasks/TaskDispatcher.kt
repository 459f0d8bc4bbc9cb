/*
 * Packs many small deferred actions into one callable. The constructor stores a kind code and two
 * untyped operands, and invoke switches on the kind, casts the operands to the types that branch
 * expects, and runs it. The branches cover HTTP/2 stream and settings callbacks, state writes,
 * text-classification intents, a slot-table search, a name-to-index map for descriptor elements,
 * accessibility listener removal and coroutine launches. Kind 1 queues a kind-2 instance on the
 * settings listener queue, and the two share the merged settings through a Ref.ObjectRef. Each
 * kind must be paired with operands of the matching types, or invoke fails with a
 * ClassCastException.
 */
package app.tasks

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification
import androidx.lifecycle.p0
import app.ui.Handle
import g2.c1_2
import i2.l0_2
import java.io.IOException
import kotlin.jvm.internal.Ref
import o0.s0_2
import t2.m0_2
import app.ui2.ka
import app.ui2.n7_2
import app.ui2.o7_2
import y0.MutableState
import y0.f2_2
import y0.y1_2

/**
 * Operands are held as Any? so one class can serve every kind. What first and second mean depends
 * entirely on kind, and invoke returns Unit, true or a value specific to the branch.
 */
class TaskDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Fixes kind 10, so invoking the instance launches block in scope. The block is cast to j7.i_2
     * here, so a function that is not one fails at construction rather than at invoke.
     */
    constructor(scope: c8.b0_2, block: (Any?) -> Any?) : this(
        10,
        scope,
        block as j7.i_2,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val connection = first as Http2Connection
                val stream = second as Http2Stream
                try {
                    // Hands the stream to the connection's listener. Only IOException is caught,
                    // so any other exception propagates to whoever runs this task.
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    // Logs the failure with the connection name, then closes only this stream with
                    // PROTOCOL_ERROR; the connection itself is not closed here.
                    d9.c_2.a_3.c(
                        "Http2Connection.Listener failure for " + connection.connectionName,
                        4,
                        e,
                    )
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                        // The stream is already failing; nothing more can be done.
                    }
                }
                return Unit
            }

            // Applies settings received from the peer. It merges them with the current peer
            // settings, acknowledges them, and shifts every open stream's write limit by the
            // change in initial window size.
            1 -> {
                val readerTask = first as r_2
                val settings = second as Settings
                // The Ref lets the merged settings be captured by the kind-2 task queued below and
                // read again after the connection lock is released.
                val mergedSettings = Ref.ObjectRef<Settings>()
                val connection = readerTask.L
                var deltaWindowSize = 0L
                var streamsToBeUnlocked: Array<Http2Stream>? = null
                // The writer lock is taken before the connection lock and is still held while the
                // ack is written, so other writes on this writer cannot come between storing
                // peerSettings and acknowledging them.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val peer = connection.peerSettings
                        val merged = Settings()
                        merged.merge(peer)
                        merged.merge(settings)
                        mergedSettings.element = merged
                        // Example: a peer initial window of 65535 and a merged value of 100000
                        // give a delta of 34465 for each stream; a smaller new window gives a
                        // negative delta.
                        deltaWindowSize = merged.initialWindowSize.toLong() - peer.initialWindowSize
                        // Streams are copied only when the window actually changes and some exist.
                        // The array copy lets them be updated after the connection lock is
                        // released.
                        if (deltaWindowSize != 0L && !connection.streams.isEmpty()) {
                            streamsToBeUnlocked = connection.streams.values.toTypedArray()
                        }

                        connection.peerSettings = mergedSettings.element
                        // Queues the listener callback as a kind-2 task instead of calling it
                        // while both locks are held.
                        w8.c_2.b(
                            connection.settingsListenerQueue,
                            connection.connectionName + " onSettings",
                            TaskDispatcher(2, connection, mergedSettings),
                        )
                    }

                    try {
                        // If writing the ack fails, the whole connection is closed with
                        // PROTOCOL_ERROR passed as both codes.
                        connection.writer.applyAndAckSettings(mergedSettings.element)
                    } catch (io: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        connection.close(errorCode, errorCode, io)
                    }
                }

                if (streamsToBeUnlocked != null) {
                    for (stream in streamsToBeUnlocked!!) {
                        // Each stream is adjusted under its own monitor, outside the connection
                        // and writer locks.
                        synchronized(stream) {
                            stream.writeBytesMaximum += deltaWindowSize
                            // Only a larger limit can let a waiting writer proceed, so waiters are
                            // woken only for a positive delta.
                            if (deltaWindowSize > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }

                return Unit
            }

            // Runs on the settings listener queue and reads the settings that kind 1 stored in the
            // shared Ref before queueing it.
            2 -> {
                val connection = first as Http2Connection
                val mergedSettings = second as Ref.ObjectRef<Settings>
                connection.listener.onSettings(connection, mergedSettings.element)
                return Unit
            }

            3 -> {
                val newValue = first as y2.w_2
                val mutableState = second as MutableState<y2.w_2>
                // The state is written only when field b differs (as judged by m0_2.b) or field c
                // differs, so an equal value causes no state write.
                if (!m0_2.b(newValue.b, mutableState.value.b) ||
                    newValue.c != mutableState.value.c
                ) {
                    mutableState.value = newValue
                }
                return Unit
            }

            4 -> {
                val result = first as Ref.ObjectRef<Any?>
                // Runs the supplied function at invoke time and passes its result out through the
                // caller's ObjectRef.
                result.element = (second as () -> Any?).invoke()
                return Unit
            }

            5 -> {
                // The supplier is evaluated only when this task runs. Its result goes through
                // k0.e_2.X and e7.k_2.m0 before being wrapped in f3.j_2.
                val offset = e7.k_2.m0(
                    (first as k0.e_2).X((second as () -> Any?).invoke() as g2.z_2),
                )
                return f3.j_2(offset)
            }

            6 -> {
                (first as g0.d_2).d.invoke(second as k0.b_2)
                return Unit
            }

            7 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the hash of the classified text, or 0 when the text is null.
                val classificationPendingIntent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    201326592,
                )
                // From API 34 the send carries options built by i0.s_2.f, and a cancelled
                // PendingIntent is only logged. Below 34, a CanceledException from send is not
                // caught and propagates.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        classificationPendingIntent.send(
                            i0.s_2.f(ActivityOptions.makeBasic())
                                .toBundle(),
                        )
                    } catch (error: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $classificationPendingIntent error: $error",
                        )
                    }
                } else {
                    classificationPendingIntent.send()
                }

                return Unit
            }

            // Searches the composer's slot table for target, either as a group's node or as a slot
            // value, also matching a y1_2 whose a field is target. It returns the slot groups at
            // the first match plus composer.D(), and an empty list when composer.C is false or
            // nothing matches.
            8 -> {
                val lookup = first as j1.c_2
                val target = second
                val composer = lookup.B
                val table = composer.c
                var slotGroups: Collection<Any?> = emptyList<Any?>()
                if (composer.C) {
                    var found: j1.h_2? = null
                    val reader = table.f()
                    try {
                        var groupIndex = 0
                        // Groups are scanned in index order, and the labelled break leaves both
                        // loops at the first hit, so the earliest match wins.
                        search@ while (groupIndex < table.L) {
                            if (reader.l(groupIndex)) {
                                val node = reader.n(groupIndex)
                                if (node === target || (node as? y1_2)?.a === target) {
                                    // A null second argument records a match on the group's node
                                    // rather than on one of its slots.
                                    found = j1.h_2(groupIndex, null)
                                    break@search
                                }
                            }

                            val groupInfo = reader.b
                            val groupStart = f2_2.c(groupInfo, groupIndex)
                            val groupEnd = groupIndex + 1
                            // The group's slots end where the value at offset 4 of the next
                            // group's five-int record points, or at reader.e for the last group.
                            // Example: groupIndex 2 reads groupInfo[19]; if that is 14 and
                            // groupStart is 10, slotCount is 4.
                            val slotEnd =
                                if (groupEnd < reader.c) groupInfo[groupEnd * 5 + 4] else reader.e
                            val slotCount = slotEnd - groupStart
                            for (slotIndex in 0 until slotCount) {
                                val slot = reader.h(groupIndex, slotIndex)
                                if (slot === target || (slot as? y1_2)?.a === target) {
                                    found = j1.h_2(groupIndex, slotIndex)
                                    break@search
                                }
                            }

                            // Steps to the very next index, so every group in the table is visited
                            // in turn.
                            groupIndex = groupEnd
                        }
                    } finally {
                        // Closes the reader even when the search breaks out early or throws.
                        reader.c()
                    }

                    if (found != null) {
                        val groupIndex = found.a
                        val dataIndex = found.b
                        if (composer.C) {
                            val groupReader = table.f()
                            try {
                                slotGroups = e9.g_2.x0(groupReader, groupIndex, dataIndex)
                            } finally {
                                groupReader.c()
                            }
                        }

                        // composer.D() is appended after the matching groups, and only when a
                        // match was found.
                        slotGroups = slotGroups + composer.D()
                    }
                }

                return slotGroups
            }

            9 -> {
                (first as e8.l_2).k(second)
                return Unit
            }

            10 -> {
                val scope = first as c8.b0_2
                val callback = second as j7.i_2
                // Passes the UNDISPATCHED option from c8.c0_2 and wraps the callback in c2.m0_2
                // before launching it in scope.
                c8.e0_2.x(
                    scope,
                    null,
                    c8.c0_2.UNDISPATCHED,
                    c2.m0_2(
                        callback as (Any?) -> Any?,
                        null,
                    ),
                    1,
                )
                return Unit
            }

            // Computes the magnifier center for the dragged handle. The x value is the drag x
            // clamped to the handle line's horizontal extent, and y is the vertical middle of that
            // line; center keeps its initial value if any input is missing or the drag is too far
            // from the line.
            11 -> {
                val manager = first as s0_2
                val magnifierSize = ((second as MutableState<*>).value as f3.l_2).a
                val dragPosition = manager.i()
                // Stays unspecified unless a magnifier center can be computed.
                var center = 9205357640488583168L
                if (dragPosition != null) {
                    val position = dragPosition.a
                    val transformedText = manager.l()
                    if (transformedText != null && transformedText.L.length != 0) {
                        val handle = manager.r.value as Handle?
                        if (handle != null) {
                            val selectionOffset = when (handle) {
                                // Value b packs two offsets: the upper 32 bits serve the cursor
                                // and selection start, the lower 32 bits the selection end.
                                // Example: b = (5 shl 32) or 9 gives 5 for SelectionStart and 9
                                // for SelectionEnd.
                                Handle.Cursor, Handle.SelectionStart -> (manager.m().b shr 32).toInt()
                                Handle.SelectionEnd -> (manager.m().b and 0xffffffffL).toInt()
                            }
                            val textState = manager.d
                            if (textState != null) {
                                val layoutProxy = textState.d()
                                if (layoutProxy != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val untransformedText = currentState.a.a
                                        if (untransformedText != null) {
                                            // The offset mapped by manager.b.s is passed to
                                            // s0.b_2.e with 0 and the untransformed text length as
                                            // bounds before it is used to find the line.
                                            val transformedOffset = s0.b_2.e(
                                                manager.b.s(selectionOffset),
                                                0,
                                                untransformedText.L.length,
                                            )
                                            // Only the upper 32 bits of the packed position are
                                            // used, read as the raw bits of a float.
                                            val dragX = Float.fromBits(
                                                (layoutProxy.d(position) shr 32).toInt(),
                                            )
                                            val layoutResult = layoutProxy.a
                                            val paragraph = layoutResult.b
                                            val line = paragraph.d(transformedOffset)
                                            val lineLeft = layoutResult.d(line)
                                            val lineRight = layoutResult.e(line)
                                            // min and max order the bounds whichever line edge is
                                            // larger, so the clamp gets a valid range either way.
                                            val clampedX = s0.b_2.d(
                                                dragX,
                                                Math.min(lineLeft, lineRight),
                                                Math.max(lineLeft, lineRight),
                                            )
                                            // A center is produced when magnifierSize matches 0
                                            // under f3.l_2.a, or when the drag x is no more than
                                            // half the integer in magnifierSize's upper 32 bits
                                            // away from the clamped x. Example: an upper value of
                                            // 200 allows a gap of up to 100.
                                            if (f3.l_2.a(magnifierSize, 0L) ||
                                                !(Math.abs(dragX - clampedX) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = paragraph.f(line)
                                                val centerY = (paragraph.b(line) - lineTop) / 2 + lineTop
                                                // Puts x's raw float bits in the upper half and y's
                                                // in the lower half. The mask keeps y's sign
                                                // extension from overwriting x.
                                                center = (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return q1.b_2(center)
            }

            12 -> {
                val node = first as p.j_2
                val drawScope = second as l0_2
                // Recomputes the node's c2 from T using the draw scope's B.c(), its layout
                // direction and the scope itself.
                node.c2 = node.T.a(
                    drawScope.B.c(),
                    drawScope.layoutDirection,
                    drawScope,
                )
                return Unit
            }

            13 -> {
                (first as Ref.ObjectRef<Any?>).element = i2.f_2.i(
                    second as p.x_2,
                    c1_2.a,
                )
                return Unit
            }

            14 -> {
                val scope = first as c8.b0_2
                val target = second as n.b_2
                // Launches c2.m0_2 built from target in scope, with the trailing argument 3 and no
                // start option.
                c8.e0_2.x(
                    scope,
                    null,
                    null,
                    c2.m0_2(
                        target,
                        null,
                        14,
                    ),
                    3,
                )
                return Unit
            }

            // Builds a map from every extra name on a descriptor's elements to that element's
            // index, and throws when two entries claim the same name.
            15 -> {
                val descriptor = first as n8.e_2
                val json = second as q8.c_2
                val namesMap = LinkedHashMap<String, Int>()
                val configuration = json.a
                // r8.m_2.o is called with the descriptor and json before the elements are read.
                r8.m_2.o(
                    descriptor,
                    json,
                )
                val elementCount = descriptor.f()
                for (i in 0 until elementCount) {
                    val annotations = descriptor.h(i)
                    val matchingNames = ArrayList<Any?>()
                    for (item in annotations) {
                        if (item is q8.v_2) {
                            matchingNames.add(item)
                        }
                    }

                    val jsonNames =
                        (if (matchingNames.size == 1) matchingNames[0] else null) as q8.v_2?
                    if (jsonNames != null) {
                        val strings = jsonNames.names
                        if (strings != null) {
                            for (string in strings) {
                                val elementKind =
                                    if (descriptor.e() == n8.i_2.d) "enum value" else "property"
                                // A repeated name throws m8.f_2 naming both elements, even when
                                // the same element lists it twice. Example: name "a" on element 0
                                // and again on element 2 fails while element 2 is processed.
                                if (namesMap.containsKey(string)) {
                                    throw m8.f_2(
                                        "The suggested name '" + string + "' for " + elementKind + ' ' + descriptor.g(
                                            i,
                                        ) + " is already one of the names for " + elementKind + ' ' + descriptor.g(
                                            namesMap.getValue(string),
                                        ) + " in " + descriptor,
                                    )
                                }

                                namesMap[string] = i
                            }
                        }
                    }
                }

                // An empty result is returned as emptyMap instead of the unused LinkedHashMap.
                return if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
            }

            16 -> {
                val sheetState = first as n7_2
                val scope = second as c8.b0_2
                // q6.y_2 is launched for the sheet only if the sheet's d.d check accepts
                // PartiallyExpanded; the branch returns true either way.
                if ((sheetState.d.d as (Any?) -> Any?).invoke(o7_2.PartiallyExpanded) as Boolean) {
                    c8.e0_2.x(
                        scope,
                        null,
                        null,
                        q6.y_2(
                            sheetState,
                            null,
                            10,
                        ),
                        3,
                    )
                }

                return true
            }

            17 -> {
                val listener = first as v0.m0_2
                val manager = second as AccessibilityManager
                // The state-change listener is always removed; the touch-exploration and services
                // listeners are optional and removed only when set.
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.T
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }

                val serviceListener = listener.X
                if (serviceListener != null) {
                    manager.removeAccessibilityServicesStateChangeListener(serviceListener)
                }

                return Unit
            }

            18 -> {
                (first as e8.l_2).k(second as c0.e_2)
                return Unit
            }

            19 -> {
                val scope = first as c8.b0_2
                val state = second as ka
                // Launches v0.r_2 for the state in scope and returns true right after the launch
                // call returns.
                c8.e0_2.x(
                    scope,
                    null,
                    null,
                    v0.r_2(
                        state,
                        null,
                        0,
                    ),
                    3,
                )
                return true
            }

            20 -> {
                val feedback = first as y1.a_2
                val launcher = second as c.h_2
                feedback.a(6)
                launcher.A0(arrayOf("image/*"))
                return Unit
            }

            24 -> {
                val course = first as app.db.Course
                val courseState = second as MutableState<app.db.Course?>
                // Kinds 24 and 26 only store the given row in its state holder.
                courseState.value = course
                return Unit
            }

            26 -> {
                val event = first as app.db.Event
                val eventState = second as MutableState<app.db.Event?>
                eventState.value = event
                return Unit
            }

            27 -> {
                val valueState = first as y0.e0_2
                val state = second as y.u_2
                val value = valueState.value as y.g_2
                val range = state.d.f.value as w7.d_2
                // Maps the current value within the range held in state.d.f, and returns both
                // together with state in a y.h_2.
                val mapping = i1.y_2(range, value)
                return y.h_2(state, value, mapping)
            }

            else -> {
                // Any kind not listed above walks the set's metadata words and calls action.z for
                // each element whose metadata byte is below 128.
                val set = first as k.j0_2
                val action = second as y0.y_2
                val elements = set.b
                val metadata = set.a
                // lastIndex is size minus 2, so the final metadata word is never read, and an
                // array shorter than two words visits nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // Skip metadata words that hold no occupied slot.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for words before lastIndex and 7 at lastIndex. Example: i
                            // = lastIndex gives 0.inv() = -1, whose top bit shifted down is 1, so
                            // count is 7.
                            val count = 8 - (i - lastIndex).inv().ushr(31)
                            for (j in 0 until count) {
                                if ((255L and word) < 128L) {
                                    // The element index is the word index times 8 plus the byte
                                    // position. Example: word 2, byte 3 maps to elements[19].
                                    action.z(elements[(i shl 3) + j])
                                }
                                word = word shr 8
                            }
                            // Only the word at lastIndex has a count below 8, so the walk stops
                            // after it.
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
                return Unit
            }
        }
    }
}
