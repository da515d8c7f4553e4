package unnamed;

import java.util.Set;

/**
 * The key set is stored as passed, not copied.
 */
public final class ConfigEntry {
    public final Set keys;
    public final String name;
    public final int priority;
    public final String tag;

    public ConfigEntry(String str, int i, String str2, Set set) {
        this.priority = i;
        this.name = str;
        this.tag = str2;
        this.keys = set;
    }
}
