/*
 * Bundles several unrelated jobs behind two untyped fields, primary and secondary, which each
 * method casts to the types it needs: a database, a map and position list of r9.d_2 elements, an
 * edit buffer and its last state, a dispatcher and callback, a file path and its channel, or a
 * PriorityMutator. Which methods work depends on how the object was built, because a cast to the
 * wrong type throws ClassCastException. The array constructor fills the map and list that getByKey
 * and getItem read. applyEdits reads and replaces primary on each call. lockFile keeps the opened
 * channel in secondary, so later calls skip locking.
 */
package db.callbacks

import android.database.Cursor

import androidx.work.impl.WorkDatabase_Impl

import b.c0_2
import b.v_2

import app.dispatch.i0_2
import app.dispatch.z_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.nio.channels.spi.AbstractInterruptibleChannel

import r.n0_2

import t2.d0_2

class DependencyDao : n0_2 {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * Runs a one-parameter query on primary as the database and returns the work_spec_id of every
     * dependency row whose prerequisite_id matches, in cursor order; the list is empty when
     * nothing matches.
     */
    fun getDependentWorkIds(prerequisiteId: String): kotlin.collections.ArrayList<String> {
        val query = i0_2.a(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        query.m(1, prerequisiteId)
        val database: z_2 = primary as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = t7.a_2.N(database, query, false)
        try {
            // The list is sized from cursor.count, so it does not grow while rows are copied.
            val result = java.util.ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                val columnValue = cursor.getString(0)
                result.add(columnValue)
            }
            return result
        } finally {
            cursor.close()
            query.e()
        }
    }

    /**
     * Returns null for any index outside the list and for padding slots the array constructor left
     * empty; with elements at positions 0 and 3, getItem(1) and getItem(5) both give null.
     */
    fun getItem(index: Int): r9.d_2? {
        val element: r9.d_2?
        val list = secondary as java.util.ArrayList<r9.d_2?>
        if (index >= 0 && index < list.size) {
            element = list[index]
        } else {
            element = null
        }
        return element
    }

    /**
     * Reads primary as the map the array constructor fills; the result is null when the key is
     * absent.
     */
    fun getByKey(key: String?): r9.d_2? {
        return (primary as HashMap<Any?, r9.d_2?>)[key]
    }

    /**
     * Applies each edit command in order to secondary as the buffer, then builds a new state from
     * the buffer's text, selection and composition, stores it in primary and returns it.
     */
    fun applyEdits(editCommands: List<y2.g_2>): y2.w_2 {
        var commandFailed: y2.g_2? = null
        try {
            val size = editCommands.size
            for (i in 0 until size) {
                val command = editCommands[i]
                // Set before the command runs, so if it throws, the error message can point at
                // this command.
                commandFailed = command
                command.a(secondary as y2.h_2)
            }
        } catch (exception: Exception) {
            val builder = StringBuilder()
            val buffer = secondary as y2.h_2
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + buffer.a.b() +
                        ", composition=" + buffer.c() + ", selection=" +
                        t2.m0_2.h(d0_2.b(buffer.b, buffer.c)) + "):"
            )
            builder.append('\n')
            e7.l_2.E0(editCommands, builder, u0.m0_2(18, commandFailed, this), 60)
            throw RuntimeException(builder.toString(), exception)
        }
        val buffer = secondary as y2.h_2
        val annotatedString = t2.g_2(buffer.a.toString())
        val range = d0_2.b(buffer.b, buffer.c)
        val selection = t2.m0_2(range)
        // When t2.m0_2.g is true for the previous state's b, the range is rebuilt from t2.m0_2.e
        // and t2.m0_2.f of the range instead of being used as is.
        val keptSelection = if (!t2.m0_2.g((primary as y2.w_2).b)) selection else null
        val newSelection = if (keptSelection != null) keptSelection.a
        else d0_2.b(t2.m0_2.e(range), t2.m0_2.f(range))
        val composition = (secondary as y2.h_2).c()
        val result = y2.w_2(annotatedString, newSelection, composition)
        // Storing the result makes it the previous state that the next call checks.
        primary = result
        return result
    }

    /**
     * Removes the callback in primary from the dispatcher in secondary. If it was the dispatcher's
     * c, the callback's a runs and c is cleared. This object is then detached from the callback,
     * and the callback's c is run and cleared.
     */
    fun dispose() {
        val dispatcher = secondary as c0_2
        val callbacks = dispatcher.b
        val callback = primary as v_2
        callbacks.remove(callback)
        if (dispatcher.c == callback) {
            callback.a()
            dispatcher.c = null
        }
        callback.b.remove(this)
        (callback.c as r7.a_2?)?.invoke()
        // Clearing c after invoking it means a second dispose finds null and skips the invoke.
        callback.c = null
    }

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fills the map keyed by each element's B and a list where each element sits at its own L
     * position, so both lookups cover the same elements.
     */
    constructor(dependencies: Array<r9.d_2>) {
        primary = HashMap<Any?, r9.d_2>(dependencies.size)
        // One spare slot of capacity; the list still grows past it if some L exceeds the element
        // count.
        secondary = java.util.ArrayList<r9.d_2?>(dependencies.size + 1)
        for (i in dependencies.indices) {
            val map = primary as HashMap<Any?, r9.d_2>
            val element = dependencies[i]
            // If two elements share a B key, or an L position, the later one overwrites the
            // earlier.
            map[element.B] = element
            val index = dependencies[i].L
            // Pad the list so that the element can be stored at its own index.
            while ((secondary as java.util.ArrayList<r9.d_2?>).size <= index) {
                (secondary as java.util.ArrayList<r9.d_2?>).add(null)
            }
            (secondary as java.util.ArrayList<r9.d_2?>)[index] = dependencies[i]
        }
    }

    /**
     * Leaves both fields null; they must be assigned before any method that casts them.
     */
    constructor()

    /**
     * Takes an exclusive lock on the file at the path in primary, creating parent directories
     * first. FileChannel.lock blocks until the lock is granted. Nothing happens if a channel is
     * already held in secondary.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val path = primary as String
        if ((secondary as FileChannel?) == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                val channel: FileChannel? = FileOutputStream(file).channel
                secondary = channel
                if (channel != null) {
                    channel.lock()
                }
            } catch (th: Throwable) {
                val channel: AbstractInterruptibleChannel? = secondary as FileChannel?
                if (channel != null) {
                    channel.close()
                }
                secondary = null
                throw IllegalStateException("Unable to lock file: '" + path + "'.", th)
            }
        }
    }

    /**
     * Hands the input to the PriorityMutator in secondary under p.m0_2.UserInput, with a v0.l_2
     * block built from this object and the input.
     */
    override suspend fun a(input: a0.g_2) {
        (secondary as PriorityMutator).d(p.m0_2.UserInput, v0.l_2(this, input, null))
    }
}
