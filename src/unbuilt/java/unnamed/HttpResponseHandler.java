/*
 * Hooks that a LoadTask's HTTP exchange uses to shape the request and turn the response into a
 * result. Subclasses must supply headers, possibly null body data and the success result.
 * prepareRequest does nothing and createFailResult returns null unless they are overridden.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.net.URLConnection;

public abstract class HttpResponseHandler {
  // to be overridden

  public void prepareRequest(LoadTask task, URLConnection connection) {
  }

  public abstract void prepareHeaders(LoadTask task, URLConnection connection);

  @Nullable public abstract byte[] obtainData(LoadTask task, URLConnection connection, @Nullable Object data) throws Exception;

  public abstract Object createSuccessResult(LoadTask task, URLConnection connection, byte[] body) throws Exception;

  public Object createFailResult(LoadTask task, URLConnection connection, byte[] body) throws Exception {
    return null;
  }
}
