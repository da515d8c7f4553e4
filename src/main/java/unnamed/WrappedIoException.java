/*
 * Unchecked wrapper that carries an IOException, kept both in a final field and in a second field
 * that can be reassigned.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIoException extends RuntimeException {
    public final IOException ioCause;
    public IOException reportedCause;

    public WrappedIoException(IOException cause) {
        super(cause);
        this.ioCause = cause;
        this.reportedCause = cause;
    }
}
