package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Always forces access. SetAccessible may throw SecurityException.
 */
public final class AccessibleSetter extends ReflectionAccessor {

    @Override // unnamed.ReflectionAccessor
    public final void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
