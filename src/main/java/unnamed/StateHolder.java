/*
 * Mutable bag of public fields with no behavior.
 */
package unnamed;

public final class StateHolder {
   public Object value;
   public boolean flag;
   public float scaleX;
   public float scaleY;
   public int count;
}
