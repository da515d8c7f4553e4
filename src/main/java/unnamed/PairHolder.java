package unnamed;

public final class PairHolder {
    public final SecondPart second;
    public final FirstPart first;

    public PairHolder(FirstPart first, SecondPart second) {
        // The getClass calls reject null arguments before any field is set.
        second.getClass();
        first.getClass();
        this.second = second;
        this.first = first;
    }

}
