/*
 * Supplies composable content for small UI slots, where the variant fixed at construction picks
 * what to show. Variants 0 through 28 each emit a single text line or a single icon, and any other
 * value falls through to an invalid-date text line. Text branches resolve a string resource and
 * pass it to the text call with default styling. Icon branches either take an icon from the
 * Material rounded set or draw a colour-lens vector, which is built on first use and kept in a
 * static cache. Every branch checks whether it may skip, then either composes or skips to the
 * group end, and returns Unit.
 */
package app.schedule.ui;

import com.star.schedule.R;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.ui2.ComposeBridgesKt;
import app.ui2.IconCall;
import app.ui2.TextCall;
import icons.ColorLensCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SupportScreenContent implements Function2 {
    /**
     * Picks the branch in invoke. The field is final, so a given instance always composes the same
     * content. Any value below 0 or above 28 lands in the default branch.
     */
    public final int variant;

    public SupportScreenContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int current = variant;
        // Every branch returns this same Unit. The content is emitted through the composer as a
        // side effect, not returned.
        Unit result = Unit.INSTANCE;
        // This is always false, so each ternary below reduces to the plain (changed & 3) != 2 test
        // that case 1 writes directly. Both forms give identical results for every input.
        boolean noChange = false;
        // Each case skips its content when the low two change bits equal 2.
        switch (current) {
            case 0:
                {
                    // Function2 is generic, so the composer arrives as an Object. A wrong type
                    // here throws ClassCastException, and a null changedArg throws
                    // NullPointerException when the Integer is unboxed on the next line.
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // For example, changed = 6 gives 6 & 3 = 2, so shouldCompose is false and the
                    // group may be skipped. Changed = 4 gives 0, so shouldCompose is true and the
                    // text is composed.
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    // Only bit 0 is passed on as the flags argument. For changed = 6 it is 0, and
                    // for changed = 7 it is 1.
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // The string is looked up through the composer each time the body runs and
                        // is not stored in the instance. All styling arguments stay at their zero
                        // or null defaults.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.live_capsule_bg_title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        // Skipping keeps whatever this group emitted in its last composition, so
                        // the text stays on screen without being looked up again.
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 1:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Written without the noChange ternary, but it gives the same value as the
                    // other cases because noChange is false.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // The icon is built once and then reused from the cache.
                        ImageVector icon = ColorLensCache.cached;
                        // Only the first run in the process takes this path; later runs find the
                        // field non-null and go straight to the icon call. The cache is static, so
                        // every instance with variant 1 shares one vector.
                        if (icon == null) {
                            ImageVector.Builder builder = ComposeBridgesKt.imageVectorBuilder("Rounded.ColorLens", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = ComposeBridgesKt.defaultFillType();
                            // A solid, fully opaque black brush. It is used as the fill for the
                            // single path added below.
                            Brush paint = ComposeBridgesKt.solidColor(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                            // All five subpaths go into this one builder, so they are added to the
                            // vector as one path with one brush and the default fill type.
                            PathBuilder pathBuilder = new PathBuilder();
                            // The first subpath starts at (12, 3) on the 24 by 24 grid. The
                            // relative curve that follows ends at (12 - 9, 3 + 9) = (3, 12).
                            pathBuilder.moveTo(12.0f, 3.0f);
                            pathBuilder.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                            // A reflective curve mirrors the previous control point, so this
                            // segment joins the one above smoothly and ends at (3 + 9, 12 + 9) =
                            // (12, 21). Changing the previous curve's second control point
                            // therefore reshapes this segment too.
                            pathBuilder.reflectiveCurveToRelative(4.03f, 9.0f, 9.0f, 9.0f);
                            // Each relative step adds its end offset to the current point. Tracing
                            // them gives (13.5, 19.5), then (13.11, 18.49), then (12.73, 17.5),
                            // then (14.23, 16).
                            pathBuilder.curveToRelative(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                            pathBuilder.curveToRelative(0.0f, -0.39f, -0.15f, -0.74f, -0.39f, -1.01f);
                            pathBuilder.curveToRelative(-0.23f, -0.26f, -0.38f, -0.61f, -0.38f, -0.99f);
                            pathBuilder.curveToRelative(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f);
                            // This is an absolute point, so it does not depend on the offsets
                            // before it. From (14.23, 16) it draws a short horizontal run to (16,
                            // 16).
                            pathBuilder.lineTo(16.0f, 16.0f);
                            pathBuilder.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                            // The previous curve reaches (21, 11), and this one steps back by (-9,
                            // -8) to (12, 3), which is exactly the starting point. The close call
                            // therefore adds no visible segment.
                            pathBuilder.curveToRelative(0.0f, -4.42f, -4.03f, -8.0f, -9.0f, -8.0f);
                            pathBuilder.close();
                            // Each of the four remaining subpaths is a closed loop 3 units across.
                            // They start at (6.5, 12), (9.5, 8), (14.5, 8) and (17.5, 12), and
                            // each ends where it began.
                            pathBuilder.moveTo(6.5f, 12.0f);
                            pathBuilder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                            // This is an absolute reflective curve. Moving from (5, 10.5) to (6.5,
                            // 9), it mirrors the previous control point, so the loop stays smooth
                            // at the joint.
                            pathBuilder.reflectiveCurveTo(5.67f, 9.0f, 6.5f, 9.0f);
                            pathBuilder.reflectiveCurveTo(8.0f, 9.67f, 8.0f, 10.5f);
                            pathBuilder.reflectiveCurveTo(7.33f, 12.0f, 6.5f, 12.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(9.5f, 8.0f);
                            // This loop opens with an absolute curve instead of a relative one. It
                            // still lands on (8, 6.5), just as a relative step of (-1.5, -1.5)
                            // from (9.5, 8) would.
                            pathBuilder.curveTo(8.67f, 8.0f, 8.0f, 7.33f, 8.0f, 6.5f);
                            pathBuilder.reflectiveCurveTo(8.67f, 5.0f, 9.5f, 5.0f);
                            // This is relative to (9.5, 5), so it ends at (11, 6.5) before the
                            // absolute curve back to (9.5, 8).
                            pathBuilder.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f);
                            pathBuilder.reflectiveCurveTo(10.33f, 8.0f, 9.5f, 8.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(14.5f, 8.0f);
                            pathBuilder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                            pathBuilder.reflectiveCurveTo(13.67f, 5.0f, 14.5f, 5.0f);
                            // This is relative to (14.5, 5), so it ends at (16, 6.5). The next
                            // absolute curve returns to the loop's start at (14.5, 8).
                            pathBuilder.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f);
                            pathBuilder.reflectiveCurveTo(15.33f, 8.0f, 14.5f, 8.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(17.5f, 12.0f);
                            pathBuilder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                            pathBuilder.reflectiveCurveTo(16.67f, 9.0f, 17.5f, 9.0f);
                            pathBuilder.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f);
                            // The last step is relative: from (19, 10.5), an offset of (-1.5, 1.5)
                            // returns to (17.5, 12). Changing an earlier step in this loop would
                            // leave a gap that close then bridges with a straight line.
                            pathBuilder.reflectiveCurveToRelative(-0.67f, 1.5f, -1.5f, 1.5f);
                            pathBuilder.close();
                            // The collected nodes must be added before build(), because build()
                            // only includes paths already added to the builder.
                            ComposeBridgesKt.addPath(builder, pathBuilder.getNodes(), paint);
                            icon = builder.build();
                            // The field is assigned only after build() returns, so this code never
                            // stores a half-built vector.
                            ColorLensCache.cached = icon;
                        }
                        // Uses the same trailing arguments as the library-icon calls in variants 3
                        // and 6; only the vector passed in differs.
                        IconCall.icon(icon, null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 2:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.live_notification_template_title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 3:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Takes a ready-made vector from the Material rounded icon set, so this
                        // branch builds and caches nothing itself.
                        IconCall.icon(androidx.compose.material.icons.rounded.PreviewKt.getPreview(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 4:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // A plain text line with default styling, using the same argument pattern
                        // as variants 0, 2 and 5.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.notification_test_title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 5:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.notification_test_support_instant), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 6:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // The third and last icon branch; every other numbered variant emits text.
                        IconCall.icon(androidx.compose.material.icons.rounded.NotificationsActiveKt.getNotificationsActive(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 7:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Some variants show the same string as another: 7 and 20, 8 and 21, 9 and
                        // 23, 10 and 24, 11 and 25, 12 and 26, and 13 and 22. Editing one of these
                        // resources changes both variants in its pair.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_location_length), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 8:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Shows the same resource as variant 21.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_day_of_week), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 9:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Shows the same resource as variant 23.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_periods), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 10:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Shows the same resource as variant 24.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_periods_overlap), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 11:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Shows the same resource as variant 25; the hint that goes with it
                        // appears in variants 12 and 26.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_weeks), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 12:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_weeks_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 13:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Shows the same resource as variant 22. The start-time hint is in variant
                        // 15, which has no duplicate.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_start_time_format), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 14:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Only this case passes a font weight, androidx.compose.ui.text.font.FontWeight.Companion.getBold(). The 1572864
                        // and 262078 arguments differ from the other text cases to go with it, so
                        // they must be changed together with the weight.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.export_format_dialog_title), null, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 15:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // This resource appears in no other variant.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_start_time_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 16:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Variants 16 and 17 each show a resource used by no other case.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_end_time_format), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 17:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_end_time_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 18:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // This resource appears only here. The timetable counterpart is in variant
                        // 27.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_course_name_required), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 19:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_teacher_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 20:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Shows the same resource as variant 7. Changing this resource changes
                        // both slots.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_location_length), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 21:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_day_of_week), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 22:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Shows the same resource as variant 13.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_start_time_format), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 23:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_periods), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 24:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Shows the same resource as variant 10.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_periods_overlap), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 25:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_weeks), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 26:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_weeks_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 27:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Appears only here and uses the same plain styling as the other text
                        // branches.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_timetable_name_required), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 28:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // This is the highest numbered variant; any value above 28 falls to the
                        // default branch.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.label_timetable_name), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Catches every variant not listed above, including negative values and values from 29
            // up. For example, variant 29 and variant -1 both show support_invalid_date.
            default:
                {
                    Composer scope = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2 ? true : noChange;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        // Uses the same plain text call as the numbered text branches, so an
                        // out-of-range variant still renders a normal line of text.
                        TextCall.text(a.StringResourceAndColumn.stringResource(composer, R.string.support_invalid_date), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        // Skipping here, as in every branch, keeps the text emitted by this
                        // group's previous composition.
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
        }
    }
}
