/*
 * Builds one signals message for an ad request and adds it to a shared result list, then counts
 * down a latch so that a waiting caller learns this task has finished. When building throws an
 * Exception, the error is reported and nothing is added, but the latch is still counted down. The
 * latch therefore drops by one on success and on any Exception alike.
 */
package unnamed;

import com.explorestack.protobuf.Message;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class BuildSignalTask implements Runnable {
    public final AdsType adsType;
    public final SignalsProvider signalsProvider;
    public final ContextProvider contextProvider;
    public final RequestParams requestParams;
    public final Collection placements;
    public final List extras;
    public final AdPlacementConfig placementConfig;
    public final int flags;
    /**
     * Shared with other tasks; each add is made while holding the list's own lock.
     */
    public final List results;
    public final CountDownLatch doneLatch;

    public BuildSignalTask(AdsType adsType, SignalsProvider signalsProvider, ContextProvider contextProvider, RequestParams requestParams, Collection placements, List extras, AdPlacementConfig placementConfig, int flags, List results, CountDownLatch doneLatch) {
        this.adsType = adsType;
        this.signalsProvider = signalsProvider;
        this.contextProvider = contextProvider;
        this.requestParams = requestParams;
        this.placements = placements;
        this.extras = extras;
        this.placementConfig = placementConfig;
        this.flags = flags;
        this.results = results;
        this.doneLatch = doneLatch;
    }

    public void run() {
        try {
            Message.Builder builder = this.signalsProvider.buildSignals(this.contextProvider, this.requestParams, this.adsType, this.placements, this.extras, this.placementConfig, this.flags);
            // Locks on the list itself because several tasks may add results to it at the same
            // time.
            synchronized (this.results) {
                this.results.add(builder);
            }

            this.doneLatch.countDown();
        } catch (Exception exception) {
            ErrorReporter.report(exception);
            this.doneLatch.countDown();
        }

    }
}
