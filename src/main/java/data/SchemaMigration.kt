/*
 * Room migration steps that each cover one version pair and run no SQL in migrate, so taking a
 * step leaves every table as it was.
 */
package data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * One step of AppDatabase's schema, from [startVersion] to [endVersion]; [kind] numbers the steps
 * 3->4 (0) to 9->10 (6). The first commit keeps only the version-10 schema (ScheduleDatabaseDelegate),
 * not what each earlier step changed, so no step alters a table here: a database of an older
 * layout then fails Room's schema check on open.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, @JvmField val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
    }
}
