package unnamed;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

/**
 * Returns the template settings of the ad unit passed as the first argument; the other arguments
 * and the context are ignored.
 */
public final class AdTemplateSettingsFunction implements ArgsFunction {
    @Override
    public final Object apply(ArrayList args, CallContext ctx) {
        final AdPayload.AdUnit unit = (AdPayload.AdUnit) args.get(0);
        return unit.getTemplateSettings();
    }
}
