/*
 * Returns the placement name of the first argument cast to an ironSource Placement. A null first
 * argument yields null, and an empty list throws IndexOutOfBoundsException.
 */
package unnamed;

import com.ironsource.mediationsdk.model.Placement;

import java.util.ArrayList;

public final class PlacementNameFunction implements ArgsFunction {
   @Override
   public final Object apply(ArrayList args, CallContext context) {
      Placement placement = (Placement)args.get(0);
      String name;
      if (placement != null) {
         name = placement.getPlacementName();
      } else {
         name = null;
      }

      return name;
   }
}
