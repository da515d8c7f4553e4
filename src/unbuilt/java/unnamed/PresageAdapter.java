/*
 * Describes the Presage SDK: reports Presage.class as the SDK class, and takes its name, version
 * and the name of each newly built NamedSdkHandler from StringFog.decrypt.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import io.presage.Presage;

public final class PresageAdapter extends SdkAdapter {
    @Override // unnamed.SdkAdapter
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override // unnamed.SdkAdapter
    public final Class getSdkClass() {
        return Presage.class;
    }

    @Override // unnamed.SdkAdapter
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override // unnamed.SdkAdapter
    public final SdkHandler createHandler() {
        return new NamedSdkHandler(StringFog.decrypt("", ""));
    }
}
