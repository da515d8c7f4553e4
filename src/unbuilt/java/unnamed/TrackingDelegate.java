/*
 * Action handler that fans each action out to two trackers: the primary handles it at once on the
 * calling thread, and the secondary receives the same arguments later through a runnable posted to
 * the main thread.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class TrackingDelegate extends AdActionHandler {

    /**
     * Called synchronously inside every action method.
     */
    public final TrackerHandle primary;
    /**
     * Reached only through posted runnables, so it sees each action after the primary's call has
     * returned.
     */
    public final TrackerHandle secondary;

    public TrackingDelegate(TrackerHandle primary, TrackerHandle secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void performViewAction(JSONObject actionData, View view, Activity activity) {
        // If the primary throws, the post is skipped and the secondary never sees this action.
        primary.performViewAction(actionData, view, activity);
        // Each ViewRunnable gets its own code: 0, 1, 2 and 3 across the view, track, native and
        // dialog actions.
        MainThreadPoster.post(new ViewRunnable(secondary, actionData, view, activity, 0));
    }

    @Override
    public final void performWebViewAction(JSONObject actionData, WebView webView, Activity activity) {
        primary.performWebViewAction(actionData, webView, activity);
        // The web-view action is the only one posted through WebViewRunnable.
        MainThreadPoster.post(new WebViewRunnable(secondary, actionData, webView, activity, 2));
    }

    @Override
    public final void performTrackAction(JSONObject actionData, View view, Activity activity) {
        primary.performTrackAction(actionData, view, activity);
        MainThreadPoster.post(new ViewRunnable(secondary, actionData, view, activity, 1));
    }

    @Override
    public final void performNativeAction(JSONObject actionData, View view, Activity activity) {
        primary.performNativeAction(actionData, view, activity);
        MainThreadPoster.post(new ViewRunnable(secondary, actionData, view, activity, 2));
    }

    @Override
    public final void performWebViewDataAction(JSONObject actionData, WebView webView, WebResultHolder webResultHolder, Activity activity) {
        primary.performWebViewDataAction(actionData, webView, webResultHolder, activity);
        // ViewRunnableExt takes codes 4, 1 and 5 for the web-view data, data and view-data
        // actions, with the extra holder or view metadata passed along with the rest.
        MainThreadPoster.post(new ViewRunnableExt(secondary, actionData, webView, webResultHolder, activity, 4));
    }

    @Override
    public final void performDataAction(JSONObject actionObject, View view, ViewMeta viewMeta, Activity activity) {
        primary.performDataAction(actionObject, view, viewMeta, activity);
        MainThreadPoster.post(new ViewRunnableExt(secondary, actionObject, view, viewMeta, activity, 1));
    }

    @Override
    public final void performViewDataAction(JSONObject actionObject, View view, WebResultHolder webResultHolder, Activity activity) {
        primary.performViewDataAction(actionObject, view, webResultHolder, activity);
        MainThreadPoster.post(new ViewRunnableExt(secondary, actionObject, view, webResultHolder, activity, 5));
    }

    @Override
    public final void performDialogAction(JSONObject args, View view, Activity activity) {
        primary.performDialogAction(args, view, activity);
        MainThreadPoster.post(new ViewRunnable(secondary, args, view, activity, 3));
    }
}
