/*
 * Guava Ordering that reverses a wrapped ordering by swapping the arguments it passes on. Equality
 * and hashing follow the wrapped ordering, so reversals of equal orderings are equal, and unwrap
 * hands back the wrapped one.
 */
package unnamed;

import java.io.Serializable;

import com.google.common.collect.Ordering;

public final class ReverseComparator extends Ordering implements Serializable {
  public final Ordering comparator;

  public ReverseComparator(Ordering comparator) {
    super();
    this.comparator = comparator;
  }

  @Override
  public final int compare(Object a, Object b) {
    // Swapping a and b flips the sign: if the wrapped ordering gives compare(1, 2) < 0, this
    // returns a positive result for compare(1, 2).
    return comparator.compare(b, a);
  }

  public final Ordering unwrap() {
    return comparator;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ReverseComparator) {
      ReverseComparator that = (ReverseComparator) object;
      return this.comparator.equals(that.comparator);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Negation keeps hashCode consistent with equals, since equal wrapped orderings give equal
    // negated hashes.
    return -comparator.hashCode();
  }

  @Override
  public final String toString() {
    return comparator + ".reverse()";
  }
}
