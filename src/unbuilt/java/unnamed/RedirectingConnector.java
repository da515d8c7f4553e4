/*
 * Opens HTTP GET connections with caller-supplied headers and follows redirects by hand, one hop
 * per recursive call. It also sends results or errors to the CallbackHolder by launching a
 * NotifyAction task in the holder's scope. The task runs with the context currently held in the
 * holder's state. Without a callback holder, both notify methods do nothing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Opens HTTP GET connections, following redirects itself, and reports results to a callback holder. */
public final class RedirectingConnector {

    public static final SharedLock SHARED_LOCK = new SharedLock();
    public RedirectState state;
    public RedirectListener listener;
    public final String identifier;
    public final AdSession2 clock;
    public final HashMap headers;
    public final HashMap params;
    public final CallbackHolder callbackHolder;

    public RedirectingConnector(String identifier, HashMap headers, HashMap params, AdSession2 clock, CallbackHolder callbackHolder) {
        this.identifier = identifier;
        this.clock = clock;
        this.headers = headers;
        this.params = params;
        this.callbackHolder = callbackHolder;
    }

    /**
     * Returns the first connection whose response is not a followed redirect; the caller owns it
     * and must disconnect it.
     */
    public final HttpURLConnection openFollowingRedirects(String str) throws IOException {
        URL url = new URL(str);
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Automatic redirects are off, so each Location can be checked before it is followed.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("GET");
            // Headers are set again on every hop, because each recursive call opens a fresh
            // connection.
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            int responseCode = httpURLConnection.getResponseCode();
            switch (responseCode) {
                case 301:
                case 302:
                case 303:
                case 305:
                case 307:
                case 308:
                    // A missing, empty, or failing Location leaves the loop, and the redirect
                    // response itself is returned.
                    String headerField = httpURLConnection.getHeaderField("Location");
                    if (!TextUtils.isEmpty(headerField) && Base64Decoder.isValid(headerField)) {
                        // Each hop's connection is released before the next one opens.
                        ConnectionUtils.disconnect(httpURLConnection);
                        return openFollowingRedirects(headerField);
                    }
                    break;
                default:
                    break;
            }
            return httpURLConnection;
        } catch (Throwable th) {
            ConnectionUtils.disconnect(httpURLConnection);
            throw th;
        }
    }

    public final void notifyResult(ResultValue result) {
        CallbackHolder callback = this.callbackHolder;
        if (callback != null) {
            TaskScope scope = (TaskScope) callback.scope;
            StateHolder stateHolder = (StateHolder) callback.stateHolder;
            TaskContext context = (TaskContext) stateHolder.state.getValue();
            // The action is tagged 7 and launched with mode 2; notifyError reuses this exact call
            // for a null message.
            TaskLauncher.launch(scope, context, null, new NotifyAction(callback, result, null, 7), 2);
        }
    }

    public final void notifyError(String str) {
        CallbackHolder callback = this.callbackHolder;
        if (callback != null) {
            StateHolder stateHolder = (StateHolder) callback.stateHolder;
            TaskScope scope = (TaskScope) callback.scope;
            // A non-null message is sent with tag 8. A null message falls back to resending the
            // holder's lastResult with tag 7, as notifyResult does.
            if (str != null) {
                TaskContext context = (TaskContext) stateHolder.state.getValue();
                TaskLauncher.launch(scope, context, null, new NotifyAction(callback, str, null, 8), 2);
            } else {
                ResultValue lastResult = (ResultValue) callback.lastResult;
                TaskContext context = (TaskContext) stateHolder.state.getValue();
                TaskLauncher.launch(scope, context, null, new NotifyAction(callback, lastResult, null, 7), 2);
            }
        }
    }

}
