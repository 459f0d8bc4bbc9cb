/*
 * Package-private forwarders that let Java code in app.widget call ScheduleWidget's Section and
 * CourseItemRow composables on a given widget instance. The caller's composer and changed flags
 * pass through unchanged.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;

/** Calls ScheduleWidget's composables with an explicit Composer, as its lowered callers do. */
final class WidgetComposables {
    static void section(ScheduleWidget widget, String title, DayCourses dayCourses, boolean isToday, GlanceModifier modifier, Composer composer, int changed) {
        widget.Section(title, dayCourses, isToday, modifier, composer, changed);
    }

    static void courseRow(ScheduleWidget widget, CourseItem course, boolean isToday, boolean isFirst, Composer composer, int changed) {
        widget.CourseItemRow(course, isToday, isFirst, composer, changed);
    }
}
