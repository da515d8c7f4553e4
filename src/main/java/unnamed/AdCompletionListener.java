package unnamed;

/** Told when an interstitial request is over: the ad was closed, or none was shown. */
public interface AdCompletionListener {
    void onComplete();
}
