package app.schedule.ui;

/**
 * Defers the time picker dialog into a composable slot; unusedFlags is never stored.
 */
public final class SectionContent implements r7.e_2 {
    public final r7.a_2 body;
    public final r7.e_2 content;
    public final int padding;
    public final int spacing;

    public SectionContent(r7.a_2 body, r7.e_2 content, int padding, int spacing, int unusedFlags) {
        this.body = body;
        this.content = content;
        this.padding = padding;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        y0.o_2 composeScope = (y0.o_2) p0;
        ((Integer) p1).intValue();
        // The change flag is always forced, so the dialog recomposes every time this slot runs.
        ScheduleDialogsKt.TimePickerDialog(this.body, this.content, this.padding, this.spacing, composeScope, y0.b_2.A(55));
        return d7.b0_2.a;
    }
}
