/*
 * Concrete Room database for the schedule data. It names its eight tables for change tracking and
 * for clearing, and hands opening and schema work to ScheduleDatabaseDelegate. It declares no
 * auto-migrations and creates the DAO once, on the first request.
 */
package com.star.schedule.db;

import app.db.ScheduleDatabaseDelegate;
import app.db.ScheduleRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

public final class AppDatabase_Impl
extends AppDatabase {
    /**
     * Declared volatile so that the unsynchronized read in scheduleDao sees an instance fully
     * built by another thread.
     */
    public volatile ScheduleRepository scheduleDaoInstance;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Lists the same eight tables that clearAllTables empties.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "preference", "timetable", "lesson_time", "lesson_time_template", "lesson_time_template_item", "course", "reminder", "day_note");
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        return new ScheduleDatabaseDelegate(this);
    }

    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList<>();
    }

    @Override
    public void clearAllTables() {
        performClear(true, "preference", "timetable", "lesson_time", "lesson_time_template", "lesson_time_template_item", "course", "reminder", "day_note");
    }

    // The open delegate is a class of its own, so it reaches the protected tracker set-up here.
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap<>();
        // Maps the DAO class to an empty list, so the DAO requires no type converters.
        hashMap.put(ScheduleRepository.class, Collections.EMPTY_LIST);
        return hashMap;
    }

    @Override
    public ScheduleRepository scheduleDao() {
        // Fast path: once the instance is set, it is returned without taking the lock.
        if (this.scheduleDaoInstance != null) {
            return this.scheduleDaoInstance;
        }
        ScheduleRepository scheduleRepository;
        synchronized (this) {
            // Checked again under the lock, so two threads that both pass the first check still
            // create only one repository.
            if (this.scheduleDaoInstance == null) {
                this.scheduleDaoInstance = new ScheduleRepository(this);
            }
            scheduleRepository = this.scheduleDaoInstance;
        }
        return scheduleRepository;
    }
}
