/*
 * Holder whose final fields pair a pending request with an attempt count and a timestamp, all set
 * once in the constructor.
 */
package unnamed;

public final class RequestEntry {
    public final PendingRequest request;
    public final int attempts;
    public final long timestamp;

    public RequestEntry(PendingRequest request, int attempts, long timestamp) {
        this.request = request;
        this.attempts = attempts;
        this.timestamp = timestamp;
    }
}
