/*
 * Handles a year chosen in the date picker: it flips the year picker's visibility state and
 * launches a scroll of the months list to the item for that year and the displayed month.
 */
package c;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The year picker's onYearSelected (kind 4): closes the year picker and scrolls the months list to the chosen year,
 * keeping the displayed month.
 */
public final class YearSelectedAction implements Function1 {

    public final CoroutineScope scope;
    public final MutableState yearPickerVisible;
    public final LazyListState monthsListState;
    public final IntRange yearRange;
    public final Object displayedMonth;
    public final int kind;

    public YearSelectedAction(CoroutineScope scope, MutableState yearPickerVisible, LazyListState monthsListState, IntRange yearRange,
            Object displayedMonth, int kind) {
        this.scope = scope;
        this.yearPickerVisible = yearPickerVisible;
        this.monthsListState = monthsListState;
        this.yearRange = yearRange;
        this.displayedMonth = displayedMonth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object year) {
        // A toggle, not a set to false: it hides the picker only when it was visible.
        yearPickerVisible.setValue(!((Boolean) yearPickerVisible.getValue()));
        // The months list holds twelve items per year from the range's first year; three years
        // past the first with month 5 gives 3 * 12 + 5 - 1 = 40.
        int index = ((Integer) year - yearRange.getFirst()) * 12 + ((CalendarMonth) displayedMonth).getMonth() - 1;
        Function2 scroll = (receiver, continuation) -> monthsListState.scrollToItem(index, 0, (Continuation) continuation);
        // scrollToItem suspends, so it runs in a coroutine on scope and invoke returns before the
        // scroll ends.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scroll);
        return Unit.INSTANCE;
    }
}
