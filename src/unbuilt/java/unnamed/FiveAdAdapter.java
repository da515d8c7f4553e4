/*
 * Exposes the Five ad SDK to a ConfigHolder built from a test suite id. It supplies the SDK's
 * semantic version, a map of eleven accessor objects keyed by string constants, and a lookup from
 * other string constants to SDK classes. All twenty-eight keys are computed once from
 * StringFog.decrypt calls when the class loads. Keys 1 to 11 are used only in getAdapters, and
 * keys 12 to 28 only in getAdapterClass. The two lookups share no state besides these constants.
 */
package unnamed;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class FiveAdAdapter extends ConfigHolder {
    /**
     * The constants are filled in the static initializer in declaration order. The lookups below
     * compare against whatever strings those calls return, so no key text appears in this class.
     */
    public static final String ADAPTER_KEY_1 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_2 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_3 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_4 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_5 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_6 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_7 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_8 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_9 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_10 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_11 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_12 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_13 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_14 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_15 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_16 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_17 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_18 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_19 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_20 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_21 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_22 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_23 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_24 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_25 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_26 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_27 = StringFog.decrypt("", "");
    public static final String ADAPTER_KEY_28 = StringFog.decrypt("", "");

    public FiveAdAdapter(String testSuiteId) {
        // The test suite id goes to ConfigHolder unchanged, and this class adds no instance field.
        super(testSuiteId);
    }

    @Override
    public final String getSdkVersion() {
        // Reports the version the linked Five SDK gives at run time, not a value fixed in this
        // class.
        return FiveAd.getSdkSemanticVersion();
    }

    @Override
    public final HashMap getAdapters() {
        // A new map with fresh accessor instances is built on each call, so a caller changing it
        // does not affect later calls.
        HashMap adapters = new HashMap();
        FiveAdAccessor1 accessor1 = new FiveAdAccessor1();
        // Each put uses its own key. If two keys were equal strings, the later put would replace
        // the earlier accessor and the map would hold fewer than eleven entries.
        adapters.put(ADAPTER_KEY_1, accessor1);
        FiveAdAccessor2 accessor2 = new FiveAdAccessor2();
        adapters.put(ADAPTER_KEY_2, accessor2);
        FiveAdAccessor3 accessor3 = new FiveAdAccessor3();
        adapters.put(ADAPTER_KEY_3, accessor3);
        FiveAdAccessor4 accessor4 = new FiveAdAccessor4();
        adapters.put(ADAPTER_KEY_4, accessor4);
        FiveAdAccessor5 accessor5 = new FiveAdAccessor5();
        adapters.put(ADAPTER_KEY_5, accessor5);
        FiveAdAccessor6 accessor6 = new FiveAdAccessor6();
        adapters.put(ADAPTER_KEY_6, accessor6);
        FiveAdAccessor7 accessor7 = new FiveAdAccessor7();
        adapters.put(ADAPTER_KEY_7, accessor7);
        FiveAdAccessor8 accessor8 = new FiveAdAccessor8();
        adapters.put(ADAPTER_KEY_8, accessor8);
        FiveAdAccessor9 accessor9 = new FiveAdAccessor9();
        adapters.put(ADAPTER_KEY_9, accessor9);
        FiveAdAccessor10 accessor10 = new FiveAdAccessor10();
        adapters.put(ADAPTER_KEY_10, accessor10);
        FiveAdAccessor11 accessor11 = new FiveAdAccessor11();
        adapters.put(ADAPTER_KEY_11, accessor11);
        return adapters;
    }

    @Override
    public final Class getAdapterClass(String name) {
        // Switches on the string hash, then confirms with equals, because different strings can
        // share a hash. A matching hash with a different string breaks out to the null return. A
        // null name throws a NullPointerException from hashCode.
        switch (name.hashCode()) {
            // The case labels are fixed numbers, while the keys are computed at load time. A key
            // whose string does not hash to its label can never be matched here.
            case -1836618638:
                if (name.equals(ADAPTER_KEY_25)) {
                    // Keys 25 and 26 both resolve to AdActivity, and keys 15 and 16 both resolve
                    // to FiveAdCustomLayout. Seventeen keys therefore map to fifteen distinct
                    // classes.
                    return AdActivity.class;
                }
                break;
            case -1782131271:
                if (name.equals(ADAPTER_KEY_28)) {
                    return FiveAdVideoRewardEventListener.class;
                }
                break;
            case -962125644:
                if (name.equals(ADAPTER_KEY_24)) {
                    return FiveAdViewEventListener.class;
                }
                break;
            case -939888073:
                if (name.equals(ADAPTER_KEY_14)) {
                    return FiveAdConfig.class;
                }
                break;
            case -853874964:
                if (name.equals(ADAPTER_KEY_17)) {
                    return FiveAdFormat.class;
                }
                break;
            case -735613671:
                if (name.equals(ADAPTER_KEY_26)) {
                    return AdActivity.class;
                }
                break;
            case -624329424:
                if (name.equals(ADAPTER_KEY_15)) {
                    return FiveAdCustomLayout.class;
                }
                break;
            case -295916403:
                if (name.equals(ADAPTER_KEY_27)) {
                    return FiveAdInterstitialEventListener.class;
                }
                break;
            case -189625759:
                if (name.equals(ADAPTER_KEY_19)) {
                    return FiveAdInterstitial.class;
                }
                break;
            case -6611420:
                if (name.equals(ADAPTER_KEY_18)) {
                    return FiveAdInterface.class;
                }
                break;
            case 636996201:
                if (name.equals(ADAPTER_KEY_20)) {
                    return FiveAdListener.class;
                }
                break;
            case 890103511:
                if (name.equals(ADAPTER_KEY_16)) {
                    return FiveAdCustomLayout.class;
                }
                break;
            case 1252059573:
                if (name.equals(ADAPTER_KEY_21)) {
                    return FiveAdVideoReward.class;
                }
                break;
            case 1508614908:
                if (name.equals(ADAPTER_KEY_22)) {
                    return FiveAdState.class;
                }
                break;
            case 1835584239:
                if (name.equals(ADAPTER_KEY_23)) {
                    return FiveAdLoadListener.class;
                }
                break;
            case 1942443945:
                if (name.equals(ADAPTER_KEY_13)) {
                    return CreativeType.class;
                }
                break;
            case 2104624789:
                // The last case has no break, but on a mismatch it leaves the switch and reaches
                // the same null return.
                if (name.equals(ADAPTER_KEY_12)) {
                    return FiveAd.class;
                }
        }

        // Any name not matched above yields null, including the eleven accessor keys unless one
        // equals a class key.
        return null;
    }
}
