package unnamed;

/** A value handed over for later: get() gives it when it is needed. */
public interface LazyValue {
    Object get();
}
