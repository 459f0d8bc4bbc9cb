package app.screens;

import java.util.List;

import coroutines.core.Unit;
import feedback.FeedbackHandler;
import functions.Callback;
import runtime.ListItem;
import runtime.ListItemState;
import runtime.MutableState;
import runtime.ObservedState;

// Direction 0 selects the previous item of the list, any other value the next one.
public final class AdjacentItemNavigator implements Callback {
    public final int $direction;
    public final FeedbackHandler $feedback;
    public final Callback $navigate;
    public final MutableState $itemsState;
    public final ListItemState $selectedState;

    public AdjacentItemNavigator(FeedbackHandler feedback, Callback navigate, MutableState itemsState, ListItemState selectedState, int direction) {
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
                    // Feedback fires on every call, even when there is no neighbouring item to
                    // move to.
                    $feedback.perform(6);
                    ObservedState items = $itemsState;
                    // indexOf returns -1 when the current item is not in the list, and this check
                    // then rejects it.
                    int indexOf = ((List) items.getValue()).indexOf(((ListItem) $selectedState).current());
                    // At index 0 nothing happens. Navigation never wraps around to the end.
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
                    $feedback.perform(6);
                    ObservedState items = $itemsState;
                    int indexOf = ((List) items.getValue()).indexOf(((ListItem) $selectedState).current());
                    // A missing current item gives -1, which passes for any non-empty list and
                    // selects item 0. An empty list gives -1 < -1, so nothing happens.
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
