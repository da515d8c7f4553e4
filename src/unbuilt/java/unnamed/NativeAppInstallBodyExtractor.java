/*
 * Fetches the first argument as a NativeAppInstallAdView through ViewLookup and returns its body
 * view.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeAppInstallBodyExtractor implements ArgsFunction {
    @Override
    public final Object apply(ArrayList args, CallContext callContext) {
        return ((NativeAppInstallAdView) ViewLookup.getArgumentAs(args, 0, NativeAppInstallAdView.class)).getBodyView();
    }
}
