/*
 * Serializes an unsigned-int box as an inline value over the plain int serializer, so the encoded
 * form is the box's raw int.
 */
package unnamed;

public final class UIntSerializer implements ValueSerializer {
	public static final UIntSerializer INSTANCE = new UIntSerializer();
	public static final InlineDescriptor uintDescriptor = DescriptorFactory.inline(IntSerializer.INSTANCE, "kotlin.UInt");

	@Override
	public final Object deserialize(final Decoder decoder) {
		return new UIntBox(decoder.decodeInline(UIntSerializer.uintDescriptor).decodeInt());
	}

	@Override
	public final Descriptor getDescriptor() {
		return UIntSerializer.uintDescriptor;
	}

	@Override
	public final void serialize(final Encoder encoder, final Object o) {
		// Unsigned values above Int.MAX_VALUE are encoded as their negative two's-complement int,
		// and deserialize wraps that same int, so the round trip is exact.
		final int n = ((UIntBox)o).value;
		encoder.encodeInline(UIntSerializer.uintDescriptor).encodeInt(n);
	}
}
