/*
 * Puts one untyped payload behind two factory interfaces, Coil's EventListener.Factory and
 * SupportSQLiteOpenHelper.Factory. The create overload that is called decides how payload is cast,
 * so callers must pass an EventListener or a Context to match.
 */
package app.compose

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import coil.EventListener
import coil.request.ImageRequest

internal class CoilListenerFactory(val kind: Int, val payload: Any) :
    EventListener.Factory, SupportSQLiteOpenHelper.Factory {
    fun registerListener() {
        // Kind 2 replaces i1.p_2.h and any other kind replaces i1.p_2.i, each while holding the
        // lock on i1.p_2.c; only the second path then calls i1.p_2.a().
        when (kind) {
            2 -> {
                synchronized(i1.p_2.c) {
                    i1.p_2.h = e7.l_2.K0(i1.p_2.h as Iterable<*>, payload)
                }
            }
            else -> {
                synchronized(i1.p_2.c) {
                    i1.p_2.i = e7.l_2.K0(i1.p_2.i as Iterable<*>, payload)
                }
                i1.p_2.a()
            }
        }
    }

    override fun create(request: ImageRequest): EventListener {
        return payload as EventListener
    }

    // Opens the database in the no-backup directory, so a name is required
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = payload as Context
        val name = configuration.name
        val callback = configuration.callback
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        return n5.g_2(context, name, callback, true, true)
    }
}
