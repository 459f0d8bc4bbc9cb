/*
 * Layout policy singleton that never measures the measurables it is given. It sizes the layout
 * from the constraints alone, through ConstraintsMath.widthLimit and heightLimit, and passes a
 * PlacementLambda to the scope's layout call.
 */
package app.widget2;

import e7.EmptyMap;

import f3.ConstraintsMath;

import g2.LayoutPolicy;
import g2.LayoutResult;
import g2.LayoutScope;

import j4.PlacementLambda;

import java.util.List;

public final class ConstraintMeasurePolicy implements LayoutPolicy {
   public static final ConstraintMeasurePolicy INSTANCE = new ConstraintMeasurePolicy();

   @Override
   public final LayoutResult measure_3p2s80s(LayoutScope $this$Layout, List
                                                 measurables, long constraints) {
      int var4 = ConstraintsMath.widthLimit(constraints);
      int var5 = ConstraintsMath.heightLimit(constraints);
      PlacementLambda placement = new PlacementLambda(26);
      // EmptyMap is passed as the alignment-line map, so this layout reports no alignment lines.
      return $this$Layout.layout(var4, var5, EmptyMap.INSTANCE, placement);
   }
}
