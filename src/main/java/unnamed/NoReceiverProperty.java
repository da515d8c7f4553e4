package unnamed;

/**
 * Property reference that is bound to no receiver object.
 */
public class NoReceiverProperty extends PropertyReferenceAdapter {
    public NoReceiverProperty(Class owner, String name, String signature, int flags) {
        super(NoReceiver.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object object) {
        getGetter();
        throw null;
    }
}
