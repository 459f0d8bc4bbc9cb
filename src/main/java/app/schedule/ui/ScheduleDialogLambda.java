package app.schedule.ui;

import com.star.schedule.R;

import app.ui2.IconKt;
import app.ui2.TextKt;

/**
 * One Function2 holds many small composable slots. $r8$classId picks which slot runs, so each id
 * must keep mapping to the same text or icon for every call site that builds it.
 */
public final class ScheduleDialogLambda implements r7.Function2 {
    public final int $r8$classId;

    public ScheduleDialogLambda(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch reads the same change bits. shouldCompose is false only when the low two
        // bits equal 2, and forceFlag is bit 0. For example, changed=2 gives false and 0, while
        // changed=3 gives true and 1.
        switch (this.$r8$classId) {
            case 0: {
                y0.Composer composer = (y0.Composer) obj;
                // The unboxing throws if obj2 is null or not an Integer, so callers must always
                // pass the change bits as a boxed int.
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    // The text comes from a string resource read through the composer, so it
                    // follows the current locale. The other arguments stay at their defaults.
                    TextKt.b(a.a_2.k0(composerImpl, R.string.support_start_time_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                // Every branch returns Unit, whether or not anything was emitted, to satisfy the
                // Function2 return type.
                return coroutines.core.Unit.INSTANCE;
            }
            case 1: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.label_start_date), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 2: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    // Icon slots pass a localized content description so accessibility services
                    // can announce the action. Only the icon vector and the resource differ
                    // between these branches.
                    IconKt.b(s0.a_2.e(), a.a_2.k0(composerImpl, R.string.content_desc_select_date), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 3: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    // The same vector as case 6 is reused here. Only the content description tells
                    // the lesson-time action apart from the course action.
                    IconKt.b(e7.k_2.W(), a.a_2.k0(composerImpl, R.string.content_desc_add_lesson_time), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 4: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    IconKt.b(s0.e_2.h(), a.a_2.k0(composerImpl, R.string.content_desc_edit_lesson_time), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 5: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    // This delete icon is shared with cases 9, 13 and 21. Changing the vector here
                    // changes all four unless they are split.
                    IconKt.b(s0.c_2.f(), a.a_2.k0(composerImpl, R.string.content_desc_delete_lesson_time), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 6: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    IconKt.b(e7.k_2.W(), a.a_2.k0(composerImpl, R.string.content_desc_add_course), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 7: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    IconKt.b(s0.e_2.h(), a.a_2.k0(composerImpl, R.string.content_desc_edit_course), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 8: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.support_end_time_format), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 9: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    IconKt.b(s0.c_2.f(), a.a_2.k0(composerImpl, R.string.content_desc_delete_course), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 10: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    IconKt.b(s0.e_2.i(), a.a_2.k0(composerImpl, R.string.content_desc_refresh_courses), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 11: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    // The same vector as case 16 is used, with a different description.
                    IconKt.b(s0.g_2.k(), a.a_2.k0(composerImpl, R.string.content_desc_apply_template), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 12: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = 1 & changed;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    // Builds the Rounded.Polyline icon on first use and caches it
                    text.style.ImageVector icon = s0.d_2.d;
                    if (icon == null) {
                        // The path coordinates below are laid out in a 24 by 24 viewport, so any
                        // new point has to stay within 0 to 24 on both axes.
                        w1.e_2 builder = new w1.e_2("Rounded.Polyline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = w1.h0_2.a;
                        r1.SolidColor fill = new r1.SolidColor(r1.r_2.b);
                        w1.g_2 path = new w1.g_2(0);
                        path.j(10.04f, 6.85f);
                        path.h(7.3f, 10.0f);
                        path.f(4.5f);
                        path.d(3.67f, 10.0f, 3.0f, 10.67f, 3.0f, 11.5f);
                        path.n(3.0f);
                        path.d(3.0f, 15.33f, 3.67f, 16.0f, 4.5f, 16.0f);
                        path.g(3.0f);
                        path.e(0.14f, 0.0f, 0.27f, -0.02f, 0.39f, -0.05f);
                        path.h(15.0f, 19.5f);
                        path.n(1.0f);
                        path.e(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f);
                        path.g(3.0f);
                        path.e(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                        path.n(-3.0f);
                        path.e(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                        path.g(-3.0f);
                        path.e(-0.75f, 0.0f, -1.37f, 0.55f, -1.48f, 1.27f);
                        path.h(9.0f, 14.26f);
                        path.m(11.5f);
                        path.e(0.0f, -0.12f, -0.01f, -0.24f, -0.04f, -0.36f);
                        path.h(11.7f, 8.0f);
                        path.g(2.8f);
                        path.d(15.33f, 8.0f, 16.0f, 7.33f, 16.0f, 6.5f);
                        path.n(-3.0f);
                        path.d(16.0f, 2.67f, 15.33f, 2.0f, 14.5f, 2.0f);
                        path.g(-3.0f);
                        path.d(10.67f, 2.0f, 10.0f, 2.67f, 10.0f, 3.5f);
                        path.n(3.0f);
                        path.d(10.0f, 6.62f, 10.01f, 6.74f, 10.04f, 6.85f);
                        // The path is closed before it is added, so the fill covers the whole
                        // outline.
                        path.c();
                        w1.e_2.a(builder, path.c, fill);
                        text.style.ImageVector built = builder.b();
                        // The cache field is written before the icon is used. Once built, the
                        // branch always takes the cached vector.
                        s0.d_2.d = built;
                        icon = built;
                    }
                    // The vector is read from the cache, but the description is looked up on every
                    // composition so it can follow locale changes.
                    IconKt.b(icon, a.a_2.k0(composerImpl, R.string.content_desc_export_template), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 13: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    IconKt.b(s0.c_2.f(), a.a_2.k0(composerImpl, R.string.content_desc_delete_template), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 14: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.support_end_time_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 15: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.title_import_template), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 16: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    IconKt.b(s0.g_2.k(), a.a_2.k0(composerImpl, R.string.content_desc_export_timetable), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 17: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.title_save_template), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 18: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.label_template_name), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 19: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.title_overwrite_template), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 20: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.title_apply_template), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 21: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    IconKt.b(s0.c_2.f(), a.a_2.k0(composerImpl, R.string.content_desc_delete_timetable), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 22: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.title_delete_template), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 23: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    // The label and the placeholder for the share-code field are separate slots,
                    // ids 23 and 24, because the field takes them as two distinct composables.
                    TextKt.b(a.a_2.k0(composerImpl, R.string.wakeup_share_code_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 24: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.wakeup_share_code_placeholder), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 25: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                // This slot emits no content. It only handles the branch where shouldCompose does
                // not hold, and it must still return Unit.
                if (!composerImpl.N(forceFlag, shouldCompose)) {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 26: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.support_course_name_required), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 27: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    TextKt.b(a.a_2.k0(composerImpl, R.string.label_base_url), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            case 28: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    // This branch shows a literal string instead of a resource, and it passes 6
                    // rather than 0 in the argument that the resource branches leave at 0. The
                    // text is not translated.
                    TextKt.b("http://jw.lidapoly.edu.cn/shldzyjsxy_jsxsd", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
            default: {
                y0.Composer composer = (y0.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                if (composerImpl.N(forceFlag, shouldCompose)) {
                    // Every id not matched above, including any out-of-range id, ends up here and
                    // shows the account label.
                    TextKt.b(a.a_2.k0(composerImpl, R.string.label_account), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.Q();
                }
                return coroutines.core.Unit.INSTANCE;
            }
        }
    }
}
