/*
 * Abstract holder of one shared int constant, DEFAULT, set to zero.
 */
package unnamed;

public abstract class BaseDispatcher {
   public static final int DEFAULT;

   static {
      DEFAULT = 0;
   }
}
