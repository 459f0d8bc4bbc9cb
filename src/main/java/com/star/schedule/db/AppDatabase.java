/*
 * Declares the Room database for the schedule data: its single DAO accessor and the migrations
 * between schema versions.
 */
package com.star.schedule.db;

import data.SchemaMigration;
import app.db.ScheduleRepository;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * The seven migrations cover each step from version 3 up to version 10 in turn, and the third
     * argument is different for each, running from 0 to 6.
     */
    public static final SchemaMigration MIGRATION_3_4 = new SchemaMigration(3, 4, 0);
    public static final SchemaMigration MIGRATION_4_5 = new SchemaMigration(4, 5, 1);
    public static final SchemaMigration MIGRATION_5_6 = new SchemaMigration(5, 6, 2);
    public static final SchemaMigration MIGRATION_6_7 = new SchemaMigration(6, 7, 3);
    public static final SchemaMigration MIGRATION_7_8 = new SchemaMigration(7, 8, 4);
    public static final SchemaMigration MIGRATION_8_9 = new SchemaMigration(8, 9, 5);
    public static final SchemaMigration MIGRATION_9_10 = new SchemaMigration(9, 10, 6);

    public abstract ScheduleRepository scheduleDao();
}
