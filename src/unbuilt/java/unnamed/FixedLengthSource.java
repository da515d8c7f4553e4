/*
 * Reads a response body of a declared length, passing bytes from the parent source to callers
 * until the count reaches zero. Reaching the length, an early end of stream and a failed discard
 * on close each call responseBodyComplete, and the last two also stop the connection from taking
 * new exchanges. A zero length completes the body in the constructor.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends ResponseBodySource {
    public final HttpExchangeCodec owner;
    /**
     * Counts down from the declared length as bytes are read; zero means the whole body has been
     * read.
     */
    public long bytesRemaining;

    public FixedLengthSource(HttpExchangeCodec codec, long length) {
        super(codec);
        owner = codec;
        bytesRemaining = length;
        if (length == 0L) {
            responseBodyComplete();
        }
    }

    @Override
    public final void close() {
        if (!closed) {
            // Unread bytes are skipped through discard with a limit of 100; when that does not
            // succeed, the connection takes no new exchanges and the body is completed anyway.
            if (bytesRemaining != 0L) {
                byte[] emptyBytes = TimeZones.EMPTY_BYTE_ARRAY;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                boolean discarded = false;

                try {
                    discarded = TimeZones.discard(this, 100);
                } catch (Exception e) {
                    // discard may throw an undeclared IOException, which is ignored here
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                }

                if (!discarded) {
                    owner.connection.noNewExchanges();
                    responseBodyComplete();
                }
            }

            // Set even when discarding failed, so a second close does nothing.
            closed = true;
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            if (!closed) {
                long remaining = this.bytesRemaining;
                if (remaining == 0L) {
                    // Once the declared length has been read, each further call reports end of
                    // stream.
                    return -1L;
                }
                // At most byteCount and 8192 bytes per call and never more than remain, so the read
                // stops at the declared length.
                long read = super.read(sink, Math.min(remaining, Math.min(byteCount, 8192L)));
                if (read == -1L) {
                    owner.connection.noNewExchanges();
                    ProtocolException exception = new ProtocolException("unexpected end of stream");
                    responseBodyComplete();
                    throw exception;
                }
                // Example: 20000 remaining and a byteCount of 100000 give reads of up to 8192,
                // 8192 and 3616, and the last brings the count to zero.
                this.bytesRemaining -= read;
                if (bytesRemaining == 0L) {
                    responseBodyComplete();
                }

                return read;
            } else {
                Checks.illegalState("closed");
                return 0L;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
