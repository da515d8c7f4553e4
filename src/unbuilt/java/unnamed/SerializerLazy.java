/*
 * Computes one of three values for a GeneratedDescriptor, picked by index. Index 0 gives
 * DescriptorUtils.hashOf over the owner's type parameter descriptors. Index 1 gives the child
 * serializers from the owner's serializerSource. Any other index gives the descriptors of that
 * source's type parameter serializers, as a TypeSource array.
 */
package unnamed;

import java.util.ArrayList;

public final class SerializerLazy extends LambdaBase implements NullaryCallback {

    public final int index;
    public final GeneratedDescriptor owner;

    public SerializerLazy(GeneratedDescriptor descriptor, int index) {
        super(0);
        this.index = index;
        this.owner = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // The holder's value is cast to TypeSource[], so it must hold that array type.
                return DescriptorUtils.hashOf(owner, (TypeSource[]) owner.typeParameterDescriptors.getValue());
            case 1:
                ChildSerializerProvider provider = owner.serializerSource;
                if (provider != null) {
                    Serializer[] childSerializers = provider.childSerializers();
                    if (childSerializers != null) {
                        return childSerializers;
                    }
                }
                // Used when there is no source or it returns null, so case 1 always returns an
                // array.
                return ErrorLogger2.emptySerializers;
            default:
                ChildSerializerProvider typeProvider = owner.serializerSource;
                Serializer[] typeParametersSerializers;
                ArrayList arrayList;
                if (typeProvider != null && (typeParametersSerializers = typeProvider.typeParametersSerializers()) != null) {
                    // Sized to the serializer count; descriptors keep the serializers' order, so
                    // position i matches type parameter i.
                    arrayList = new ArrayList(typeParametersSerializers.length);
                    for (Serializer serializer : typeParametersSerializers) {
                        arrayList.add(serializer.getDescriptor());
                    }
                } else {
                    // With no source, or no type parameter serializers, toTypeSourceArray gets
                    // null instead of an empty list.
                    arrayList = null;
                }
                return QueueUtils.toTypeSourceArray(arrayList);
        }
    }
}
