/*
 * Holds the state of one timeline view. Observable values created through StateUtil.state cover
 * the flags, gesture mode, hover target, dimension, and the visible and selected time spans. Plain
 * fields hold the layout, text, input session and the coordinates the view is attached to. The
 * constructor starts everything empty or false, except isEnabled and isInitialized, which start
 * true. The getters unwrap the observable values with casts, and the setters wrap raw longs in
 * Span before storing them.
 */
package app.ui;

import callbacks.NoOpCallback;

import editing.EditBuffer;
import editing.EditValue;
import editing.InputSession;

import functions.Callback;

import graphics.Colors;
import graphics.DrawPaint;
import graphics.Paints;

import db.callbacks.ReminderManager;
import holders.ValueHolder;

import layout.Coordinates;

import platform.TextHost;

import runtime.MutableValue;
import runtime.RecomposeScope;
import runtime.StateUtil;

import text.Span;
import text.Text;
import text.Texts;

import units.Dimension;

public final class TimelineState {
    public InputSession inputSession;
    /**
     * getActiveSeries returns this only while it is attached, and TimelineSlotAction transforms
     * positions through it.
     */
    public Coordinates partialUnderline;
    public Text text;
    public TimelineLayout layout;
    public final RecomposeScope dataSource;
    public final TextHost host;
    public final ValueHolder valueHolder;
    public final MutableValue isLoading;
    public final MutableValue dimension;
    public final MutableValue hooverTarget2;
    public final MutableValue pressAction;
    public final MutableValue isScrolling;
    public final MutableValue isSelecting;
    public final MutableValue isZooming;
    public final MutableValue isPressed;
    /**
     * A plain field, not an observable one; TimelineSlotAction computes handle bounds only once it
     * is false.
     */
    public boolean isInitialized;
    public final MutableValue isEnabled;
    public final ReminderManager reminders;
    public final MutableValue isDragging;
    public final MutableValue isFocused;
    public Callback callback;
    public final ConflictPolicy scrollPolicy;
    public final ConflictPolicy selectPolicy;
    public final ConflictPolicy zoomPolicy;
    public final DrawPaint velocityTracker;
    public long lastFrame;
    public final MutableValue visibleTime;
    public final MutableValue selectedTime;

    public TimelineState(TimelineLayout layout, RecomposeScope dataSource, TextHost host) {
        this.layout = layout;
        this.dataSource = dataSource;
        this.host = host;
        ValueHolder holder = new ValueHolder();
        Text emptyText = Texts.EMPTY;
        long emptyRange = Span.EMPTY;
        // The holder's value and buffer start from the same empty text and the same empty range.
        EditValue value = new EditValue(emptyText, emptyRange, null);
        holder.value = value;
        holder.buffer = new EditBuffer(emptyText, value.range);
        valueHolder = holder;
        Boolean no = Boolean.FALSE;
        isLoading = StateUtil.state(no);
        dimension = StateUtil.state(new Dimension(0));
        hooverTarget2 = StateUtil.state(null);
        pressAction = StateUtil.state(GestureMode.None);
        isScrolling = StateUtil.state(no);
        isSelecting = StateUtil.state(no);
        isZooming = StateUtil.state(no);
        isPressed = StateUtil.state(no);
        isInitialized = true;
        isEnabled = StateUtil.state(Boolean.TRUE);
        ReminderManager manager = new ReminderManager();
        manager.host = host;
        reminders = manager;
        isDragging = StateUtil.state(no);
        isFocused = StateUtil.state(no);
        callback = new NoOpCallback(10);
        // Each of the three policies keeps a reference back to this state and is told apart by 1,
        // 2 or 3.
        scrollPolicy = new ConflictPolicy(this, 1);
        selectPolicy = new ConflictPolicy(this, 2);
        zoomPolicy = new ConflictPolicy(this, 3);
        velocityTracker = Paints.create();
        lastFrame = Colors.NONE;
        // Both time spans start from the same empty range as the edit value.
        visibleTime = StateUtil.state(new Span(emptyRange));
        selectedTime = StateUtil.state(new Span(emptyRange));
    }

    public final GestureMode getGesture() {
        // Throws ClassCastException if anything other than a GestureMode has been stored; the
        // initial value is GestureMode.None.
        return (GestureMode) this.pressAction.getValue();
    }

    public final boolean isLoading() {
        // Unboxing throws if the stored value is null; the value starts as false.
        return (Boolean) this.isLoading.getValue();
    }

    // Only attached coordinates are returned
    public final Coordinates getActiveSeries() {
        Coordinates coordinates = this.partialUnderline;
        if (coordinates != null && coordinates.isActive()) {
            return coordinates;
        }
        return null;
    }

    public final BoundsMapper getHoverTarget() {
        // Returns null until a target is stored, because the value starts as null, so callers must
        // handle null.
        return (BoundsMapper) this.hooverTarget2.getValue();
    }

    public final void setSelectedTime(long time) {
        Span span = new Span(time);
        this.selectedTime.setValue(span);
    }

    public final void setVisibleTime(long time) {
        Span span = new Span(time);
        this.visibleTime.setValue(span);
    }
}
