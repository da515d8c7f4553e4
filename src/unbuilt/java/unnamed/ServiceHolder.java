/*
 * Creates one ServiceBackend by reflection when the class loads and leaves implementation null if
 * construction throws. It always creates a FallbackService alongside it.
 */
package unnamed;

public abstract class ServiceHolder {

    public static final ServiceBackend implementation;
    public static final FallbackService fallback;

    static {
        ServiceBackend impl = null;
        try {
            impl = (ServiceBackend) DefaultServiceBackend.class.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }
        implementation = impl;
        fallback = new FallbackService();
    }
}
