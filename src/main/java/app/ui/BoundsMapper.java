/*
 * Maps positions packed as longs (x float bits in the high 32 bits, y in the low 32) onto a text
 * layout. A position can be clamped to the box of current as seen from fallback, then moved
 * between those two coordinate spaces, then resolved to a character offset or checked against a
 * line's horizontal extent. Every method reads the two mutable LayoutCoordinates fields. While
 * current is null or detached, mapping returns its input unchanged and clamping uses an empty
 * rectangle at the origin.
 */
package app.ui;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import app.ui2.ComposeBridgesKt;

public final class BoundsMapper {

    public final TextLayoutResult scale;
    /**
     * Starts null, so until a caller assigns it, every finite position clamps to (0, 0) and
     * mapping returns its input.
     */
    public LayoutCoordinates current;
    public LayoutCoordinates fallback;

    public BoundsMapper(TextLayoutResult gridScale, LayoutCoordinates fallback) {
        this.scale = gridScale;
        this.current = null;
        this.fallback = fallback;
    }

    // Clamps the packed (x, y) position into the visible bounds of the current viewport.
    public final long clampToBounds(long v) {
        Rect viewport;
        LayoutCoordinates viewport2 = this.current;
        if (viewport2 == null || !viewport2.isAttached()) {
            viewport = null;
        } else {
            LayoutCoordinates viewport3 = this.fallback;
            if (viewport3 != null) {
                viewport = viewport3.localBoundingBoxOf(viewport2, true);
            } else {
                viewport = null;
            }
        }
        if (viewport == null) {
            viewport = Rect.Companion.getZero();
        }
        float x = Float.intBitsToFloat((int) (v >> 32));
        float clampedX = viewport.getLeft();
        // Below left gives left, above right gives right, otherwise x is kept; e.g. with left 0
        // and right 100, x = 120 becomes 100 and x = -5 becomes 0. A NaN fails both comparisons
        // and passes through unchanged.
        if (!(x < clampedX)) {
            clampedX = viewport.getRight();
            if (!(x > clampedX)) {
                clampedX = x;
            }
        }
        float y = Float.intBitsToFloat((int) (v & 4294967295L));
        float clampedY = viewport.getTop();
        if (!(y < clampedY)) {
            clampedY = viewport.getBottom();
            if (!(y > clampedY)) {
                clampedY = y;
            }
        }
        return (((long) Float.floatToRawIntBits(clampedX)) << 32) | (Float.floatToRawIntBits(clampedY) & 4294967295L);
    }

    public final int findIndex(long v, boolean z) {
        // Only here is clamping optional; with z false, a point outside the box is mapped and
        // handed to the offset lookup as it is.
        long mapped = mapForward(z ? clampToBounds(v) : v);
        return ComposeBridgesKt.offsetForPosition(this.scale.getMultiParagraph(), mapped);
    }

    public final boolean isInRange(long v) {
        long mapped = mapForward(clampToBounds(v));
        float y = Float.intBitsToFloat((int) (mapped & 4294967295L));
        TextLayoutResult grid = this.scale;
        // The line is picked from y alone, and x is then tested inclusively against that line's
        // left and right edges, so a point past the end of a short line gives false.
        int index = grid.getMultiParagraph().getLineForVerticalPosition(y);
        return Float.intBitsToFloat((int) (mapped >> 32)) >= grid.getLineLeft(index) && Float.intBitsToFloat((int) (mapped >> 32)) <= grid.getLineRight(index);
    }

    public final long mapForward(long j) {
        LayoutCoordinates source = this.current;
        if (source == null || !source.isAttached()) {
            source = null;
        }
        if (source != null) {
            LayoutCoordinates viewport = this.fallback;
            if (viewport != null) {
                LayoutCoordinates target = viewport.isAttached() ? viewport : null;
                if (target != null) {
                    // Unlike clampToBounds, this also requires fallback to be attached;
                    // mapBackward passes the same two coordinates in the opposite order.
                    return ComposeBridgesKt.localPositionOf(source, target, j);
                }
            }
        }
        return j;
    }

    public final long mapBackward(long j) {
        LayoutCoordinates source = this.current;
        if (source == null || !source.isAttached()) {
            source = null;
        }
        if (source != null) {
            LayoutCoordinates viewport = this.fallback;
            if (viewport != null) {
                LayoutCoordinates target = viewport.isAttached() ? viewport : null;
                if (target != null) {
                    return ComposeBridgesKt.localPositionOf(target, source, j);
                }
            }
        }
        return j;
    }
}
