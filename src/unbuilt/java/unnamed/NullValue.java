package unnamed;

public final class NullValue extends JsonValue {
    /**
     * A singleton instance of this class.
     */
    public static final NullValue INSTANCE = new NullValue();

    public static final LazyValue lazySerializer
            = ImageLoader.lazyOf(LazyMode.PUBLICATION, LazyProvider.nullSerializer);

    /**
     * Returns the serializer for this class.
     */
    public final ValueSerializer serializer() {
        return (ValueSerializer) lazySerializer.getValue();
    }

    /** Returns the string "null". */
    @Override
    public final String content() {
        return "null";
    }
}
