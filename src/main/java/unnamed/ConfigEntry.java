/*
 * Holds a name, integer priority, tag and raw key set in final fields assigned straight from the
 * constructor.
 */
package unnamed;

import java.util.Set;

public final class ConfigEntry {
    public final Set keys;
    public final String name;
    public final int priority;
    public final String tag;

    public ConfigEntry(String name, int priority, String tag, Set keys) {
        this.priority = priority;
        this.name = name;
        this.tag = tag;
        this.keys = keys;
    }
}
