/*
 * Abstract base holding a label, an enabled flag and a read-only list of entries.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedItemGroup {

    public final String label;

    public final List entries;
    public final boolean enabled;

    public NamedItemGroup(String label, List list, boolean enabled) {
        this.label = label;
        // The wrapper does not copy, so later changes to the caller's list show through entries.
        this.entries = Collections.unmodifiableList(list);
        this.enabled = enabled;
    }
}
