package unnamed;

public final class BooleanArrayAdapter extends PrimitiveArrayAdapter {

    public static final BooleanArrayAdapter INSTANCE = new BooleanArrayAdapter(EmptyArrayHolder.INSTANCE);

    @Override // unnamed.PrimitiveArrayAdapter
    public final int getSize(Object obj) {
        boolean[] array = (boolean[]) obj;
        return array.length;
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final void readElement(ValueReader decoder, int i, Object obj) {
        ArrayBuilder builder = (ArrayBuilder) obj;
        boolean readBoolean = decoder.readBoolean(descriptor, i);
        ArrayBuilderSupport.ensureNext(builder);
        boolean[] buffer = builder.buffer;
        int i2 = builder.position;
        builder.position = i2 + 1;
        buffer[i2] = readBoolean;
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final Object toBuilder(Object obj) {
        boolean[] array = (boolean[]) obj;
        ArrayBuilder builder = new ArrayBuilder();
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final Object newArray() {
        return new boolean[0];
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final void writeElements(ArrayWriter encoder, Object obj, int i) {
        boolean[] content = (boolean[]) obj;
        for (int i2 = 0; i2 < i; i2++) {
            boolean z = content[i2];
            encoder.writeBoolean(descriptor, i2, z);
        }
    }

    public BooleanArrayAdapter(ElementAdapter elementAdapter) {
        super(elementAdapter);
    }
}
