/*
 * Immutable string pair whose key is normalized through ConfigUtil on construction, so equality
 * and hashing use the normalized key together with the value.
 */
package unnamed;

import java.util.Objects;

/**
 * Represents a key value pair.
 *
 * 表示键值对。
 */
public final class KeyValuePair {
    /** The key. 键。 */
    public final String key;
    /** The value associated with the key. 与键关联的值。 */
    public final String value;

    static {
        // Runs once, when the class is initialized, calling prepare with 0 and then 1 before any
        // pair can be built.
        ConfigUtil.prepare(0);
        ConfigUtil.prepare(1);
    }

    /** Constructs an instance. 构造一个实例。*/
    public KeyValuePair(String key, String value) {
        this.key = ConfigUtil.normalize(key);
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            // An exact class check, not instanceof; null keys or values compare equal through
            // Objects.equals.
            return false;
        } else {
            KeyValuePair that = (KeyValuePair) o;
            return java.util.Objects.equals(key, that.key) && java.util.Objects.equals(value, that.value);
        }
    }

    @Override
    public final int hashCode() {
        // Combines value first, then key, with the multiplier 31; a null field contributes 0.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }

}
