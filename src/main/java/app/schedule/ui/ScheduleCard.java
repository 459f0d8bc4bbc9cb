/*
 * Replays the WeekGrid composable with the width, padding, item lists, indices, enabled flag,
 * three lists and click callback captured at construction, so the grid can be recomposed against
 * any Composer from this single object.
 */
package app.schedule.ui;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleCard implements kotlin.jvm.functions.Function2 {
    public final float width;
    public final ArrayList startItems;
    public final ArrayList endItems;
    public final float paddingStart;
    public final float paddingEnd;
    public final boolean enabled;
    public final Integer startIndex;
    public final Integer endIndex;
    public final List first;
    public final List second;
    public final List third;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int flags;

    /**
     * flags holds the changed flags of the first call and is reused on every replay.
     */
    public ScheduleCard(float f, ArrayList arrayList, ArrayList arrayList2, float f2, float f3, boolean z, Integer num, Integer num2, List list, List list2, List list3, kotlin.jvm.functions.Function1 callback, int i) {
        this.width = f;
        this.startItems = arrayList;
        this.endItems = arrayList2;
        this.paddingStart = f2;
        this.paddingEnd = f3;
        this.enabled = z;
        this.startIndex = num;
        this.endIndex = num2;
        this.first = list;
        this.second = list2;
        this.third = list3;
        this.onClick = callback;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // OR-ing 1 sets bit 0 of the flags before updateChangedFlags. The second invoke argument
        // is never read.
        ScheduleDialogsKt.WeekGrid(this.width, this.startItems, this.endItems, this.paddingStart, this.paddingEnd, this.enabled, this.startIndex, this.endIndex, this.first, this.second, this.third, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
