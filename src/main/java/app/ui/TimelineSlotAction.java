/*
 * Runs one of three actions for a ScreenState, with kind choosing the action. Kind 0 returns a
 * DisposeHandle bound to the owner for an effect scope, and kind 1 calls clear on the owner when
 * given a Point. Every other kind computes the rectangle spanning the owner's two handle positions
 * and re-expresses it relative to the given Coordinates. That last path reads the owner's
 * TimelineState for the active coordinates, the hover-target layout and the metrics, so it depends
 * on that state being set up.
 */
package app.ui;

import androidx.datastore.preferences.protobuf.e1_2;

import compose.DisposeHandle;

import coroutines.core.Unit;

import editing.OffsetMapper;

import functions.Callback;

import geom.ByteStreams;

import geometry.Bounds;
import geometry.Point;

import layout.Coordinates;
import layout.LayoutNodes;

import runtime.EffectScope;

import selection.ScreenState;

import text.Span;

import util.Errors;

public final class TimelineSlotAction implements Callback {
    public final int kind;
    public final ScreenState owner;

    public TimelineSlotAction(ScreenState screenState, int kind) {
        this.kind = kind;
        this.owner = screenState;
    }

    @Override
    public Object invoke(Object object) {
        int kind = this.kind;
        ScreenState owner = this.owner;
        switch (kind) {
            case 0: {
                EffectScope scope = (EffectScope) object;
                return new DisposeHandle(1, owner);
            }
            case 1: {
                Point point = (Point) object;
                owner.clear();
                return Unit.INSTANCE;
            }
            default: {
                Coordinates coordinates = (Coordinates) object;
                TimelineState state = owner.timelineState;
                // Bounds.NONE is the fallback rectangle, and it is also what gets returned
                // whenever either coordinates object is detached.
                Bounds result = Bounds.NONE;
                Bounds bounds;
                if (state != null) {
                    // A state still marked initialized is treated like a missing one, so the
                    // rectangle stays Bounds.NONE until isInitialized turns false.
                    if (state.isInitialized) {
                        state = null;
                    }
                    if (state != null) {
                        OffsetMapper mapper = owner.mapper;
                        long range = owner.value().range;
                        int initial = Span.INITIAL;
                        // The selection range packs the start offset in its high 32 bits and the
                        // end offset in its low 32 bits. Both are mapped through the owner's
                        // OffsetMapper before they are used as layout offsets.
                        int start = mapper.map((int) (range >> 32));
                        int end = owner.mapper.map((int) (owner.value().range & 0xffffffffL));
                        TimelineState startState = owner.timelineState;
                        long endPosition = 0L;
                        Coordinates startCoordinates;
                        long startPosition;
                        // Each handle position is converted by the transform of the active
                        // coordinates. Without an attached series it falls back to 0, which reads
                        // back as the point (0.0, 0.0) because 0.0F has all bits clear.
                        if (startState != null && (startCoordinates = startState.getActiveSeries()) != null) {
                            startPosition = startCoordinates.transform(owner.handlePosition(true));
                        } else {
                            startPosition = 0L;
                        }
                        TimelineState endState = owner.timelineState;
                        if (endState != null) {
                            Coordinates endCoordinates = endState.getActiveSeries();
                            if (endCoordinates != null) {
                                endPosition = endCoordinates.transform(owner.handlePosition(false));
                            }
                        }
                        TimelineState startTopState = owner.timelineState;
                        Coordinates startTopCoordinates;
                        float startTop;
                        if (startTopState != null && (startTopCoordinates = startTopState.getActiveSeries()) != null) {
                            BoundsMapper target = state.getHoverTarget();
                            float startBoxTop = target != null ? target.layout.boxAt(start).top : 0.0F;
                            long zeroBits = Float.floatToRawIntBits(0.0F);
                            // Packs the point (0, start box top) with x in the high word and y in
                            // the low word, transforms it, and keeps only the resulting y as
                            // startTop. Without a hover target, the box top counts as 0.
                            startTop = Float.intBitsToFloat((int) (startTopCoordinates.transform(Float.floatToRawIntBits(startBoxTop)
                                    & 0xffffffffL | zeroBits << 32) & 0xffffffffL));
                        } else {
                            startTop = 0.0F;
                        }
                        TimelineState endTopState = owner.timelineState;
                        Coordinates endTopCoordinates;
                        float endTop;
                        if (endTopState != null && (endTopCoordinates = endTopState.getActiveSeries()) != null) {
                            BoundsMapper target = state.getHoverTarget();
                            float endBoxTop = target != null ? target.layout.boxAt(end).top : 0.0F;
                            // Uses the same packing as startTop, but for the end offset's box. The
                            // bits are ordered differently in the expression, yet x is still 0 and
                            // y is still the box top.
                            endTop = Float.intBitsToFloat((int) (endTopCoordinates.transform((long) Float.floatToRawIntBits(0.0F)
                                    << 32 | Float.floatToRawIntBits(endBoxTop) & 0xffffffffL) & 0xffffffffL));
                        } else {
                            endTop = 0.0F;
                        }
                        int startX = (int) (startPosition >> 32);
                        float startLeft = Float.intBitsToFloat(startX);
                        int endX = (int) (endPosition >> 32);
                        // left and right are the smaller and larger handle x, and top is the
                        // smaller of the two box tops.
                        float left = Math.min(startLeft, Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float top = Math.min(startTop, endTop);
                        float lowest = Math.max(Float.intBitsToFloat((int) (startPosition & 0xffffffffL)),
                                Float.intBitsToFloat((int) (endPosition & 0xffffffffL)));
                        // The bottom sits 25 metric units below the lower handle. For example,
                        // handles at y 60 and 80 with a unit of 2 give a bottom of 130.
                        float bottom = state.layout.metrics.unit() * 25 + lowest;
                        bounds = new Bounds(left, top, right, bottom);
                    } else {
                        bounds = result;
                    }
                } else {
                    bounds = result;
                }
                TimelineState activeState = owner.timelineState;
                Coordinates active;
                if (activeState != null) {
                    active = activeState.getActiveSeries();
                } else {
                    active = null;
                }
                // This check runs even when bounds stayed Bounds.NONE, so an owner without a
                // timeline state or without an attached series makes this branch throw instead of
                // returning.
                if (active == null) {
                    Errors.report("Required value was null.");
                    throw new e1_2(0);
                }
                // The rectangle is returned only when both the active series and the given
                // coordinates are attached; otherwise Bounds.NONE is returned.
                if (active.isActive() && coordinates.isActive()) {
                    long origin = bounds.origin();
                    // Converts the origin from the root of the active series into the given
                    // coordinates with positionFrom, and keeps the original extent.
                    result = ByteStreams.boundsOf(coordinates.positionFrom(LayoutNodes.rootOf(active), origin), bounds.extent());
                }
                return result;
            }
        }
    }
}
