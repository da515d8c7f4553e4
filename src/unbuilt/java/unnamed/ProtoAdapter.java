/*
 * Serializes Dispatchers values through a DelegateSerializer and reports that delegate's
 * descriptor as its own.
 */
package unnamed;

public final class ProtoAdapter implements ValueSerializer {
    public static final ProtoAdapter INSTANCE = new ProtoAdapter();
    public final DelegateSerializer delegate = new DelegateSerializer();

    @Override
    public final Object deserialize(ValueDecoder reader) {
        // The delegate still reads from the decoder, but its result is dropped and the shared
        // Dispatchers.INSTANCE is returned.
        delegate.deserialize(reader);
        return Dispatchers.INSTANCE;
    }

    @Override
    public final TypeSource getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public final void serialize(ValueEncoder writer, Object value) {
        Dispatchers object = (Dispatchers) value;
        // getClass throws NullPointerException for a null value before the delegate is reached.
        object.getClass();
        delegate.serialize(writer, object);
    }
}
