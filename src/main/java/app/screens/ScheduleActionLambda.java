/*
 * Acts as a two-argument Compose callback that receives a composer and change flags. It forwards
 * stored arguments either to LessonGrid.render or to LazyLayoutPinnableItem.
 */
package app.screens;

import java.util.List;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.ui2.LessonCallback;
import app.ui2.LessonGrid;
import app.ui2.LessonTimes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class carries two composable calls (id 0, the week picker restart, moved to WeekSelectorRestart). The constructor used fixes $id$, and the shared fields
 * hold different arguments for each id, so the casts in invoke() must match that constructor.
 */
public final class ScheduleActionLambda implements Function2 {
    // Selects which of the three composables invoke() renders.
    public final int $id$;
    public final int $startDate0;
    public final Object $currentWeek;
    public final int $nowWeek0;
    public final Object $callback0;
    public final Object $onDismiss0;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch ($id$) {
            case 1:
                {
                    // On this branch, $currentWeek holds the Modifier, $callback0 the LessonTimes
                    // and $onDismiss0 the LessonCallback, all set by the six-argument constructor.
                    Modifier modifier = (Modifier) $currentWeek;
                    LessonTimes times = (LessonTimes) $callback0;
                    LessonCallback lessonCallback = (LessonCallback) $onDismiss0;
                    Composer scope = (Composer) composer;
                    // The flags passed on are fixed at 3079. The incoming changed argument is not
                    // used on this branch.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(3079);
                    LessonGrid.render(modifier, $startDate0, times, $nowWeek0, lessonCallback, scope, flags);
                    break;
                }
            default:
                {
                    // On this branch, $currentWeek is the item key, $startDate0 the index and
                    // $nowWeek0 the stored changed flags, all set by the five-argument
                    // constructor.
                    LazyLayoutPinnedItemList content = (LazyLayoutPinnedItemList) $callback0;
                    ComposableLambda lambda = (ComposableLambda) $onDismiss0;
                    Composer scope = (Composer) composer;
                    // Bit 0 of the stored changed value is set before updateChangedFlags runs; for
                    // example, a stored 4 becomes 5 and a stored 5 stays 5.
                    int flags = RecomposeScopeImplKt.updateChangedFlags($nowWeek0 | 1);
                    LazyLayoutPinnableItemKt.LazyLayoutPinnableItem($currentWeek, $startDate0, content, lambda, scope, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor sets $id$ to 2; any value other than 1 falls into the default branch of
     * invoke().
     */
    public ScheduleActionLambda(Object key, int index, LazyLayoutPinnedItemList content, ComposableLambda lambda, int changed) {
        $id$ = 2;
        $currentWeek = key;
        $startDate0 = index;
        $callback0 = content;
        $onDismiss0 = lambda;
        $nowWeek0 = changed;
    }

    /**
     * The flags parameter is not stored, because invoke() passes the constant 3079 on this branch
     * instead.
     */
    public ScheduleActionLambda(Modifier modifier, int selected, LessonTimes times, int count, LessonCallback callback, int flags) {
        $id$ = 1;
        $currentWeek = modifier;
        $startDate0 = selected;
        $callback0 = times;
        $nowWeek0 = count;
        $onDismiss0 = callback;
    }
}
