/*
 * Builds one row of a lazy list of timetables. It looks up the timetable at the given index and
 * keeps per-timetable animation state across recompositions. It starts an effect task keyed by the
 * timetable id and wraps the card in AnimatedVisibility, so the card leaves with a fade-and-shrink
 * once its removing flag turns true. The card body itself is AnimatedCardContent, which receives
 * the animatables, the removing flag and every dependency held here.
 */
package app.schedule.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.db.ScheduleRepository;
import app.db.Timetable;
import app.tasks2.SuspendTaskApp;

import java.util.List;

public final class LazyItemContent2 implements Function4 {
    /**
     * Indexed directly by the lazy list's item index, so it must hold Timetable objects and cover
     * every index the list asks for.
     */
    public final List items;
    public final HapticFeedback haptic;
    public final MutableState editingTimetable;
    public final Context context;
    public final CoroutineScope scope;
    public final ScheduleRepository repository;
    public final MutableState updatingTimetables;
    public final MutableState exportTarget;
    public final MutableState showFormatDialog;

    public LazyItemContent2(List items, HapticFeedback haptic, MutableState editingTimetable, Context context, CoroutineScope scope, ScheduleRepository repository, MutableState updatingTimetables, MutableState exportTarget, MutableState showFormatDialog) {
        this.items = items;
        this.haptic = haptic;
        this.editingTimetable = editingTimetable;
        this.context = context;
        this.scope = scope;
        this.repository = repository;
        this.updatingTimetables = updatingTimetables;
        this.exportTarget = exportTarget;
        this.showFormatDialog = showFormatDialog;

    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int scopeDirty = changedFlags;
        // The mask 6 covers bits 1 and 2 for itemScope, and 48 covers bits 4 and 5 for index. When
        // a pair is 0 the composer is asked: 4 or 32 marks the value changed, 2 or 16 unchanged.
        // For example, flags 0 with both unchanged give dirty 18, and 18 & 147 is 18, not 146, so
        // the body still runs.
        if ((changedFlags & 6) == 0) {
            scopeDirty = changedFlags | (composer.changed(itemScope) ? 4 : 2);
        }
        int dirty = scopeDirty;
        if ((scopeDirty & 48) == 0) {
            dirty = scopeDirty | (composer.changed(index) ? 32 : 16);
        }
        // Masking with 147 and comparing to 146 means every tracked input is unchanged, so
        // shouldExecute may let the body be skipped. skipToGroupEnd() then keeps the earlier output.
        if (!composer.shouldExecute((dirty & 147) != 146, (dirty & 1))) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Timetable timetable = (Timetable) this.items.get(index);
        // This replace group, closed by endReplaceGroup at the end, brackets every remembered slot
        // of this item.
        composer.startReplaceGroup(390777642);
        long timetableId = timetable.id;
        // The animatables and the flag below are remembered per timetable id.
        boolean idChanged = composer.changed(timetableId);
        Object remembered = composer.rememberedValue();
        Object emptyMarker = Composer.Companion.getEmpty();
        // A new timetableId, or an empty slot, makes a fresh value here. Without this, a recycled slot
        // would keep the previous timetable's animation and flag.
        if (idChanged || remembered == emptyMarker) {
            // A fresh card starts at alpha 0 and at offset 32, each with a visibility threshold of
            // 0.01.
            remembered = AnimatableKt.Animatable(0.0f, 0.01f);
            composer.updateRememberedValue(remembered);
        }
        Animatable cardAlpha = (Animatable) remembered;
        // The remember blocks are matched to slots by position, so their order must stay the same
        // on every composition or values would land in the wrong slot.
        boolean idChanged2 = composer.changed(timetableId);
        Object remembered2 = composer.rememberedValue();
        if (idChanged2 || remembered2 == emptyMarker) {
            remembered2 = AnimatableKt.Animatable(32.0f, 0.01f);
            composer.updateRememberedValue(remembered2);
        }
        Animatable cardOffsetX = (Animatable) remembered2;
        boolean idChanged3 = composer.changed(timetableId);
        Object remembered3 = composer.rememberedValue();
        if (idChanged3 || remembered3 == emptyMarker) {
            remembered3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered3);
        }
        MutableState removing = (MutableState) remembered3;
        // The index counts as changed when its dirty bits are 32, or when they are 0 and the
        // composer reports a change. For bits 16, 16 ^ 48 is 32, which is not above 32, so it
        // counts as unchanged. New animatable instances also force the effect task to be rebuilt.
        boolean changed = ((dirty & 0x70 ^ 0x30) > 32 && composer.changed(index) || (dirty & 0x30) == 32) | composer.changedInstance(cardAlpha) | composer.changedInstance(cardOffsetX);
        Object remembered4 = composer.rememberedValue();
        if (changed || remembered4 == emptyMarker) {
            remembered4 = new SuspendTaskApp(index, cardAlpha, cardOffsetX, null);
            composer.updateRememberedValue(remembered4);
        }
        y0.ComposeRuntimeCalls.launchedEffect(timetableId, (Function2) remembered4, composer);
        boolean removed = ScheduleDialogsKt.getBooleanValue(removing);
        EnterTransition enter = EnterTransition.Companion.getNone();
        // Enter is None, so a card appears with no visibility transition. The exit fades to alpha
        // 0 and shrinks toward the bottom to height 0 with clipping, both over 260 ms with no
        // delay and FastOutSlowIn easing.
        ExitTransition exit = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(260, 0, EasingKt.getFastOutSlowInEasing()), 0.0f).plus(EnterExitTransitionKt.shrinkVertically(AnimationSpecKt.tween(260, 0, EasingKt.getFastOutSlowInEasing()), Alignment.Companion.getBottom(), true, height -> 0));
        AnimatedCardContent cardContent = new AnimatedCardContent(cardAlpha, cardOffsetX, this.haptic, timetable, this.editingTimetable, removing, this.context, this.scope, this.repository, this.updatingTimetables, this.exportTarget, this.showFormatDialog);
        // Visibility is the inverse of removing, so the exit transition plays as soon as removing
        // becomes true. Because removing is remembered per timetable id, a different timetable
        // shown in this slot starts visible again.
        AnimatedVisibilityKt.AnimatedVisibility(!removed, null, enter, exit, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1795913547, true, cardContent, composer, 54), composer, 199680, 18);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
