/*
 * Re-invokes the TimetableContent composable with the activity, repository, column count, size and
 * three callbacks captured at construction, so the same call can be replayed against whatever
 * Composer is passed in.
 */
package app.schedule.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;

import app.db.ScheduleRepository;

public final class ContentWrapper implements Function2 {
    public final Activity activity;
    public final Function1 onClick;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final float size;
    public final int columns;
    public final ScheduleRepository uiState;

    /**
     * The trailing int argument is not stored anywhere.
     */
    public ContentWrapper(Activity activity2, ScheduleRepository repository, int i, float f, Function1 callback, Function1 callback2, Function1 callback3, int i2) {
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
        // The second invoke argument is not read; the changed flags always come from one fixed
        // value passed through updateChangedFlags.
        Composer composer = (Composer) obj;
        ScheduleDialogsKt.TimetableContent(this.activity, this.uiState, this.columns, this.size, this.onClick, this.onEdit, this.onDelete, composer, RecomposeScopeImplKt.updateChangedFlags(1794113));
        return Unit.INSTANCE;
    }
}
