/*
 * Moves the selection one item backward or forward through a list held in Compose state. It sends
 * haptic feedback first and then passes the neighbouring item to a navigate callback. The current
 * position is found by searching the list for the selected int, so a move happens only when that
 * value is present or, for a forward move, the fallback below applies.
 */
package app.screens;

import java.util.List;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.ui2.ComposeBridgesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Direction 0 selects the previous item of the list, any other value the next one.
public final class AdjacentItemNavigator implements Function1 {
    public final int $direction;
    public final HapticFeedback $feedback;
    public final Function1 $navigate;
    public final MutableState $itemsState;
    public final MutableIntState $selectedState;

    public AdjacentItemNavigator(HapticFeedback feedback, Function1 navigate, MutableState itemsState, MutableIntState selectedState, int direction) {
        $direction = direction;
        $feedback = feedback;
        $navigate = navigate;
        $itemsState = itemsState;
        $selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object value) {
        switch ($direction) {
            case 0:
                {
                    // Feedback type 6 is sent on every call, even when there is no neighbour and
                    // nothing is navigated.
                    ComposeBridgesKt.performHapticFeedback($feedback, 6);
                    State items = $itemsState;
                    // If the selected value is absent, indexOf returns -1; the check below then
                    // blocks the move, because -1 is not above 0.
                    int indexOf = ((List) items.getValue()).indexOf($selectedState.getIntValue());
                    // Example: a selection at index 3 navigates to the item at index 2, while a
                    // selection at index 0 navigates nowhere.
                    if (indexOf > 0) {
                        List list = (List) items.getValue();
                        indexOf--;
                        Object previous = list.get(indexOf);
                        $navigate.invoke(previous);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposeBridgesKt.performHapticFeedback($feedback, 6);
                    State items = $itemsState;
                    int indexOf = ((List) items.getValue()).indexOf($selectedState.getIntValue());
                    // At the last index (size - 1) nothing happens. If the selected value is
                    // absent, indexOf is -1, so a non-empty list moves to its first item. For an
                    // empty list, size - 1 is -1, so no move happens.
                    if (indexOf < ((List) items.getValue()).size() - 1) {
                        List list = (List) items.getValue();
                        indexOf++;
                        Object next = list.get(indexOf);
                        $navigate.invoke(next);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
