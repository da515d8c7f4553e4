package unnamed;

/** Hears that the cross-promo list could not be loaded. */
public interface LoadListener {
    void onCrossPromoLoadError(CrossPromoError crossPromoError);
}
