/*
 * Holds one object reference, fixed at construction.
 */
package unnamed;

public final class DecoratorHolder {
   public final Object target;

   public DecoratorHolder(Object target) {
      this.target = target;
   }
}
