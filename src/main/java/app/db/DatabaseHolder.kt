/*
 * A process-wide holder that opens the Room database once on demand and exposes it through a
 * lateinit field.
 */
package app.db

import android.content.Context
import androidx.room.Room
import com.star.schedule.db.AppDatabase

/** Holds the app's one database; [init] opens it the first time it is called. */
object DatabaseHolder {
    /**
     * Reading db before init throws UninitializedPropertyAccessException; isInitialized lets
     * callers check first.
     */
    lateinit var db: AppDatabase

    /**
     * Synchronized together with the early return, so concurrent first calls build only one
     * database.
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        if (::db.isInitialized) return
        // The application context is used so the database does not keep an activity alive.
        db = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "schedule.db")
            .addMigrations(
                AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6,
                AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9,
                AppDatabase.MIGRATION_9_10
            )
            .build()
    }

    @JvmStatic
    fun isInitialized(): Boolean = ::db.isInitialized
}
