/*
 * A Runnable that delivers one MaxAd event later. It picks an x2 static method by kind and passes
 * it the flag, listener and ad unchanged. The constructor stores all four values and run only
 * reads them, so each instance fires the same event each time it runs.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class MaxAdEventRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final MaxAdListener listener;
    public final MaxAd ad;

    public MaxAdEventRunnable(boolean flag, MaxAdListener maxAdListener, MaxAd maxAd, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.listener = maxAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MaxAd maxAd = this.ad;
        MaxAdListener maxAdListener = this.listener;
        boolean flag = this.flag;
        // Kinds 0, 1 and 2 call E, w and v; any other value, including a negative one, calls y.
        switch (kind) {
            case 0:
                com.applovin.impl.x2.E(flag, maxAdListener, maxAd);
                return;
            case 1:
                com.applovin.impl.x2.w(flag, maxAdListener, maxAd);
                return;
            case 2:
                com.applovin.impl.x2.v(flag, maxAdListener, maxAd);
                return;
            default:
                com.applovin.impl.x2.y(flag, maxAdListener, maxAd);
                return;
        }
    }
}
