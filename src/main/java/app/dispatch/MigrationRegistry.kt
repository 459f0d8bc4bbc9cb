/*
 * Keeps StartStopToken entries keyed by WorkGenerationalId and Room migrations grouped by start
 * version, both in one insertion-ordered map. Token entries are created on demand and removed
 * singly or by work spec ID.
 */
package app.dispatch

import android.util.Log
import androidx.room.migration.Migration
import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId
import java.util.TreeMap

internal class MigrationRegistry {
    // Holds either start versions mapped to migrations sorted by end version,
    // or work spec keys mapped to their tokens.
    private val migrations = LinkedHashMap<Any, Any>()

    /**
     * Repeated calls with an equal id return the same stored token rather than a new one.
     */
    fun getOrCreateEntry(key: WorkGenerationalId): StartStopToken = migrations.getOrPut(key) {
        StartStopToken(key)
    } as StartStopToken

    fun removeEntry(id: WorkGenerationalId) = migrations.remove(id) as StartStopToken?

    @Suppress("UNCHECKED_CAST")
    fun removeByWorkSpecId(workSpecId: String): List<StartStopToken> {
        // filterKeys builds a separate map, so removing its keys from migrations afterwards does
        // not disturb the iteration.
        val matching = migrations.filterKeys { (it as WorkGenerationalId).workSpecId == workSpecId }
        matching.keys.forEach { migrations.remove(it) }
        return matching.values.toList() as List<StartStopToken>
    }

    @Suppress("UNCHECKED_CAST")
    fun addMigration(m: Migration) {
        val start = m.startVersion
        val end = m.endVersion

        // The TreeMap orders a start version's migrations by end version.
        val endMap = migrations.getOrPut(start){ TreeMap<Int, Migration>() } as TreeMap<Int, Migration>

        // For the same start and end pair, the later migration replaces the earlier one after a
        // warning.
        val existing = endMap[end]; if (existing != null) Log.w("ROOM", "Overriding migration $existing with $m");
        endMap[end] = m;
    }
}
