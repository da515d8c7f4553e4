/*
 * Adapter configuration for the Unity Ads SDK: it reports the SDK version, maps four known class
 * names to the ad-unit activity or the banner view class, and supplies an empty extras map. The
 * class-name constants are computed once, when the class is initialized.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.banners.BannerView;

import java.util.HashMap;

public final class UnityAdsAdapter extends ConfigHolder {
    public static final String primaryAdUnitClassName = StringFog.decrypt("", "");
    public static final String secondaryAdUnitClassName = StringFog.decrypt("", "");
    public static final String primaryBannerClassName = StringFog.decrypt("", "");
    public static final String secondaryBannerClassName = StringFog.decrypt("", "");

    @Override
    public String sdkVersion() {
        String adapterSdkVersion = UnityAds.getVersion();
        // Keeps only the part before the first separator match, and a null SDK version gives null.
        return adapterSdkVersion != null ? adapterSdkVersion.split(StringFog.decrypt("", ""))[0] : null;
    }

    @Override
    public Class findAdClass(String className) {
        // The hash code is matched first, then the full name is compared
        switch (className.hashCode()) {
            case 252148886:
                return className.equals(primaryAdUnitClassName) ? AdUnitActivity.class : null;
            case 1531208100:
                return className.equals(secondaryAdUnitClassName) ? AdUnitActivity.class : null;
            case 961844241:
                return className.equals(primaryBannerClassName) ? BannerView.class : null;
            case 1067215379:
                return className.equals(secondaryBannerClassName) ? BannerView.class : null;
            // Unknown names, and names whose hash matches but whose text differs, give null.
            default:
                return null;
        }
    }

    @Override
    public HashMap createExtras() {
        // A new empty map on each call.
        return new HashMap();
    }

    /**
     * The name is passed unchanged to ConfigHolder.
     */
    public UnityAdsAdapter(String name) {
        super(name);
    }
}
