/*
 * Draws one of two switches bound to the schedule view model, as a composable Function2 over a
 * Composer and its changed flags. Both kinds read the checked value from showState on each
 * composition. Each gives Switch a remembered BooleanToggleLambda over the model. They differ only
 * in the kind handed to that lambda, 0 or 1.
 */
package app.schedule.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SwitchKt;
import app.settings.sync.ScheduleViewModel;

public final class DialogContent implements Function2 {
    /**
     * 0 wires the switch to BooleanToggleLambda kind 0; any other value wires it to kind 1.
     */
    public final int kind;
    public final ScheduleViewModel model;
    /**
     * Read inside invoke, so a change to this state recomposes the switch with the new checked
     * value.
     */
    public final State showState;

    public DialogContent(ScheduleViewModel scheduleViewModel, State showState, int kind) {
        this.kind = kind;
        this.model = scheduleViewModel;
        this.showState = showState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composeScope = (Composer) p0;
        int changed = (Integer) p1;
        switch (this.kind) {
            case 0: {
                // When the low two bits of changed equal 2 and skipping is allowed, the switch
                // stays as last drawn.
                boolean shouldCompose = (changed & 3) != 2;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    boolean booleanValue = (Boolean) this.showState.getValue();
                    ScheduleViewModel scheduleViewModel = this.model;
                    boolean modelChanged = composer.changedInstance(scheduleViewModel);
                    Object remembered = composer.rememberedValue();
                    // The toggle lambda is created again only when the model instance changes or
                    // nothing is remembered yet, so the switch keeps one handler object across
                    // recompositions.
                    if (modelChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new BooleanToggleLambda(scheduleViewModel, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    SwitchKt.Switch(booleanValue, (Function1) remembered, null, null, false, null, null, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2;
                Composer composer = (Composer) composeScope;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    boolean booleanValue2 = (Boolean) this.showState.getValue();
                    ScheduleViewModel scheduleViewModel2 = this.model;
                    boolean modelChanged2 = composer.changedInstance(scheduleViewModel2);
                    Object remembered2 = composer.rememberedValue();
                    if (modelChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new BooleanToggleLambda(scheduleViewModel2, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    SwitchKt.Switch(booleanValue2, (Function1) remembered2, null, null, false, null, null, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
