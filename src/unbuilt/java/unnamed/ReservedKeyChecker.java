/*
 * Decides whether a new key may be added to a context map, using a fixed, unmodifiable set of
 * reserved key names built once from StringFog.decrypt calls.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ReservedKeyChecker {

    public static final Set RESERVED_KEYS;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        RESERVED_KEYS =
                Collections.unmodifiableSet(
                        new HashSet<>(
                                Arrays.asList(
                                        StringFog.decrypt("", ""),
                                        StringFog.decrypt("", ""))));
    }

    public static boolean canAddKey(String key, AbstractMap contextData) {
        // A key already in the map is always refused.
        if (contextData.containsKey(key)) {
            return false;
        }

        int keyCount = contextData.size();
        int reservedKeysToBeOmitted = 0;

        for (String reservedKey : (Set<String>) RESERVED_KEYS) {
            if (contextData.containsKey(reservedKey)) {
                reservedKeysToBeOmitted++;
            }
        }

        // Otherwise the key is allowed only when the map holds at least five keys beyond the
        // reserved ones present. For example, with one reserved key present the map needs six or
        // more entries.
        int minOtherKeys = 5;
        return keyCount >= reservedKeysToBeOmitted + minOtherKeys;
    }
}
