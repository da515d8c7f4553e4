/*
 * Property reference that answers getter and delegate lookups by casting getReflected() to
 * ReceiverProperty and asking it. invoke forwards to get.
 */
package unnamed;

public abstract class PropertyReferenceAdapter extends PropertyReferenceBase implements ReceiverProperty {
   /**
    * Yields this object itself as the reflected form.
    */
   public ReflectedCallable computeReflected() {
      ReflectionSupport.factory.getClass();
      return this;
   }

   public Object getDelegate(Object receiver) {
      return ((ReceiverProperty)this.getReflected()).getDelegate(receiver);
   }

   public Object invoke(Object receiver) {
      return this.get(receiver);
   }

   public PropertyReferenceAdapter(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   public PropertyGetter getGetter() {
      return ((ReceiverProperty)this.getReflected()).getGetter();
   }

   /**
    * Throws ClassCastException if the getter is not a ReflectedFunction.
    */
   public ReflectedFunction getGetterRef() {
      return (ReflectedFunction) getGetter();
   }
}
