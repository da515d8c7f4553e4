/*
 * Sends a session's loaded event to the web view once, injects script into the first processed
 * result only, and posts a web view task when bound.
 */
package unnamed;

import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WebViewAdListener extends AdSessionHandler implements JsMessageListener {

  public final AtomicBoolean loadedGuard = new AtomicBoolean(false);

  public WebViewAdListener(boolean allow) {
    super(allow);
  }

  @Override
  public final void onLoad(MediaTrackHelper helper) {

    AdSession session = (AdSession) helper.state;
    Preconditions.checkNotNull(session);
    if (!session.loadedSent) {
      Object[] args = new Object[2];
      args[0] = null;
      SessionPublisher publisher = session.publisher;
      JsBridge bridge = JsBridge.INSTANCE;
      WebView view = publisher.getWebView();
      args[1] = publisher.sessionId;
      // The loaded event is called with a null first argument and the session id; loadedSent then
      // blocks any repeat.
      bridge.callJs(view, "publishLoadedEvent", args);
      session.loadedSent = true;
      AdSessionHandler.logEvent("onAdLoaded");
      return;
    }
    WarningLog.warn("Loaded event can only be sent once");
  }

  @Override
  public final String process(String result) {

    // The guard is set before injecting, so a failed injection is not retried and later results
    // pass through unchanged.
    if (!this.loadedGuard.compareAndSet(false, true)) {
      return result;
    }

    try {
      return JsInjector.inject(result);
    } catch (Throwable error) {
      ErrorReporter.report(error);
      return result;
    }
  }

  @Override
  public final void bind(WebView webView) {
    AsyncUi.post(new WebViewTask(11, this, webView));
  }
}
