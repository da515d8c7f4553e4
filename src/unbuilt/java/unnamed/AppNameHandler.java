/*
 * Returns the app name of the CBInPlay object given as the first list argument.
 */
package unnamed;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.ArrayList;

public final class AppNameHandler implements ArgsFunction {
   @Override
   public final Object apply(ArrayList list, CallContext context) {
      return ((CBInPlay)list.get(0)).getAppName();
   }
}
