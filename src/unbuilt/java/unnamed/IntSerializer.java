/*
 * Singleton serializer for Int values described as "kotlin.Int" of INT kind. It decodes through
 * decodeInt and encodes any Number through intValue.
 */
package unnamed;

public final class IntSerializer implements ValueSerializer {
   public static final IntSerializer INSTANCE = new IntSerializer();
   public static final PrimitiveDescriptor descriptor;

   static {
      descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      return decoder.decodeInt();
   }

   @Override
   public final TypeSource getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      // A non-Number value throws ClassCastException; a Long is narrowed, so 4294967297L is
      // encoded as 1.
      encoder.encodeInt(((Number)value).intValue());
   }
}
