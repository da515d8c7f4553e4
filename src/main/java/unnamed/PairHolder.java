/*
 * Immutable pair of two objects; the getClass calls reject null arguments with
 * NullPointerException.
 */
package unnamed;

public final class PairHolder {
    public final Object second;
    public final Object first;

    public PairHolder(Object first, Object second) {
        second.getClass();
        first.getClass();
        this.second = second;
        this.first = first;
    }

}
