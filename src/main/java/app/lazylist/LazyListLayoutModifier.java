/*
 * Layout node for a lazy list that decides whether beyond-bounds layout can grow past a given
 * interval. hasBeyondBounds first returns false for directions across the orientation, then
 * isBeyondBoundsDirection maps the direction to towards-end or towards-start, and the interval is
 * checked against state's item count. M returns a value holder keyed by g2.g_2.a that holds this
 * node.
 */
package app.lazylist;

import g2.e1_2;

import r.b1_2;

public final class LazyListLayoutModifier extends k1.p_2 implements h2.e_2, i2.z_2 {

    public static final AlwaysDisabledCheck ALWAYS_DISABLED = new AlwaysDisabledCheck();
    public LazyListMeasureState state;
    public r.a_2 itemsState;
    public b1_2 orientation;

    /**
     * The holder's value is set to this node before it is returned.
     */
    @Override
    public final a2.c_2 M() {
        h2.h_2 key = g2.g_2.a;
        h2.i_2 providedValues = new h2.i_2(key);
        providedValues.e.setValue(this);
        return providedValues;
    }

    /**
     * The reported layout size is taken from the placeable's B and L fields, and d0.a2_2 with mode
     * 11 supplies the placement step.
     */
    @Override
    public final g2.t0_2 measure_3p2s80s(g2.u0_2 $this$measure, g2.r0 measurable, long constraints) {
        e1_2 placeable = measurable.E(constraints);
        int width = placeable.B;
        int height = placeable.L;
        d0.a2_2 placementBlock = new d0.a2_2(placeable, 11);
        return $this$measure.p(width, height, e7.s_2.B, placementBlock);
    }

    /**
     * Directions 1 and 2 apply to both orientations; 3 and 4 yield false for a vertical list, and
     * 5 and 6 for a horizontal one.
     */
    public final boolean hasBeyondBounds(LazyInterval interval, int direction) {
        switch (direction) {
            case 1:
            case 2:
                break;
            case 3:
            case 4:
                if (orientation == b1_2.Vertical) {
                    return false;
                }
                break;
            case 5:
            case 6:
                if (orientation == b1_2.Horizontal) {
                    return false;
                }
                break;
            default:
                // Any direction outside 1 to 6 throws.
                throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
        }

        boolean towardsEnd = isBeyondBoundsDirection(direction);
        boolean hasAvailableSpace;
        if (towardsEnd) {
            // end is treated as the last covered index: with 10 items, end 8 still has room
            // because 8 < 9, but end 9 does not.
            hasAvailableSpace = interval.end < state.getLazyItemCount() - 1;
        } else {
            // Towards the start there is room whenever the interval does not begin at index 0.
            hasAvailableSpace = interval.start > 0;
        }

        return hasAvailableSpace;
    }

    // Whether the direction points towards the end of the list, taking the layout direction into account
    public final boolean isBeyondBoundsDirection(int direction) {
        boolean towardsEnd;
        if (direction == 1) {
            towardsEnd = false;
        } else if (direction == 2) {
            towardsEnd = true;
        } else if (direction == 5) {
            towardsEnd = false;
        } else if (direction == 6) {
            towardsEnd = true;
        } else if (direction == 3) {
            // Directions 3 and 4 depend on the layout direction's ordinal: ordinal 0 sends 3
            // towards the start and 4 towards the end, and ordinal 1 swaps them.
            int ordinal = i2.f_2.v(this).s2.ordinal();
            if (ordinal == 0) {
                towardsEnd = false;
            } else if (ordinal == 1) {
                towardsEnd = true;
            } else {
                // Any other ordinal throws.
                throw new androidx.datastore.preferences.protobuf.e1_2(0);
            }
        } else if (direction == 4) {
            int ordinal = i2.f_2.v(this).s2.ordinal();
            if (ordinal == 0) {
                towardsEnd = true;
            } else if (ordinal == 1) {
                towardsEnd = false;
            } else {
                throw new androidx.datastore.preferences.protobuf.e1_2(0);
            }
        } else {
            throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
        }

        return towardsEnd;
    }
}
