package app.dispatch

import android.util.Log
import app.migration.VersionMigration
import app.schedule.ScheduleToken
import db.callbacks.WorkSpecKey
import java.util.TreeMap

internal class MigrationRegistry {
    // Holds either start versions mapped to migrations sorted by end version,
    // or work spec keys mapped to their tokens.
    private val migrations = LinkedHashMap<Any, Any>()

    fun getOrCreateEntry(key: WorkSpecKey): ScheduleToken = migrations.getOrPut(key) {
        ScheduleToken(key)
    } as ScheduleToken

    fun removeEntry(id: WorkSpecKey) = migrations.remove(id) as ScheduleToken?

    @Suppress("UNCHECKED_CAST")
    fun removeByWorkSpecId(workSpecId: String): List<ScheduleToken> {
        val matching = migrations.filterKeys { (it as WorkSpecKey).workSpecId == workSpecId }
        // filterKeys builds a separate map, so removing from migrations while iterating its keys
        // is allowed.
        matching.keys.forEach { migrations.remove(it) }
        return matching.values.toList() as List<ScheduleToken>
    }

    @Suppress("UNCHECKED_CAST")
    fun addMigration(m: VersionMigration) {
        val start = m.startVisible
        val end = m.endVisible

        // The TreeMap keeps each start version's migrations sorted by end version.
        val endMap = migrations.getOrPut(start){ TreeMap<Int, VersionMigration>() } as TreeMap<Int, VersionMigration>

        // With the same start and end, the newer migration replaces the older one and a warning is
        // logged.
        val existing = endMap[end]; if (existing != null) Log.w("ROOM", "Overriding migration $existing with $m");
        endMap[end] = m;
    }
}
