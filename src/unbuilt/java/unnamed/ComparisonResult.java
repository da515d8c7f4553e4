/*
 * Base of a chained comparison: each compare method returns a ComparisonResult to call next, and
 * getResult yields the final int. Three shared instances exist: an ActiveComparison to start from,
 * and two FixedComparison objects holding -1 and 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonResult {

    public static final ActiveComparison INSTANCE_UNSPECIFIED = new ActiveComparison();

    public static final FixedComparison LESS = new FixedComparison(-1);

    public static final FixedComparison GREATER = new FixedComparison(1);

    public ComparisonResult() {
    }

    public abstract ComparisonResult compareInts(int left, int right);

    public abstract ComparisonResult compareWith(Object left, Object right, Comparator comparator);

    public abstract ComparisonResult compareTrueFirst(boolean left, boolean right);

    public abstract ComparisonResult compareFalseFirst(boolean left, boolean right);

    public abstract int getResult();
}
