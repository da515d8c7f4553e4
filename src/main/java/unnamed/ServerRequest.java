package unnamed;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * One item of the connection's queue: it sends its request and reads the whole reply. Returning
 * true removes it from the queue.
 */
public interface ServerRequest {
    boolean execute(CrocoConnection connection, LineReader reader, PrintWriter writer) throws IOException;

    void cancel();
}
