/*
 * Combines a fixed pair of comparators into a Guava Ordering. compare walks the comparators array
 * in order, and equals, hashCode and toString are all derived from that same array, so two
 * instances built from equal comparators in the same order are equal and hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

import com.google.common.collect.Ordering;

/**
 * An ordering that compares two elements by the first comparator in the list that does not
 * find them equal.
 */
public final class CompoundComparator extends Ordering implements Serializable {
    public final Comparator[] comparators;

    public CompoundComparator(Comparator first, Comparator second) {
        super();
        // The first argument takes priority, and this constructor always makes an array of exactly
        // two.
        this.comparators = new Comparator[]{first, second};
    }

    @Override
    public final int compare(Object left, Object right) {
        int i = 0;
        while (true) {
            if (i >= comparators.length) {
                return 0;
            }
            // Example: if the first comparator returns 0 for a pair and the second returns -3,
            // compare returns -3; if both return 0 the loop runs out and 0 is returned.
            int result = comparators[i].compare(left, right);
            if (result != 0) {
                return result;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CompoundComparator) {
            CompoundComparator that = (CompoundComparator) object;
            return Arrays.equals(this.comparators, that.comparators);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(comparators);
    }

    @Override
    public final String toString() {
        return "Ordering.compound(" + Arrays.toString(comparators) + ")";
    }
}
