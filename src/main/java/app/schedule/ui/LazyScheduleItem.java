/*
 * Builds one full-width clickable card per timetable in a lazy list, coloring it by whether its id
 * matches the id held in selection. Clicking runs a SelectItemAction, which plays haptic feedback
 * and launches a TimetableSettingCoroutine for this timetable on the view model's scope. The
 * card's inner content comes from UiContentLambda, given the timetable and the same selection
 * state. Recomposition may be skipped when the item scope and index are reported unchanged.
 */
package app.schedule.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.Modifier;
import app.ui2.ComposeBridgesKt;
import app.ui2.Material3Calls;

import java.util.List;

import app.db.Timetable;
import app.settings.sync.ScheduleViewModel;
import app.ui.UiContentLambda;

public final class LazyScheduleItem implements Function4 {
    public final List items;
    public final HapticFeedback haptic;
    public final ScheduleViewModel viewModel;
    /**
     * Holds the selected timetable id as a Long, or null for none. It is read during composition,
     * so a change recomposes every item that reads it.
     */
    public final MutableState selection;

    public LazyScheduleItem(List list, HapticFeedback haptic, ScheduleViewModel preferencesViewModel, MutableState selection) {
        this.items = list;
        this.haptic = haptic;
        this.viewModel = preferencesViewModel;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composeScope = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i = intValue2;
        // Same encoding as for other lazy rows: 4 or 2 marks itemScope changed or unchanged, 32 or
        // 16 does the same for the index, and bit 0 is forwarded to shouldExecute.
        if ((intValue2 & 6) == 0) {
            i = intValue2 | (((Composer) composeScope).changed(itemScope) ? 4 : 2);
        }
        if ((i & 48) == 0) {
            i |= ((Composer) composeScope).changed(intValue) ? 32 : 16;
        }
        boolean z = true;
        if ((i & 147) == 146) {
            z = false;
        }
        Composer composer = (Composer) composeScope;
        if (!composer.shouldExecute(z, (i & 1))) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // items must hold a Timetable at every index the list requests.
        Timetable timetable = (Timetable) this.items.get(intValue);
        composer.startReplaceGroup(-88593184);
        Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        long timetableId = timetable.id;
        State state = this.selection;
        Long l = (Long) state.getValue();
        // The selected timetable gets a different container color.
        long color;
        // A null selection counts as no match, so every card then takes surfaceVariant. The card
        // whose id equals the selected id takes secondary.
        if (l == null || timetableId != l.longValue()) {
            composer.startReplaceGroup(-279926967);
            color = ComposeBridgesKt.surfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-279930716);
            color = ComposeBridgesKt.secondary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            composer.endReplaceGroup();
        }
        CardColors colors = Material3Calls.cardColors(color, 0L, composer, 0, 14);
        // The click action is kept across recompositions and rebuilt only when the haptic
        // feedback, the view model or this timetable changes.
        boolean changed = composer.changedInstance(this.haptic) | composer.changedInstance(this.viewModel) | composer.changed(timetable);
        Object rememberedValue = composer.rememberedValue();
        // A rebuilt action captures the current timetable, so a click reports the id of the
        // timetable shown at that moment rather than an earlier one.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SelectItemAction(this.haptic, this.viewModel, timetable);
            composer.updateRememberedValue(rememberedValue);
        }
        // The content lambda is remembered under a fixed key and updated in place, so the card
        // keeps its inner composition while the timetable and selection change.
        Material3Calls.clickableCard((Function0) rememberedValue, fillElement, false, null, colors, null, ComposableLambdaKt.rememberComposableLambda(-1614635610, true, new UiContentLambda(3, timetable, state), composer, 54), composer, 100663344, 236);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
