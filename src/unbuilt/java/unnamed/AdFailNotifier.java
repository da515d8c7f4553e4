/*
 * Runnable that reports an ad failure to the listener of the ad held by the presenter, choosing
 * the show-failure or the load-failure callback by action code.
 */
package unnamed;

import io.bidmachine.AdListener;
import io.bidmachine.BidMachineAd;

public final class AdFailNotifier implements Runnable {

    public final io.bidmachine.e presenter;
    public final AdError2 error;
    public final int action;

    public AdFailNotifier(io.bidmachine.e presenter, AdError2 error,
                          int action) {
        // Action 0 selects the show-failure path; every other value selects the load-failure path.
        this.action = action;
        this.presenter = presenter;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                BidMachineAd bidMachineAd = presenter.b;
                // The listener is read when run executes, not when the task is built, so a
                // listener set or cleared in between is honoured.
                AdListener listener = bidMachineAd.listener;
                // With no listener nothing is logged and the error is dropped.
                if (listener != null) {
                    bidMachineAd.log("notify AdShowFailed");
                    listener.onAdShowFailed(bidMachineAd, error);
                }
                break;

            default:
                BidMachineAd bidMachineAd2 = presenter.b;
                AdListener listener2 = bidMachineAd2.listener;
                if (listener2 != null) {
                    bidMachineAd2.log("notify AdLoadFailed");
                    listener2.onAdLoadFailed(bidMachineAd2, error);
                }
                break;
        }
    }
}
