package unnamed;

/**
 * The result of a request answered by "ok" or a message: code 0 with a null message for "ok",
 * code 1 with the reply line otherwise.
 */
public interface ResultCallback {
    void onResult(int code, String message);
}
