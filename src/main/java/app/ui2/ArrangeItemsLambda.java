/*
 * Placement block for a two-item layout with an anchor overlay. Kind 0 puts the items side by
 * side, and any other kind stacks them vertically. In both cases the anchor is centred on the seam
 * between the two items. items must hold at least two Placeables, or get throws
 * IndexOutOfBoundsException.
 */
package app.ui2;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class ArrangeItemsLambda
implements Function1 {
    /**
     * 0 selects the horizontal arrangement, and every other value selects the vertical one.
     */
    public final int kind;
    public final ArrayList items;
    public final Placeable anchorItem;

    public ArrangeItemsLambda(ArrayList items, Placeable anchorItem, int kind) {
        this.kind = kind;
        this.items = items;
        this.anchorItem = anchorItem;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        PlacementScope scope = (PlacementScope)arg;
        switch (kind) {
            case 0: {
                ArrayList items = this.items;
                // The first item sits at the origin and the second starts right after its width.
                scope.place((Placeable)items.get(0), 0, 0, 0.0f);
                scope.place((Placeable)items.get(1), ((Placeable)items.get(0)).getWidth(), 0, 0.0f);
                // With a first width of 100 and an anchor width of 20, the anchor lands at x = 90
                // and spans 90 to 110.
                int firstWidth = ((Placeable)items.get(0)).getWidth();
                Placeable anchor = this.anchorItem;
                // anchor is centered on the end of the first item
                scope.place(anchor, firstWidth - anchor.getWidth() / 2, 0, 0.0f);
                break;
            }
            default: {
                ArrayList items = this.items;
                scope.place((Placeable)items.get(0), 0, 0, 0.0f);
                // The second item starts directly below the first item's height.
                scope.place((Placeable)items.get(1), 0, ((Placeable)items.get(0)).getHeight(), 0.0f);
                int firstHeight = ((Placeable)items.get(0)).getHeight();
                Placeable anchor = this.anchorItem;
                // Same centring on the horizontal seam: a first height of 60 and an anchor height
                // of 16 give y = 52.
                scope.place(anchor, 0, firstHeight - anchor.getHeight() / 2, 0.0f);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
