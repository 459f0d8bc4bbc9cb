package app.schedule.ui;

import app.db.ScheduleRepository;

public final class ThemeContentWrapper implements r7.e_2 {
    public final float size;
    public final ScheduleRepository uiState;

    /**
     * The trailing int is accepted and ignored.
     */
    public ThemeContentWrapper(float f, ScheduleRepository repository, int i) {
        this.size = f;
        this.uiState = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.o_2 composeScope = (y0.o_2) obj;
        // The value 65 passed through A is the fixed change and default flag word for
        // ScheduleScreen.
        ScheduleDialogsKt.ScheduleScreen(this.size, this.uiState, composeScope, y0.b_2.A(65));
        return d7.b0_2.a;
    }
}
