/*
 * Immutable record of a name, a type object and a no-argument Kotlin function, all stored as
 * given.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ServiceEntry {
    public final String name;
    public final Object type;

    public final Function0 factory;

    public ServiceEntry(String name, Object type, Function0 factory) {
        super();
        this.name = name;
        this.type = type;
        this.factory = factory;
    }


}
