/*
 * Wraps a map entry whose values are LazyField objects so that it reads as an entry with plain
 * Object values. The key passes straight through, and reading the value asks the LazyField for it,
 * giving null when the field is null. Writes accept only MessageLite values, which are set into
 * the existing LazyField.
 */
package unnamed;

import com.google.protobuf.LazyField;
import com.google.protobuf.MessageLite;

import java.util.Map;

public final class LazyMapEntry<K> implements Map.Entry<K, Object> {

    public Map.Entry<K, LazyField> entry;

    @Override
    public final K getKey() {
        return entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyField field = entry.getValue();
        if (field == null) {
            return null;
        }
        return field.getValue();
    }

    @Override
    public final Object setValue(Object value) {
        if (value instanceof MessageLite) {
            return entry.getValue().setValue((MessageLite) value);
        }
        // Any other value, including null, is rejected here.
        throw new IllegalArgumentException("LazyField now only used for MessageSet, "
                + "and the value of MessageSet must be an instance of MessageLite");
    }
}
