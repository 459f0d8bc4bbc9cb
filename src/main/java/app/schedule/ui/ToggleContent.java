package app.schedule.ui;

import app.db.ScheduleRepository;

import app.ui2.n7_2;

/**
 * Kind 0 opens the file import sheet, kind 1 the school import sheet, and any other value the
 * export sheet; unusedFlags is dropped.
 */
public final class ToggleContent implements r7.e_2 {
    public final r7.a_2 content;
    public final ScheduleRepository repository;
    public final n7_2 theme;
    public final int kind;

    public ToggleContent(r7.a_2 action, ScheduleRepository repository, n7_2 sheetState, int unusedFlags, int kind) {
        this.kind = kind;
        this.content = action;
        this.repository = repository;
        this.theme = sheetState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        y0.o_2 composeScope = (y0.o_2) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                // The forced change flag means the sheet always recomposes when this slot runs.
                ScheduleDialogsKt.ImportFileSheet(this.content, this.repository, this.theme, composeScope, y0.b_2.A(65));
                break;
            case 1:
                ScheduleDialogsKt.ImportSchoolSheet(this.content, this.repository, this.theme, composeScope, y0.b_2.A(65));
                break;
            default:
                ScheduleDialogsKt.ExportSheet(this.content, this.repository, this.theme, composeScope, y0.b_2.A(65));
                break;
        }
        return d7.b0_2.a;
    }
}
