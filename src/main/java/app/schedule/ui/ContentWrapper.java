package app.schedule.ui;

import android.app.Activity;

import app.db.ScheduleRepository;

public final class ContentWrapper implements r7.e_2 {
    public final Activity activity;
    public final r7.c_2 onClick;
    public final r7.c_2 onDelete;
    public final r7.c_2 onEdit;
    public final float size;
    public final int columns;
    public final ScheduleRepository uiState;

    /**
     * The trailing int i2 is not stored. Note that callback2 becomes onEdit and callback3 becomes
     * onDelete, unlike the order of the field declarations.
     */
    public ContentWrapper(Activity activity2, ScheduleRepository repository, int i, float f, r7.c_2 callback, r7.c_2 callback2, r7.c_2 callback3, int i2) {
        this.activity = activity2;
        this.uiState = repository;
        this.columns = i;
        this.size = f;
        this.onClick = callback;
        this.onEdit = callback2;
        this.onDelete = callback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.o_2 ComposeScope = (y0.o_2) obj;
        // The fixed flag word 1794113 is passed on every call, whatever inputs have changed.
        ScheduleDialogsKt.TimetableContent(this.activity, this.uiState, this.columns, this.size, this.onClick, this.onEdit, this.onDelete, ComposeScope, y0.b_2.A(1794113));
        return d7.b0_2.a;
    }
}
