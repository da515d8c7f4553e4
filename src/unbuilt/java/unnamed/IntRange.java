/*
 * Integer range built through IntProgression whose equality, hash and text use its two bounds,
 * treating any range where b exceeds c as empty.
 */
package unnamed;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    /**
     * All empty ranges are equal whatever their bounds, which matches the shared hash of -1.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                // Only b and c are compared, so other state held by IntProgression does not affect
                // equality.
                return this.b == intRange.b && this.c == intRange.c;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return (this.b * 31) + this.c;
    }

    public final boolean isEmpty() {
        return this.b > this.c;
    }

    public final String toString() {
        // Empty ranges still print their bounds, so b of 1 and c of 0 gives "1..0".
        return this.b + ".." + this.c;
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
