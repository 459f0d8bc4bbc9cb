/*
 * Tracks which user interactions are in progress by applying each emitted Compose Interaction to a
 * SnapshotStateList that the caller supplies. The constructor fixes the list and a mode. emit is
 * called once per flow element: it casts the value and runs the branch for the mode, where a start
 * is appended and an end or cancel removes the start object it carries. Events a branch does not
 * know leave the list untouched, and emit returns Unit.INSTANCE without suspending.
 */
package app.ui2;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Adds start events to the list and removes the event that an end event refers to
public final class ListUpdateCollector implements FlowCollector
{
	/**
	 * Read on every emit, so it picks the event set for the collector's whole life.
	 */
	public final int mode;
	/**
	 * Owned by the caller, which passes it in; emit changes it in place, so anything observing the
	 * list sees each add and remove.
	 */
	public final SnapshotStateList list;

    /**
     * Takes the list first and the mode second, the reverse of the field order.
     */
    public ListUpdateCollector(SnapshotStateList list, int mode)
    {
        this.mode = mode;
        this.list = list;
    }

    /**
     * A value that is not an Interaction throws ClassCastException at the cast in every branch;
     * the continuation is never used.
     */
    @Override
	public Object emit(Object value, Continuation continuation)
	{
		// Each mode accepts a different set of event kinds: mode 0 hover, focus and press,
		// mode 1 those plus drag, and any other mode everything except hover.
		switch (mode)
		{
			case 0:
			{
				// Drag events match nothing here and are dropped. An end whose start is absent
				// makes remove return false and leaves the list as is; a start added twice needs
				// two ends, because List.remove drops only the first occurrence.
				var update = (Interaction) value;
				// Start events are stored as they are, and end events remove the start they hold,
				// so the list keeps only interactions that are still open.
				if(update instanceof HoverInteraction.Enter)
                    list.add(update);
                else if(update instanceof HoverInteraction.Exit)
                    list.remove(((HoverInteraction.Exit) update).getEnter());
                else if(update instanceof FocusInteraction.Focus)
                    list.add(update);
                else if(update instanceof FocusInteraction.Unfocus)
                    list.remove(((FocusInteraction.Unfocus) update).getFocus());
                else if(update instanceof PressInteraction.Press)
                    list.add(update);
                else if(update instanceof PressInteraction.Release)
                    list.remove(((PressInteraction.Release) update).getPress());
                else if(update instanceof PressInteraction.Cancel)
                    list.remove(((PressInteraction.Cancel) update).getPress());

				return Unit.INSTANCE;
			}
			case 1:
			{
				// Mode 1 is the only branch that handles both hover and drag events.
				var update = (Interaction) value;
				if(update instanceof HoverInteraction.Enter)
                    list.add(update);
                else if(update instanceof HoverInteraction.Exit)
                    list.remove(((HoverInteraction.Exit) update).getEnter());
                else if(update instanceof FocusInteraction.Focus)
                    list.add(update);
                else if(update instanceof FocusInteraction.Unfocus)
                    list.remove(((FocusInteraction.Unfocus) update).getFocus());
                else if(update instanceof PressInteraction.Press)
                    list.add(update);
                else if(update instanceof PressInteraction.Release)
                    list.remove(((PressInteraction.Release) update).getPress());
                else if(update instanceof PressInteraction.Cancel)
                    list.remove(((PressInteraction.Cancel) update).getPress());
                else if(update instanceof DragInteraction.Start)
                    list.add(update);
                else if(update instanceof DragInteraction.Stop)
                    list.remove(((DragInteraction.Stop) update).getStart());
                else if(update instanceof DragInteraction.Cancel)
                    list.remove(((DragInteraction.Cancel) update).getStart());

                return Unit.INSTANCE;
            }
			// Every mode other than 0 and 1 lands here, so a hover event is ignored in those
			// modes.
			default:
            {
                // As in the other branches, a press or drag cancel removes its start just as a
                // release or stop does, so a cancelled gesture does not stay in the list.
                var update = (Interaction) value;
                if(update instanceof FocusInteraction.Focus)
                    list.add(update);
                else if(update instanceof FocusInteraction.Unfocus)
                    list.remove(((FocusInteraction.Unfocus) update).getFocus());
                else if(update instanceof PressInteraction.Press)
                    list.add(update);
                else if(update instanceof PressInteraction.Release)
                    list.remove(((PressInteraction.Release) update).getPress());
                else if(update instanceof PressInteraction.Cancel)
                    list.remove(((PressInteraction.Cancel) update).getPress());
                else if(update instanceof DragInteraction.Start)
                    list.add(update);
                else if(update instanceof DragInteraction.Stop)
                    list.remove(((DragInteraction.Stop) update).getStart());
                else if(update instanceof DragInteraction.Cancel)
                    list.remove(((DragInteraction.Cancel) update).getStart());

                return Unit.INSTANCE;
            }
		}
	}
}
