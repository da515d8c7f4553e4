package unnamed;

import java.io.Serializable;

public final class ReverseComparator extends OrderingBase implements Serializable {
  public final OrderingBase comparator;

  public ReverseComparator(OrderingBase comparator) {
    super(0);
    this.comparator = comparator;
  }

  @Override
  public final int compare(Object a, Object b) {
    return comparator.compare(b, a);
  }

  @Override
  public final OrderingBase unwrap() {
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
    return -comparator.hashCode();
  }

  @Override
  public final String toString() {
    return comparator + ".reverse()";
  }
}
