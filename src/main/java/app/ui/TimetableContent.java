/*
 * Composable body that lays out the timetable. When the composer says to run, it builds a modifier
 * chain: padding from the view state, a height from HeightInLinesModifier, a clip, a scroll
 * modifier picked by the drag mode, the passed-in modifiers, MinSizeFactory and the placement. It
 * then emits a root box whose content is InnerContent. DragState carries data between passes: its
 * mode picks the scroll modifier, and its lastTime keeps the previous selection range so that the
 * cursor can follow whichever end moved.
 */
package app.ui;

import coroutines.core.Unit;
import effects.ClipModifiers;
import function.Action;
import function.Callback;
import function.SuspendFunction;
import gesture.DragMode;
import helpers.ComposeHelpers;
import input.ChannelState;
import input.GridLayout;
import input.ScrollState;
import input.TransformResult;
import lambdas.ComposableLambdas;
import modifier.ComposedModifierKt;
import modifier.Modifier;
import modifier.ModifierCompanion;
import positioning.BoundAction;
import positioning.Placement;
import runtime.ComposeScope;
import runtime.Composer;
import runtime.ComposerEmpty;
import selection.ScreenState;
import text.StyledText;
import text.TextRanges;
import text.TextStyle;
import units.Density;
import units.Dp;

public final class TimetableContent implements SuspendFunction {

    public final TimelineState viewState;
    public final TextStyle timeConfig;
    public final int startPeriod;
    public final int periodCount;
    public final DragState dragState;
    public final ChannelState selection;
    public final ScrollState scrollState;
    public final Modifier headerModifier;
    public final Modifier leftModifier;
    public final Modifier rightModifier;
    public final Modifier bottomModifier;
    public final Placement placement;
    public final ScreenState colors;
    public final boolean showWeekend;
    public final boolean showFuture;
    public final Callback onTap;
    public final GridLayout gridLayout;
    public final Density density;

    public TimetableContent(TimelineState timelineState, TextStyle textStyle, int startPeriod, int periodCount, DragState dragState, ChannelState channelState, ScrollState scrollState, Modifier modifier, Modifier modifier2, Modifier modifier3, Modifier modifier4, Placement placement, ScreenState screenState, boolean showWeekend, boolean showFuture, Callback callback, GridLayout gridLayout, Density density) {
        this.viewState = timelineState;
        this.timeConfig = textStyle;
        this.startPeriod = startPeriod;
        this.periodCount = periodCount;
        this.dragState = dragState;
        this.selection = channelState;
        this.scrollState = scrollState;
        this.headerModifier = modifier;
        this.leftModifier = modifier2;
        this.rightModifier = modifier3;
        this.bottomModifier = modifier4;
        this.placement = placement;
        this.colors = screenState;
        this.showWeekend = showWeekend;
        this.showFuture = showFuture;
        this.onTap = callback;
        this.gridLayout = gridLayout;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer0 = (ComposeScope) obj;
        int flags = ((Number) obj2).intValue();
        // changed is false only when the two low bits equal 2: flags 2 or 6 give false, while 0, 1
        // and 3 give true. shouldExecute receives it together with bit 0.
        boolean changed = (flags & 3) != 2;
        Composer composer = (Composer) composer0;
        if (composer.shouldExecute(flags & 1, changed)) {
            TimelineState timelineState = this.viewState;
            float padding = ((Dp) timelineState.horizontalPadding.getValue()).value;
            Modifier paddedModifier = androidx.compose.foundation.layout.d_2.e(ModifierCompanion.INSTANCE, padding, 0.0F, 2);
            TextStyle textStyle = this.timeConfig;
            Modifier heightModifier = ComposedModifierKt.composed(paddedModifier, new HeightInLinesModifier(this.startPeriod, this.periodCount, textStyle));
            boolean stateChanged = composer.changedInstance(timelineState);
            Object cached = composer.rememberedValue();
            // The BoundAction is rebuilt only for a new TimelineState instance, or on the first
            // pass when the slot still holds ComposerEmpty.value.
            if (stateChanged || cached == ComposerEmpty.value) {
                cached = new BoundAction(7, timelineState);
                composer.updateRememberedValue(cached);
            }
            Action action = (Action) cached;
            DragState dragState = this.dragState;
            DragMode dragMode = (DragMode) dragState.mode.getValue();
            ChannelState selection = this.selection;
            long range = selection.range;
            int initial = TextRanges.INITIAL;
            // Use the start if it moved since the last pass, else the end if that moved, else the smaller end.
            int cursor = (int) (range >> 32);
            long lastTime = dragState.lastTime;
            // Both longs pack the start in the high 32 bits and the end in the low 32. E.g. with
            // lastTime 3..7 and range 3..9, the start matches and the end doesn't, so cursor is 9.
            // With range 3..7 both ends match, and TextRanges.minOf(range) decides.
            if (cursor == (int) (lastTime >> 32)) {
                cursor = (int) (range & 4294967295L);
                if (cursor == (int) (4294967295L & lastTime)) {
                    cursor = TextRanges.minOf(range);
                }
            }
            // This is stored only after the comparison above; storing it first would make both
            // ends always match and pin the cursor to minOf.
            dragState.lastTime = selection.range;
            StyledText text = selection.text;
            TransformResult transformed = TextTransforms.of(this.scrollState, text);
            int iOrdinal = dragMode.ordinal();
            Modifier scrollModifier;
            // Ordinal 0 uses ProtoContext and ordinal 1 uses HorizontalScrollLayoutModifier, both
            // given the same drag state, cursor, transformed text and action; any other ordinal
            // throws.
            if (iOrdinal != 0) {
                if (iOrdinal != 1) {
                    throw new androidx.datastore.preferences.protobuf.e1_2(0);
                }
                scrollModifier = new HorizontalScrollLayoutModifier(dragState, cursor, transformed, action);
            } else {
                scrollModifier = new ProtoContext(dragState, cursor, transformed, action);
            }
            // In the chain, clipToBounds comes right after the height modifier, followed by the
            // scroll, header and left modifiers. That part is wrapped by MinSizeFactory before
            // right and bottom are appended. Elements after the clip draw inside it, so moving one
            // across the clip changes what is clipped.
            Modifier contentModifier = androidx.compose.foundation.relocation.a_2.a(ComposedModifierKt.composed(ClipModifiers.clipToBounds(heightModifier).then(scrollModifier).then(this.headerModifier).then(this.leftModifier), new MinSizeFactory(0, textStyle)).then(this.rightModifier).then(this.bottomModifier), this.placement);
            ComposeHelpers.rootBox(contentModifier, ComposableLambdas.remember(1412697320, new InnerContent(this.colors, timelineState, this.showWeekend, this.showFuture, this.onTap, selection, this.gridLayout, this.density, this.periodCount), composer), composer, 48);
        } else {
            // A skipped pass rebuilds nothing and leaves lastTime as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
