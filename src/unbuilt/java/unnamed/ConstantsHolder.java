/*
 * Holds a static int constant set to 0; the static initializer also makes seven StringFog.decrypt
 * calls and discards their results.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConstantsHolder extends ViewLookup {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
