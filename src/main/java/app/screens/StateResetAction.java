/*
 * A no-argument action that resets a pair of Compose states, with the meaning of the pair fixed by
 * the id passed to the constructor. Ids 0 and 1 return a download state to idle and clear its
 * linked state. Id 2 clears one state and empties the other. Ids 3 and 4 turn a flag off and
 * restore the default reminder setting. Any other id turns the flag off and clears the linked
 * value.
 */
package app.screens;

import androidx.compose.runtime.MutableState;

import app.update.DownloadIdle;
import app.update.DownloadProgress;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import reminders.ReminderSetting;

public final class StateResetAction implements Function0 {
    public final int $id$;
    public final MutableState $state;
    public final MutableState $linkedState;

    public StateResetAction(MutableState state, MutableState linkedState, int id) {
        $id$ = id;
        $state = state;
        $linkedState = linkedState;
    }

    @Override
    public final Object invoke() {
        switch ($id$) {
            case 0:
                {
                    MutableState state = $state;
                    // A running download is not reset.
                    if (!(state.getValue() instanceof DownloadProgress)) {
                        // The linked value is cleared first and the state then becomes
                        // DownloadIdle; neither is touched while progress is held.
                        $linkedState.setValue(null);
                        state.setValue(DownloadIdle.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState state = $state;
                    // Id 1 behaves exactly like id 0: both states stay as they are while the state
                    // holds DownloadProgress.
                    if (!(state.getValue() instanceof DownloadProgress)) {
                        $linkedState.setValue(null);
                        state.setValue(DownloadIdle.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                // For id 2, the first state becomes null and the second becomes an empty string
                // rather than null.
                $state.setValue(null);
                $linkedState.setValue("");
                break;
            case 3:
                {
                    Boolean b = Boolean.FALSE;
                    // Ids 3 and 4 share this reset: the flag is set to false and the reminder
                    // setting goes back to ReminderSetting.DEFAULT.
                    $state.setValue(b);
                    ReminderSetting setting = ReminderSetting.DEFAULT;
                    $linkedState.setValue(setting);
                    break;
                }
            case 4:
                {
                    Boolean b = Boolean.FALSE;
                    $state.setValue(b);
                    ReminderSetting setting = ReminderSetting.DEFAULT;
                    $linkedState.setValue(setting);
                    break;
                }
            default:
                {
                    Boolean b = Boolean.FALSE;
                    // Any id not matched above, including negative ids, sets the flag to false and
                    // sets the linked state to null.
                    $state.setValue(b);
                    $linkedState.setValue(null);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
