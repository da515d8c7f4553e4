/*
 * A Kotlin property reference with no receiver; get fetches the getter and then throws, so it
 * never returns a value.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;

public class NoReceiverProperty extends PropertyReference1 {
    public NoReceiverProperty(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object object) {
        getGetter();
        throw null;
    }
}
