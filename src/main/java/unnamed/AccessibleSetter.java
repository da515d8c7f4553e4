/*
 * Switches off Java language access checks on whatever reflected member is passed in.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AccessibleSetter {

    public final void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
