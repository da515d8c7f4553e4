/*
 * Renders an MRAID ad: prepareAd checks the load parameters, sets the callback's visibility
 * source, may rewrite the URL through a WebViewAdListener, then hands preparation to
 * TrackingExecutor. show, stop, setMuted and destroy act later on mraidView or mraidTask. The two
 * atomic flags limit show and stop to one effective call each.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.iab.mraid.MraidView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MraidAdRenderer extends AbstractTask {

    /**
     * compareAndSet runs before the null check in show, so a call made while mraidView is still
     * null consumes the flag and later calls do nothing.
     */
    public final AtomicBoolean shown = new AtomicBoolean(false);

    public WebViewAdListener mraidTask;
    public MraidView mraidView;

    @Override
    public final void prepareAd(
            ContextProvider contextProvider,
            AdRequestInfo adRequestInfo,
            RequestParams requestParams,
            AdLoadParams adLoadParams,
            NetworkAdUnit networkAdUnit) {

        AdRequestData requestData = (AdRequestData) adRequestInfo;
        UnifiedRequestParams unifiedParams = (UnifiedRequestParams) requestParams;

        // Each getClass call throws NullPointerException on a null argument, acting as a non-null
        // check before any work.
        contextProvider.getClass();
        adRequestInfo.getClass();
        requestParams.getClass();
        adLoadParams.getClass();
        networkAdUnit.getClass();

        AdRequestHelper helper = new AdRequestHelper(adLoadParams);
        // An invalid request returns silently, while a valid one with a null value only logs a
        // warning.
        if (helper.isValid(requestData)) {
            String url = helper.value;
            if (url != null) {
                AdProcessCallback callback = (AdProcessCallback) ((AdProcessHolder) requestData).callback;
                // FullLoad limits the visibility source to BidMachine; every other load type uses
                // All.
                callback.setVisibilitySource(
                        helper.loadType == LoadType.FullLoad
                                ? VisibilitySource.BidMachine
                                : VisibilitySource.All);

                Context context = contextProvider.getApplicationContext();
                context.getClass();

                // With the loaded guard, the URL passed on is the one returned by prepareUrl, and
                // mraidTask stays set for stop and destroy.
                if (helper.usesLoadedGuard) {
                    mraidTask = new WebViewAdListener(true);
                    url = mraidTask.prepareUrl(url);
                    url.getClass();
                }

                TrackingExecutor.execute(new PrepareTask(helper, requestData, this, context, url, 2));
            } else {
                Logger.warn("Required value was null.");
            }
        }
    }

    @Override
    public final void destroy() {
        // With a task, disposal goes to TaskRunner together with a callback and a Handler on this
        // thread's looper, or the main looper when this thread has none; otherwise the view is
        // destroyed here directly.
        if (mraidTask != null) {
            Runnable disposeCallback = new HideSystemUiTask(this, 28);
            Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());

            TaskRunner.submit(
                    new MultiTask(16, mraidTask, disposeCallback, handler, false));

            mraidTask = null;
        } else {
            // Any Throwable from destroying the view is reported instead of thrown, and mraidView
            // is cleared either way.
            try {
                if (mraidView != null) {
                    mraidView.destroy();
                }
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }

            mraidView = null;
        }
    }

    @Override
    public final void stop() {
        AdSessionHandler impl = mraidTask;
        // The compare-and-set on stopped makes repeated stop calls submit the stop task only once
        // per task.
        if (impl != null && impl.stopped.compareAndSet(false, true)) {
            TaskRunner.submit(new SessionStopTask(impl, 2));
        }
    }

    @Override
    public final void setMuted(boolean muted) {
        // Muting is handed to TrackingExecutor as a MuteTask rather than applied during this call.
        TrackingExecutor.execute(new MuteTask(1, this, muted));
    }

    @Override
    public final void show(RendererConfiguration rendererConfiguration) {
        if (shown.compareAndSet(false, true) && mraidView != null) {
            mraidView.show(null);
        }
    }
}
