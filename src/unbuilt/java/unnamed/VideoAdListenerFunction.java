package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

/**
 * Wraps the listener passed as the first argument in a new VideoAdDelegate and returns it; the
 * context is unused.
 */
public final class VideoAdListenerFunction implements ArgsFunction {
    @Override
    public final Object apply(ArrayList args, CallContext ctx) {
        final VideoAdListener listener = (VideoAdListener) args.get(0);
        return new VideoAdDelegate(listener);
    }
}
