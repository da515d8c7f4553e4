package unnamed;

/**
 * A one-shot request. A cancelled command still reads its reply, but no longer reports it.
 */
public abstract class Command implements ServerRequest {
    public volatile boolean cancelled;

    @Override
    public void cancel() {
        this.cancelled = true;
    }
}
