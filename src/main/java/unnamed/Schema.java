/*
 * Registers named elements into four parallel lists that stay aligned by index, with a set that
 * rejects duplicate names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class Schema {

    public final String name;

    public final ArrayList names = new ArrayList<>();

    public final HashSet registeredNames = new HashSet<>();

    public final ArrayList validators = new ArrayList<>();

    public final ArrayList defaults = new ArrayList<>();

    public final ArrayList flags = new ArrayList<>();

    public Schema(String name) {
        this.name = name;
    }

    public static void registerElement(Schema schema, String name, Object descriptor) {

        // The set check runs first, so a duplicate throws before any list changes and the lists
        // keep the same length.
        if (!schema.registeredNames.add(name)) {
            throw new IllegalArgumentException("Element with name '" + name + "' is already registered in " + schema.name);
        }

        schema.names.add(name);
        schema.validators.add(descriptor);
        // Each new element starts with an empty default list and a false flag.
        schema.defaults.add(Collections.emptyList());
        schema.flags.add(Boolean.FALSE);
    }
}
