/*
 * Zero-argument function over an OperationParams whose id picks the result. 0 calls refresh and
 * returns Unit, 1 wraps the stored position in an OffsetValue, and any other id wraps the root
 * position of the current coordinates.
 */
package app.widget2;

import coroutines.core.Unit;

import g2.LayoutCoords;

import q1.OffsetValue;

import r7.Function0;

public final class ValueSupplier implements Function0 {

   public ValueSupplier(OperationParams owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   public final int id;
   public final OperationParams owner;

   @Override
   public final Object invoke() {
      int kind = id;
      OperationParams var1 = owner;
      switch (kind) {

         case 0:
            var1.refresh();
            return Unit.INSTANCE;

         case 1: {
            long position = var1.position;
            return new OffsetValue(position);
         }
         default: {
            // Reading coordinatesState here makes each call reflect the latest coordinates. Null
            // coordinates give the marker value instead.
            LayoutCoords coordinates = (LayoutCoords) var1.coordinatesState.getValue();
            // 9205357640488583168L encodes an unspecified offset
            long var2 = coordinates != null ? coordinates.toRoot(0L) : 9205357640488583168L;
            return new OffsetValue(var2);
         }
      }
   }
}
