/*
 * Function that ignores its argument list and call context and returns the listener currently
 * registered on SAVideoAd.
 */
package unnamed;

import java.util.ArrayList;

import tv.superawesome.sdk.publisher.SAVideoAd;

public final class VideoListenerProvider implements ArgsFunction {
    @Override // unnamed.ArgsFunction
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        return SAVideoAd.getListener();
    }
}
