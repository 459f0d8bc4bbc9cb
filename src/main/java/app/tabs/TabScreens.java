/*
 * Gives the three tab composables static entry points with fixed parameter lists. Every argument,
 * the Composer and the changed flags pass straight through, so each tab joins the caller's
 * composition.
 */
package app.tabs;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import app.db.ScheduleRepository;
import app.schedule.ui.ScheduleDialogsKt;
import db.callbacks.ReminderManager;
import kotlin.jvm.functions.Function1;

/** The main screen's three tab pages (ScheduleDialogsKt's), under the names lowered callers use (the bottom padding in dp as a float). */
public final class TabScreens {
    /**
     * The constructor is private, so the class only holds static methods.
     */
    private TabScreens() {
    }

    /** Tab 0: the week grid of the current timetable. */
    public static void scheduleTab(Activity activity, ScheduleRepository repository, int currentWeek, float bottomPadding,
            Function1 onCurrentWeekNumberChange, Function1 onAllWeeksChange, Function1 upDateRealCurrentWeek, Composer composer,
            int changed) {
        // Argument order differs by tab: here bottomPadding is the fourth argument, while the
        // other two tabs take it first.
        ScheduleDialogsKt.TimetableContent(activity, repository, currentWeek, bottomPadding, onCurrentWeekNumberChange, onAllWeeksChange,
                upDateRealCurrentWeek, composer, changed);
    }

    /** Tab 1: the timetables and their settings. */
    public static void overviewTab(float bottomPadding, ScheduleRepository repository, Composer composer, int changed) {
        ScheduleDialogsKt.ScheduleScreen(bottomPadding, repository, composer, changed);
    }

    /** Tab 2: the app settings. */
    public static void settingsTab(float bottomPadding, Activity activity, ScheduleRepository repository,
            ReminderManager reminderManager, Composer composer, int changed) {
        // reminderManager goes to the settings page unchanged, and none of the tabs keep any state
        // in this class.
        ScheduleDialogsKt.SettingsScreen(bottomPadding, activity, repository, reminderManager, composer, changed);
    }
}
