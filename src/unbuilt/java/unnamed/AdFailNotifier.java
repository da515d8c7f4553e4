package unnamed;

import io.bidmachine.AdListener;
import io.bidmachine.BidMachineAd;

public final class AdFailNotifier implements Runnable {

    public final io.bidmachine.e ad;
    public final AdError2 error;
    public final int action;

    public AdFailNotifier(io.bidmachine.e tPresenter, AdError2 error,
                          int i) {
        this.action = i;
        this.ad = tPresenter;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                io.bidmachine.e tPresenter = ad;
                AdError2 error = this.error;

                BidMachineAd bidMachineAd = tPresenter.b;
                AdListener listener = bidMachineAd.listener;
                if (listener != null) {
                    bidMachineAd.log("notify AdShowFailed");
                    listener.onAdShowFailed(bidMachineAd, error);
                }
                break;

            default:
                io.bidmachine.e presenter = ad;
                AdError2 error2 = this.error;

                BidMachineAd bidMachineAd2 = presenter.b;
                AdListener listener2 = bidMachineAd2.listener;
                if (listener2 != null) {
                    bidMachineAd2.log("notify AdLoadFailed");
                    listener2.onAdLoadFailed(bidMachineAd2, error2);
                }
                break;
        }
    }
}
