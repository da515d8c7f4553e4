/*
 * Supplies a value from BidMachineFetcher for the stored ad request, with type choosing the call.
 */
package unnamed;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;

public final class BidMachineSupplier implements ValueSupplier {
    public final int type;
    public final AdRequest request;

    public BidMachineSupplier(AdRequest adRequest, int type) {
        this.type = type;
        this.request = adRequest;
    }

    @Override
    public final Object get() {
        AdRequest request = this.request;
        // Type 0 calls b; every other type falls back to a.
        switch (this.type){
            case 0: return BidMachineFetcher.b(request);
            default: return BidMachineFetcher.a(request);
        }
    }
}
