/*
 * Zero-argument callback that passes its stored flag to one of three static methods of
 * WebViewAdPlayer, chosen by kind: 0 and 1 each pick their own method, and any other value picks
 * the third.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;

public final class WebViewAdPlayerInvoker implements NullaryCallback {
    public final int kind;
    public final boolean flag;
    public WebViewAdPlayerInvoker(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return WebViewAdPlayer.a(flag);
            case 1:
                return WebViewAdPlayer.k(flag);
            default:
                return WebViewAdPlayer.d(flag);
        }
    }
}
