package unnamed;

/**
 * Holds one target reference, fixed at construction.
 */
public final class DecoratorHolder extends BaseHolder {
   public final androidx.appcompat.widget.e target;

   public DecoratorHolder(androidx.appcompat.widget.e target) {
      this.target = target;
   }
}
