package unnamed;

import java.util.Map;

/**
 * Exception carrying the response code of a request.
 */
public final class ResponseCodeException extends HttpSourceException {

    public final int code;

    public ResponseCodeException(int code, RequestSpec request, Map requestData) {
        // The message is built from the code with the "Response code: " prefix, and every instance
        // passes the same 2004.
        super(Strings.withPrefix(code, "Response code: "), request, 2004);
        this.code = code;
    }
}
