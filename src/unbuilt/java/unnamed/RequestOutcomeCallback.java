/*
 * Callback that receives a request's outcome together with the pending request it belongs to.
 */
package unnamed;

public interface RequestOutcomeCallback {
    void onResult(RequestOutcome outcome, PendingRequest request);
}
