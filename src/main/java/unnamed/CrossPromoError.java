package unnamed;

/** Why the cross-promo list could not be loaded. */
public final class CrossPromoError extends Exception {

    public CrossPromoError(String message, Throwable cause) {
        super(message, cause);
    }
}
