/*
 * Lazily builds a bid token log message from the token's id: mode 0 gives the token id text, and
 * any other mode gives the expired text.
 */
package unnamed;

import io.bidmachine.BidToken;

public final class BidTokenIdSupplier implements LazyMessage {

  public final int mode;

  public final BidToken token;

  public BidTokenIdSupplier(BidToken token, int mode) {
    this.mode = mode;
    this.token = token;
  }

  @Override
  public final Object get() {
    BidToken token = this.token;

    switch (this.mode) {
      case 0:
        return AnalyticsLogger.format("BidTokenId - ", token.getId());

      default:
        return AnalyticsLogger.format("BidToken expired - ", token.getId());
    }
  }
}
