/*
 * A single shared accessor for the source field of SourceRecord. get casts the receiver and reads
 * the field directly, so a receiver of any other type throws ClassCastException.
 */
package unnamed;

public final class SourcePropertyAccessor extends h22 {
   public static final SourcePropertyAccessor INSTANCE = new SourcePropertyAccessor(SourceRecord.class, "source", "getSource()Ljava/lang/String;", 0);

   @Override
   public final Object get(Object receiver) {
      return ((SourceRecord)receiver).source;
   }

   public SourcePropertyAccessor(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
