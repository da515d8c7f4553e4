package unnamed;

public interface ResultCallback2 {
    void onResult(RequestOutcome outcome, PendingRequest request);
}
