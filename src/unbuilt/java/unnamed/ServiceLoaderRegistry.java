/*
 * Builds the services collection once at class load from a fixed one-element list holding a
 * DefaultRegisteredService, converted to a list through SequenceUtils. Errors while creating the
 * list are rethrown as ServiceConfigurationError, keeping the original message and cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderRegistry {

    public static final Collection services;

    public ServiceLoaderRegistry() {
    }

    static {
        Iterator iterator;

        try {
            iterator = Arrays.asList(new RegisteredService[]{new DefaultRegisteredService()}).iterator();

        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }

        services = (Collection) SequenceUtils.toList(SequenceUtils.asSequence(iterator));
    }
}
