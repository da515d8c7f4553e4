/*
 * Adapter factory for the SDK whose entry class is GDTAdSdk. The adapter name, the SDK version and
 * the argument for each new GdtAdapterConfig all come from StringFog.decrypt calls.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtAdapterFactory extends SdkAdapterFactory {
    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return GDTAdSdk.class;
    }

    @Override
    public final String getSdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final ConfigHolder createAdapter() {
        return new GdtAdapterConfig(StringFog.decrypt("", ""));
    }

}
