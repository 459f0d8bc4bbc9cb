/*
 * Re-invokes ScheduleDialogsKt.TimePickerDialog with the two functions and two integers captured
 * here. It ignores the incoming flags and passes updateChangedFlags(55). The constructor's fifth
 * argument is not stored.
 */
package app.schedule.ui;

public final class SectionContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 body;
    public final kotlin.jvm.functions.Function2 content;
    public final int padding;
    public final int spacing;

    /**
     * padding and spacing reach TimePickerDialog unchanged, in the order given here.
     */
    public SectionContent(kotlin.jvm.functions.Function0 body, kotlin.jvm.functions.Function2 content, int padding, int spacing, int unusedFlags) {
        this.body = body;
        this.content = content;
        this.padding = padding;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composeScope = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        ScheduleDialogsKt.TimePickerDialog(this.body, this.content, this.padding, this.spacing, composeScope, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55));
        return kotlin.Unit.INSTANCE;
    }
}
