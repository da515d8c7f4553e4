/*
 * Mutable value object of a key, a value and an untyped list, whose equality and hash cover all
 * three fields with null-tolerant comparison.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ConfigRecord {
    public String key;
    public String value;
    public List entries;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigRecord)) return false;
        final ConfigRecord keyValuePair = (ConfigRecord) o;
        // Objects.equals treats two null fields as equal, so two records whose fields are all null
        // compare equal.
        return Objects.equals(key, keyValuePair.key) && Objects.equals(value, keyValuePair.value) && Objects.equals(entries, keyValuePair.entries);
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields as equals, so equal records share a hash.
        return Objects.hash(key, value, entries);
    }
}
