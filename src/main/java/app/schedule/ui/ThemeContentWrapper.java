/*
 * Replays the ScheduleScreen composable with the captured size and repository each time it is
 * invoked with a Composer.
 */
package app.schedule.ui;

import app.db.ScheduleRepository;

public final class ThemeContentWrapper implements kotlin.jvm.functions.Function2 {
    public final float size;
    public final ScheduleRepository uiState;

    /**
     * The int argument is not stored, the second invoke argument is not read, and the changed
     * flags are always one fixed value.
     */
    public ThemeContentWrapper(float f, ScheduleRepository repository, int i) {
        this.size = f;
        this.uiState = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composeScope = (androidx.compose.runtime.Composer) obj;
        ScheduleDialogsKt.ScheduleScreen(this.size, this.uiState, composeScope, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
        return kotlin.Unit.INSTANCE;
    }
}
