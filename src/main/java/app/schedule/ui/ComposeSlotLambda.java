/*
 * Restart callback for composables. Given a Composer and an int, it calls one of three functions
 * again with the values captured at construction. $r8$classId 0 calls TimeRangeSheet, 1 calls
 * CourseEditSheet, and any other value calls IconCall.icon. The two constructors fill the shared
 * Object fields with the argument types that those branches cast them to.
 */
package app.schedule.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.db.ScheduleRepository;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui2.IconCall;
import androidx.compose.material3.SheetState;

public final class ComposeSlotLambda implements Function2 {
    public final int $r8$classId;
    /**
     * f$0 to f$2 hold different types depending on the constructor: callback, repository and sheet
     * state for the sheets, or icon, description and modifier for the icon.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final int f$4;
    public final long f$5;

    /**
     * classId should be 0 or 1 here. Any other value reaches the default branch, which casts the
     * Function0 in f$0 to ImageVector and throws ClassCastException.
     */
    public ComposeSlotLambda(long value, Function0 callback, ScheduleRepository scheduleRepository, SheetState state, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$5 = value;
        this.f$0 = callback;
        this.f$1 = scheduleRepository;
        this.f$2 = state;
        this.f$4 = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Function0 callback = (Function0) this.f$0;
                ScheduleRepository scheduleRepository = (ScheduleRepository) this.f$1;
                SheetState state = (SheetState) this.f$2;
                ((Integer) obj2).intValue();
                // Bit 0 of the captured value is set before it is passed through updateChangedFlags. For
                // example, 4 becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1);
                // The flags handed on are derived from the captured f$4 rather than from the
                // incoming int, and the captured long goes first.
                ScheduleDialogsKt.TimeRangeSheet(this.f$5, callback, scheduleRepository, state, (Composer) obj, flags);
                return Unit.INSTANCE;
            case 1:
                Function0 callback2 = (Function0) this.f$0;
                ScheduleRepository scheduleRepository2 = (ScheduleRepository) this.f$1;
                SheetState state2 = (SheetState) this.f$2;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1);
                ScheduleDialogsKt.CourseEditSheet(this.f$5, callback2, scheduleRepository2, state2, (Composer) obj, flags2);
                return Unit.INSTANCE;
            default:
                ImageVector icon = (ImageVector) this.f$0;
                String contentDescription = (String) this.f$1;
                Modifier modifier = (Modifier) this.f$2;
                ((Integer) obj2).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1);
                // Here the captured long is the fourth argument, after the modifier, and a final 0
                // is passed unchanged.
                IconCall.icon(icon, contentDescription, modifier, this.f$5, (Composer) obj, flags3, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes $r8$classId at 2, so invoke always takes the default branch, whose casts match these
     * field types.
     */
    public ComposeSlotLambda(ImageVector icon, String contentDescription, Modifier modifier, long value, int changed) {
        this.$r8$classId = 2;
        this.f$0 = icon;
        this.f$1 = contentDescription;
        this.f$2 = modifier;
        this.f$5 = value;
        this.f$4 = changed;
    }
}
