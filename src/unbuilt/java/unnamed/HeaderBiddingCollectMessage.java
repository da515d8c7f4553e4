/*
 * Builds a log message on demand for a header-bidding collection, naming the collector's ads type
 * and content type. Index 0 gives the timeout failure text, and any other index gives the finished
 * text.
 */
package unnamed;

import io.bidmachine.AdContentType;
import io.bidmachine.AdsType;

public final class HeaderBiddingCollectMessage implements MessageSupplier {
    public final int index;
    public final HeaderBiddingCollector collector;

    public HeaderBiddingCollectMessage(final HeaderBiddingCollector collector, final int index) {
        this.index = index;
        this.collector = collector;
    }

    @Override
    public final Object get() {
        // The collector's fields are read each time get runs, not at construction.
        AdsType adsType = collector.adsType;
        AdContentType contentType = collector.adContentType;
        switch (this.index) {
            case 0:
                return adsType + " (" + contentType + ") - Header bidding collect fail: timeout";
            default:
                return adsType + " (" + contentType + ") - Header bidding collect finished";
        }
    }
}
