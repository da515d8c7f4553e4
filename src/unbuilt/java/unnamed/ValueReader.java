/*
 * Decoder contract for reading the elements of a structure by index. It has one method per
 * primitive kind, plus strings, inline decoders and elements decoded through a Serializer. Some
 * methods take a TypeSource descriptor and others an ArrayTypeName. readElementIndex returns an
 * int for a descriptor, and endStructure takes the descriptor of the structure being read.
 */
package unnamed;

public interface ValueReader {

    double readDouble(TypeSource descriptor, int index);

    InlineDecoder readInline(ArrayTypeName descriptor, int index);

    char readChar(ArrayTypeName descriptor, int index);

    float readFloat(ArrayTypeName descriptor, int index);

    byte readByte(ArrayTypeName descriptor, int index);

    String readString(TypeSource descriptor, int index);

    void endStructure(TypeSource descriptor);

    Object readElement(TypeSource descriptor, int index, Serializer serializer, Object previousValue);

    long readLong(TypeSource descriptor, int index);

    int readElementIndex(TypeSource descriptor);

    short readShort(ArrayTypeName descriptor, int index);

    Object readNullableSerializableElement(TypeSource descriptor, int index, Serializer serializer, Object previousValue);

    int readInt(ArrayTypeName descriptor, int index);

    boolean readBoolean(TypeSource descriptor, int index);
}
