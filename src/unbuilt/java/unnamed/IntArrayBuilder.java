/*
 * Growable int buffer whose build returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends BuilderGuard {

  public int[] values;
  public int size;

  @Override
  public final Object build() {
    int[] array = Arrays.copyOf(this.values, this.size);
    return new IntArrayResult(array);
  }

  @Override
  public final void ensureCapacity(int minCapacity) {
    if (this.values.length < minCapacity) {
      // Grows to the larger of the request and double the current length: an array of length 4
      // needing 5 becomes 8, and one needing 10 becomes 10.
      int doubled = this.values.length * 2;
      if (minCapacity < doubled) {
        minCapacity = doubled;
      }

      this.values = Arrays.copyOf(this.values, minCapacity);
    }
  }

  @Override
  public final int size() {
    return this.size;
  }
}
