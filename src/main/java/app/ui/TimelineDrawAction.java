/*
 * Places one Placeable inside the PlacementScope passed to invoke, at offset (0, 0), with kind
 * choosing how. Kinds 0, 4, 5, 7 and 8 go through placeRelative, while 1, 2, 3, 9, 10 and any
 * other value go through place. Kind 6 computes the position itself and mirrors it in
 * right-to-left layouts. Every path returns Unit.INSTANCE.
 */
package app.ui;

import coroutines.core.Unit;

import functions.Callback;

import layout.Placeable;
import layout.PlacementScope;

import units.Direction;
import units.OffsetMath;

public final class TimelineDrawAction implements Callback {
    /**
     * Set by the constructor and fixed for the life of the instance; it selects the branch taken
     * in invoke.
     */
    public final int kind;
    public final Placeable owner;

    public TimelineDrawAction(Placeable placeable, int kind) {
        this.kind = kind;
        this.owner = placeable;
    }

    @Override
    public Object invoke(Object object) {
        int kind = this.kind;
        // The argument must be a PlacementScope, or this cast throws.
        PlacementScope scope = (PlacementScope) object;
        switch (kind) {
            case 0:
                PlacementScope.placeRelative(scope, this.owner, 0, 0);
                break;
            case 1:
                PlacementScope.place(scope, this.owner, 0, 0);
                break;
            case 2:
                PlacementScope.place(scope, this.owner, 0, 0);
                break;
            case 3:
                PlacementScope.place(scope, this.owner, 0, 0);
                break;
            case 4:
                PlacementScope.placeRelative(scope, this.owner, 0, 0);
                break;
            case 5:
                PlacementScope.placeRelative(scope, this.owner, 0, 0);
                break;
            case 6: {
                Direction direction = scope.direction();
                Direction ltr = Direction.Ltr;
                Placeable placeable = this.owner;
                // Right-to-left layouts are mirrored against the parent width
                if (direction != ltr && scope.parentWidth() != 0) {
                    // With a parent width of 400 and a placeable width of 100, x is 300, so the
                    // child's right edge meets the parent's right edge.
                    int x = scope.parentWidth() - placeable.width;
                    int y = (int) 0L;
                    PlacementScope.prepare(scope, placeable);
                    // Packs x into the high 32 bits and y into the low 32 bits of one long, then
                    // combines it with the placeable's own offset. prepare has to run on the scope
                    // before placeAt.
                    placeable.placeAt(OffsetMath.plus(y & 0xffffffffL | (long) (x - y) << 32, placeable.offset), 0.0F, null);
                } else {
                    PlacementScope.prepare(scope, placeable);
                    // When the direction is left-to-right, or the parent width is 0, only the
                    // placeable's own offset is used.
                    placeable.placeAt(OffsetMath.plus(0L, placeable.offset), 0.0F, null);
                }
                return Unit.INSTANCE;
            }
            case 7:
                PlacementScope.placeRelative(scope, this.owner, 0, 0);
                break;
            case 8:
                PlacementScope.placeRelative(scope, this.owner, 0, 0);
                break;
            case 9:
                PlacementScope.place(scope, this.owner, 0, 0);
                break;
            case 10:
                PlacementScope.place(scope, this.owner, 0, 0);
                break;
            default:
                PlacementScope.place(scope, this.owner, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
