/*
 * Captures the arguments of one WeekSelectorSheet call in fields and replays that call whenever it
 * is invoked with a Composer, so a recompose scope can redraw the week picker alone.
 */
package app.screens;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ScheduleActionLambda's id 0, moved here (its other ids are library code, left out): recomposes the week picker. */
public final class WeekSelectorRestart implements Function2 {
    public final int $startDate0;
    /**
     * The list is stored untyped and cast back to List when invoked.
     */
    public final Object $currentWeek;
    public final int $nowWeek0;
    public final Object $callback0;
    public final Object $onDismiss0;

    public WeekSelectorRestart(int startDate, List currentWeek, int nowWeek, Function1 callback, Function0 onDismiss, int flags) {
        $startDate0 = startDate;
        $currentWeek = currentWeek;
        $nowWeek0 = nowWeek;
        $callback0 = callback;
        $onDismiss0 = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // These casts throw ClassCastException if a field holds another type, and the typed
        // constructor keeps the fields consistent.
        List list = (List) $currentWeek;
        Function1 callback = (Function1) $callback0;
        Function0 onDismiss = (Function0) $onDismiss0;
        Composer scope = (Composer) composer;
        // The flags passed in at construction are not used here. Only this constant
        // goes through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        MainScreens.WeekSelectorSheet($startDate0, list, $nowWeek0, callback, onDismiss, scope, flags);
        // Function2 must return an Object, so Unit.INSTANCE stands in for no result.
        return Unit.INSTANCE;
    }
}
