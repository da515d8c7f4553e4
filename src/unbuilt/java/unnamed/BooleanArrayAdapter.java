/*
 * Element adapter for boolean arrays: it reports sizes, writes the first size elements to an
 * encoder, and decodes by appending values into an ArrayBuilder, which toBuilder can seed from an
 * existing array.
 */
package unnamed;

public final class BooleanArrayAdapter extends PrimitiveArrayAdapter {

    /**
     * Shared instance built on EmptyArrayHolder.INSTANCE as its element adapter.
     */
    public static final BooleanArrayAdapter INSTANCE = new BooleanArrayAdapter(EmptyArrayHolder.INSTANCE);

    @Override // unnamed.PrimitiveArrayAdapter
    public final int getSize(Object obj) {
        boolean[] array = (boolean[]) obj;
        return array.length;
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final void readElement(ValueReader decoder, int index, Object obj) {
        ArrayBuilder builder = (ArrayBuilder) obj;
        boolean readBoolean = decoder.readBoolean(descriptor, index);
        // Called before the store so the buffer has room at the current position.
        ArrayBuilderSupport.ensureNext(builder);
        boolean[] buffer = builder.buffer;
        int position = builder.position;
        // position is advanced first, but the value goes into the old position, so decoded
        // elements fill the buffer in order from index 0.
        builder.position = position + 1;
        buffer[position] = readBoolean;
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final Object toBuilder(Object obj) {
        boolean[] array = (boolean[]) obj;
        ArrayBuilder builder = new ArrayBuilder();
        // The array itself becomes the buffer and position equals its length, so decoded elements
        // append after the existing ones; ensureCapacity(10) then runs on that builder.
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
    public final void writeElements(ArrayWriter encoder, Object obj, int size) {
        boolean[] content = (boolean[]) obj;
        // Writes indexes 0 to size - 1; a size larger than the array length raises
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            encoder.writeBoolean(descriptor, index, content[index]);
        }
    }

    public BooleanArrayAdapter(ElementAdapter elementAdapter) {
        super(elementAdapter);
    }
}
