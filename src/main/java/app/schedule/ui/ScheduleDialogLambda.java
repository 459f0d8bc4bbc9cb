/*
 * Supplies small composable slot bodies for the schedule dialogs and sheets. Each instance is a
 * two-argument callback taking a Composer and a changed-flags int, and the $r8$classId fixed at
 * construction selects what it emits. Most branches emit a single text from a string resource or a
 * single rounded material icon with a resource description; one draws a lazily built polyline
 * icon, one emits a literal string and one emits nothing. Every branch first asks the composer
 * whether to execute and otherwise skips to the end of the current group, and every branch returns
 * Unit.
 */
package app.schedule.ui;

import com.star.schedule.R;

import app.ui2.IconCall;
import app.ui2.TextCall;

public final class ScheduleDialogLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set once in the constructor. Each value from 0 to 28 has its own branch, and every other
     * value, negative ones included, falls through to the default branch, which shows the account
     * label.
     */
    public final int $r8$classId;

    /**
     * No other state is captured, so two instances with the same id behave identically. Everything
     * shown comes from string resources, material icons, the static polyline cache or a literal.
     */
    public ScheduleDialogLambda(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All branches share the same gate. They differ only in the content emitted when the gate
        // opens, so a new slot needs a new case number and a matching caller.
        switch (this.$r8$classId) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Unboxing throws NullPointerException for a null obj2 and ClassCastException for
                // a non-Integer, before anything is composed.
                int changed = (Integer) obj2;
                // Only the two lowest bits decide this. For changed = 2 or 6 the low bits are 2,
                // so shouldCompose is false; for 0, 1 or 3 it is true.
                boolean shouldCompose = (changed & 3) != 2;
                // Bit 0 alone is forwarded: changed = 3 gives forceFlag 1, and changed = 2 gives
                // 0.
                int forceFlag = changed & 1;
                // The second cast is to the same type, so composerImpl and composer are one
                // object.
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // shouldExecute receives both values and decides whether the body runs. The same
                // gate is repeated in every branch below.
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Emits the start-time hint from its string resource. The remaining TextCall
                    // arguments (the zeros, nulls, false and the trailing 262142) are the same in
                    // every resource-based text branch, so only the resource id differs between
                    // them.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.support_start_time_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    // When execution is declined, the composer skips past this group, so the
                    // content emitted earlier is kept instead of being emitted again.
                    composerImpl.skipToGroupEnd();
                }
                // Function2 must return an object. Unit.INSTANCE stands for "no result" here and
                // in every other branch.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Start-date label text. It differs from case 0 only in the resource id, so
                    // changing one leaves the other as it is.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.label_start_date), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // DateRange icon described by the select-date resource. The trailing null, 0L,
                    // 0 and 12 are the same in every IconCall branch of this class, so only the
                    // image and the description vary.
                    IconCall.icon(androidx.compose.material.icons.rounded.DateRangeKt.getDateRange(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_select_date), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Add icon, also used by case 6. Here it is described with the add-lesson-time
                    // resource, and that description is what tells the two apart for accessibility
                    // services.
                    IconCall.icon(androidx.compose.material.icons.rounded.AddKt.getAdd(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_add_lesson_time), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Edit icon, shared with case 7. This branch describes it as editing a lesson
                    // time.
                    IconCall.icon(androidx.compose.material.icons.rounded.EditKt.getEdit(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_edit_lesson_time), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Delete icon. The same image is used in cases 9, 13 and 21, each with its own
                    // description resource, so swapping the image here alone leaves those branches
                    // unchanged.
                    IconCall.icon(androidx.compose.material.icons.rounded.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_delete_lesson_time), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Add icon paired with the add-course description, the counterpart of case 3
                    // for lesson times.
                    IconCall.icon(androidx.compose.material.icons.rounded.AddKt.getAdd(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_add_course), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Edit icon paired with the edit-course description, the counterpart of case
                    // 4.
                    IconCall.icon(androidx.compose.material.icons.rounded.EditKt.getEdit(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_edit_course), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Text from the end-time-format support resource, laid out exactly like the
                    // other resource texts. Case 14 holds the separate end-time hint.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.support_end_time_format), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Delete icon described for courses. This is the second of four Delete
                    // branches.
                    IconCall.icon(androidx.compose.material.icons.rounded.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_delete_course), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Only this branch uses the rounded Refresh icon. It is described as
                    // refreshing courses.
                    IconCall.icon(androidx.compose.material.icons.rounded.RefreshKt.getRefresh(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_refresh_courses), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Share icon described as applying a template. Case 16 shows the same Share
                    // image for exporting a timetable, and case 20 holds the matching title text.
                    IconCall.icon(androidx.compose.material.icons.rounded.ShareKt.getShare(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_apply_template), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                // Same mask as the other branches with the operands swapped. For changed = 5, both
                // 1 & changed and changed & 1 give 1.
                int forceFlag = 1 & changed;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Builds the Rounded.Polyline icon on first use and caches it
                    androidx.compose.ui.graphics.vector.ImageVector icon = s0.LazyRowAndIcons.polylineIcon;
                    // The static field is read once into a local. Only while it is still null is
                    // the vector built and stored, so later executions of any instance reuse the
                    // stored ImageVector.
                    if (icon == null) {
                        // The builder is named Rounded.Polyline, and the numeric arguments are
                        // passed to the helper as they stand.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = app.ui2.ComposeBridgesKt.imageVectorBuilder("Rounded.Polyline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = app.ui2.ComposeBridgesKt.defaultFillType();
                        androidx.compose.ui.graphics.Brush fill = app.ui2.ComposeBridgesKt.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                        // The path is one closed outline. It starts with moveTo, mixes absolute
                        // and relative line and curve commands, and ends with close, which joins
                        // it back to the start point.
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        path.moveTo(10.04f, 6.85f);
                        path.lineTo(7.3f, 10.0f);
                        path.horizontalLineTo(4.5f);
                        path.curveTo(3.67f, 10.0f, 3.0f, 10.67f, 3.0f, 11.5f);
                        path.verticalLineToRelative(3.0f);
                        path.curveTo(3.0f, 15.33f, 3.67f, 16.0f, 4.5f, 16.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.curveToRelative(0.14f, 0.0f, 0.27f, -0.02f, 0.39f, -0.05f);
                        path.lineTo(15.0f, 19.5f);
                        path.verticalLineToRelative(1.0f);
                        path.curveToRelative(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f);
                        path.horizontalLineToRelative(3.0f);
                        path.curveToRelative(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                        path.verticalLineToRelative(-3.0f);
                        path.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                        path.horizontalLineToRelative(-3.0f);
                        path.curveToRelative(-0.75f, 0.0f, -1.37f, 0.55f, -1.48f, 1.27f);
                        path.lineTo(9.0f, 14.26f);
                        path.verticalLineTo(11.5f);
                        path.curveToRelative(0.0f, -0.12f, -0.01f, -0.24f, -0.04f, -0.36f);
                        path.lineTo(11.7f, 8.0f);
                        path.horizontalLineToRelative(2.8f);
                        path.curveTo(15.33f, 8.0f, 16.0f, 7.33f, 16.0f, 6.5f);
                        path.verticalLineToRelative(-3.0f);
                        path.curveTo(16.0f, 2.67f, 15.33f, 2.0f, 14.5f, 2.0f);
                        path.horizontalLineToRelative(-3.0f);
                        path.curveTo(10.67f, 2.0f, 10.0f, 2.67f, 10.0f, 3.5f);
                        path.verticalLineToRelative(3.0f);
                        path.curveTo(10.0f, 6.62f, 10.01f, 6.74f, 10.04f, 6.85f);
                        path.close();
                        // The recorded nodes and the solid brush are added as the icon's only
                        // path.
                        app.ui2.ComposeBridgesKt.addPath(builder, path.getNodes(), fill);
                        // build() produces the finished vector. It is stored in the static field
                        // before it is used, so the building code runs again only if that field is
                        // found null at a later execution.
                        androidx.compose.ui.graphics.vector.ImageVector built = builder.build();
                        s0.LazyRowAndIcons.polylineIcon = built;
                        icon = built;
                    }
                    // The cached or freshly built icon gets the export-template description, with
                    // the same trailing arguments as the material-icon branches.
                    IconCall.icon(icon, a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_export_template), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Delete icon described for templates. Case 22 holds the matching
                    // delete-template title.
                    IconCall.icon(androidx.compose.material.icons.rounded.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_delete_template), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // End-time hint text. Compare case 8, which shows the end-time format
                    // resource, and case 0, which shows the start-time hint.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.support_end_time_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Import-template title text, using the common text layout.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.title_import_template), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Share icon described as exporting a timetable. It is the same image as in
                    // case 11.
                    IconCall.icon(androidx.compose.material.icons.rounded.ShareKt.getShare(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_export_timetable), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Save-template title text.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.title_save_template), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Label for the template name, using the shared text arguments.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.label_template_name), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Overwrite-template title text.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.title_overwrite_template), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Apply-template title. Case 11 is the icon for the same action, with its own
                    // description resource.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.title_apply_template), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Delete icon described for timetables. This is the last of the four Delete
                    // branches.
                    IconCall.icon(androidx.compose.material.icons.rounded.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Rounded.INSTANCE), a.StringResourceAndColumn.stringResource(composerImpl, R.string.content_desc_delete_timetable), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Delete-template title. The icon for this action is case 13.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.title_delete_template), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Label text for the share-code input, taken from its string resource.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.wakeup_share_code_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Placeholder text for the share-code input, the counterpart of the label in
                    // case 23.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.wakeup_share_code_placeholder), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // This branch emits nothing when execution is allowed. The check only decides
                // whether to skip to the group end, so an instance with id 25 acts as an empty
                // slot body.
                if (!composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Support text saying that the course name is required, shown through the
                    // common text layout.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.support_course_name_required), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Label text for the base URL field.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.label_base_url), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // The only text here that is a fixed literal rather than a string resource, so
                    // it does not change with the device language. It is also the only TextCall in
                    // this class that passes 6 instead of 0 in that argument position.
                    TextCall.text("http://jw.lidapoly.edu.cn/shldzyjsxy_jsxsd", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Reached for every id outside 0 to 28, so a mistyped id shows the account label
            // instead of failing.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Account label text, using the same TextCall arguments as the other
                    // resource-based branches.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composerImpl, R.string.label_account), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
