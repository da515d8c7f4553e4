/*
 * Runs one of many small deferred actions, chosen by the integer kind fixed at construction,
 * against a target and a payload supplied by the caller. Cases cast these two fields to the types
 * they expect, so a pairing that does not match its kind fails with a ClassCastException only when
 * run. The actions include showing a menu popup, committing a computed list diff, handing a chunk
 * to a queue, lifecycle callback plumbing, forwarding work results, a countdown latch, starting ad
 * measurement sessions, a bounded task loop and resuming continuations. The only field rewritten
 * after construction is payload, which the bounded-loop case replaces with each next task.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R$anim;
import com.fenritro.games.kr.client.R$dimen;
import com.fenritro.games.kr.client.R$drawable;
import com.fenritro.games.kr.client.R$id;
import com.fenritro.games.kr.client.R$layout;
import com.fenritro.games.kr.client.R$string;
import com.fenritro.games.kr.client.dialog.ContinueGameDialog;
import com.fenritro.games.kr.client.dialog.GameOverDialog;
import com.fenritro.games.kr.client.dialog.HelpDialog;
import com.fenritro.games.kr.client.dialog.PictureShareDialog;
import com.fenritro.games.kr.client.dialog.PlayerInfoDialog;
import com.fenritro.games.kr.client.dialog.RateAppDialog;
import com.fenritro.games.kr.client.view.AwardsPreviewListView;
import com.fenritro.games.kr.client.view.MoneyView;
import com.fenritro.games.kr.client.view.chart.BrushView;
import com.fenritro.games.kr.client.view.horizontalscroll.ObservableHorizontalScrollView;
import com.fenritro.games.kr.client.view.settings.MainSettingsView;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable whose {@link #kind} selects one of several small deferred actions
 * (UI updates, dialogs, measurement sessions, work and coroutine plumbing).
 */
public final class TaskRunnable implements Runnable {

    /**
     * Object the action works on; its type depends on kind, and the counting constructor stores an
     * AtomicInteger here.
     */
    public final Object target;
    public final int kind;

    /**
     * Not final because the bounded-loop case stores the next polled task here before continuing
     * or re-dispatching.
     */
    public Object payload;

    /**
     * General constructor; the caller must pair kind with a target and payload of the types that
     * case casts to.
     */
    public TaskRunnable(int kind, Object target, Object payload) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Builds the countdown action (kind 13). Each run decrements the counter and runs the payload
     * once it reaches zero or below, so with count 3 the payload runs on the third run and again
     * on any later run.
     */
    public TaskRunnable(int count, CompletionRunnable payload) {
        super();
        this.kind = 13;
        this.payload = payload;
        this.target = new AtomicInteger(count);
    }
    /**
     * The boolean is not read; it only gives this overload a distinct signature, letting callers
     * pass payload before target.
     */
    public TaskRunnable(int kind, Object payload, Object target, boolean b) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds with no case of their own fall through to default, which treats target as a
        // continuation.
        switch (this.kind) {
            case 0: {
                final PopupState menuPopupHelper = (PopupState)this.target;
                final androidx.appcompat.widget.e presenter = (androidx.appcompat.widget.e)this.payload;
                // The menu's callback hears about the mode change before any popup is shown.
                final MenuBuilder menu = presenter.d;
                if (menu != null) {
                    final MenuActionListener callback = menu.callback;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                }
                final View menuView = (View)presenter.i;
                // The popup is only handled while the menu view is attached to a window; without a
                // window token nothing is shown or recorded.
                if (menuView != null && menuView.getWindowToken() != null) {
                    // A popup already showing is just recorded on the presenter; otherwise it is
                    // shown, and recorded, only when an anchor view is set.
                    if (!menuPopupHelper.isShowing()) {
                        if (menuPopupHelper.anchorView != null) {
                            menuPopupHelper.showPopup(0, 0, false, false);
                            presenter.t = menuPopupHelper;
                        }
                    }
                    else {
                        presenter.t = menuPopupHelper;
                    }
                }
                // Cleared whether or not the popup was shown.
                presenter.v = null;
                return;
            }
            case 5: {
                final ListUpdater listUpdater = (ListUpdater)this.target;
                final ListDiffer differ = (ListDiffer)listUpdater.differ;
                // Applies the diff only if no newer list was submitted since this one was
                // scheduled; a result computed for generation 4 arriving after generation 5 was
                // scheduled is dropped.
                if (differ.maxScheduledGeneration == listUpdater.generation) {
                    final List newList = listUpdater.newList;
                    final ListDiffResult diffResult = (ListDiffResult)this.payload;
                    final Runnable runnable = (Runnable)listUpdater.commitCallback;
                    // The previous read-only list is captured before the swap so
                    // onCurrentListChanged can receive both the old and the new list.
                    final List previousList = differ.readOnlyList;
                    differ.list = newList;
                    // Readers get an unmodifiable view, while list holds the submitted list
                    // itself.
                    differ.readOnlyList = Collections.unmodifiableList((List<?>)newList);
                    // Updates are dispatched after the swap, so the update callback sees the new
                    // contents.
                    diffResult.dispatchUpdatesTo(differ.updateCallback);
                    differ.onCurrentListChanged(previousList, runnable);
                }
                return;
            }
            case 8:
                // put blocks while the queue is full; on interruption the chunk is not queued and
                // the thread's interrupt flag is restored for callers up the stack.
                try {
                    ((TaskQueueHolder)this.target).queue.put((Chunk)this.payload);
                }
                catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 11: {
                // Each holder receives the source's current value and then notifies its owner of
                // the change.
                for (final ItemHolder itemHolder : (ArrayList<ItemHolder>)this.payload) {
                    itemHolder.value = ((ItemSource)this.target).value;
                    itemHolder.notifyChanged(itemHolder.owner, itemHolder.value);
                }
                return;
            }
            case 1:
                ((LifecycleCallbackHolder)this.payload).value = this.target;
                return;
            case 2:
                ((Application)this.payload).unregisterActivityLifecycleCallbacks((LifecycleCallbackHolder)this.target);
                return;
            case 12:
                // The flag check and the setting of the result happen under the worker's lock
                // object, so they happen together. When the flag is set a retry result is stored;
                // otherwise the result completes from the given future.
                synchronized (((ConstraintTrackingWorker)this.target).c) {
                    if (((ConstraintTrackingWorker)this.target).d) {
                        ((ConstraintTrackingWorker)this.target).e.set(new RetryResult());
                    }
                    else {
                        ((ConstraintTrackingWorker)this.target).e.setFuture((FutureResult)this.payload);
                    }
                }
                return;
            case 13:
                // Countdown: only a run that brings the counter to zero or below runs the
                // completion payload.
                if (((AtomicInteger)this.target).decrementAndGet() <= 0) {
                    ((CompletionRunnable)this.payload).run();
                }
                return;
            case 14: {
                // Logs at debug level, then hands the single work item to the tracker's scheduler.
                final EventLogger logger = EventLogger.get();
                final int tag = DelayedWorkTracker.TAG;
                final WorkItem[] values = { (WorkItem)this.payload };
                logger.debug();
                ((DelayedWorkTracker) this.target).scheduler.schedule(values);
                return;
            }
            case 23:
                try {
                    // Null sessions are skipped; every verification of a session that has a
                    // non-empty script URL becomes one stream source on the measurement session.
                    for (final MediaSession mediaSession : (List<MediaSession>)this.payload) {
                        if (mediaSession == null) {
                            continue;
                        }
                        for (final Verification verification : mediaSession.verifications) {
                            final ScriptRecord script = verification.script;
                            String scriptUrl;
                            if (script != null) {
                                scriptUrl = script.url;
                            }
                            else {
                                scriptUrl = null;
                            }
                            final String vendor = verification.getAttribute("vendor");
                            final String parameters = verification.parameters;
                            // Verifications with no script record or an empty URL add nothing.
                            if (TextUtils.isEmpty((CharSequence)scriptUrl)) {
                                continue;
                            }
                            final MeasurementSession measurementSession = (MeasurementSession)this.target;
                            measurementSession.getClass();
                            try {
                                // A malformed URL throws here; the inner catch reports it, so the
                                // remaining verifications are still processed.
                                final URL url = new URL(scriptUrl);
                                StreamSource streamSource;
                                // A keyed source needs both vendor and parameters; if either is
                                // empty the source carries only the URL.
                                if (TextUtils.isEmpty((CharSequence)vendor) || TextUtils.isEmpty((CharSequence)parameters)) {
                                    streamSource = new StreamSource(null, url, null);
                                }
                                else {
                                    Preconditions.checkNotEmpty(vendor, "VendorKey is null or empty");
                                    Preconditions.checkNotEmpty(parameters, "VerificationParameters is null or empty");
                                    streamSource = new StreamSource(vendor, url, parameters);
                                }
                                measurementSession.verificationResources.add(streamSource);
                            }
                            catch (Throwable t) {
                                ErrorReporter.report(t);
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    // Catches failures outside the per-verification block, such as iterating the
                    // lists, and ends the loop after reporting.
                    ErrorReporter.report(t);
                }
                return;
            case 9: {
                final ResourceReader reader = (ResourceReader)this.payload;
                final Typeface typeface = (Typeface)this.target;
                final TypefaceListener listener = (TypefaceListener)reader.callback;
                // With no listener registered the loaded typeface is dropped.
                if (listener != null) {
                    listener.onTypefaceLoaded(typeface);
                }
                return;
            }
            case 19: {
                try {
                    // Counts tasks run in this pass; it is never reset, so once 16 is reached the
                    // yield check repeats after every further task.
                    int n = 0;
                    while (true) {
                        try {
                            ((Runnable)this.payload).run();
                        }
                        catch (Throwable t) {
                            // A failing task is handed to the coroutine error handler and the loop
                            // goes on to the next task.
                            CoroutineErrors.handle(EmptyContext.INSTANCE, t);
                        }
                        final Runnable next = ((BoundedDispatcher)this.target).pollTask();
                        if (next == null) {
                            return;
                        }
                        // Storing the next task in payload lets this same runnable, if
                        // re-dispatched below, resume with that task.
                        this.payload = next;
                        // After 16 tasks in a row, yield back to the underlying dispatcher if it wants to.
                        if (++n >= 16) {
                            final BoundedDispatcher queue = (BoundedDispatcher)this.target;
                            if (QueueUtils.isDispatchNeeded(queue.baseDispatcher, queue)) {
                                final BoundedDispatcher sameQueue = (BoundedDispatcher)this.target;
                                QueueUtils.dispatch(sameQueue.baseDispatcher, sameQueue, this);
                                return;
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    // Any throwable that escapes the loop decrements the running-worker count
                    // under the queue lock and is then rethrown.
                    final BoundedDispatcher queue = (BoundedDispatcher)this.target;
                    synchronized (queue.lock) {
                        BoundedDispatcher.runningWorkers.decrementAndGet(queue);
                    }
                    throw t;
                }
            }
            case 20: {
                final ResumableContinuation completionCallbackContinuation = (ResumableContinuation)this.payload;
                try {
                    // get() blocks until the future completes, and its value resumes the
                    // continuation.
                    completionCallbackContinuation.resumeWith(((FutureResult)this.target).get());
                }
                catch (Throwable t) {
                    // Unwraps the underlying cause, e.g. an ExecutionException wrapping an
                    // IOException passes on the IOException; a throwable with no cause is used as
                    // is.
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        cause = t;
                    }
                    // Cancellation cancels the continuation; any other failure resumes it with a
                    // failure result.
                    if (t instanceof CancellationException) {
                        completionCallbackContinuation.cancel(cause);
                    }
                    else {
                        completionCallbackContinuation.resumeWith(new FailureResult(cause));
                    }
                }
                return;
            }
            case 22: {
                final AdMeasurement adMeasurement = (HtmlAdMeasurement) this.payload;
                try {
                    final MeasurementPartner partner = AdSessionHolder.partner;
                    // A session starts only when a measurement partner is set and this measurement
                    // has none yet, so a second run does not start another.
                    if (partner != null && (adMeasurement.adSession != null) == false) {
                        adMeasurement.startSession(AdTypes.createConfiguration(AdKind.HTML_DISPLAY), AdRequestFactory.createHtmlContext(partner, (WebView) this.target));
                    }
                }
                catch (Throwable t) {
                    ErrorReporter.report(t);
                }
                return;
            }
            case 24: {
                final MediaMeasurement measurementSession2 = (MeasurementSession) this.target;
                try {
                    final MeasurementPartner partner = AdSessionHolder.partner;
                    // Same guard as the HTML case, but builds a video configuration from the
                    // payload list.
                    if (partner != null && (measurementSession2.adSession != null) == false) {
                        measurementSession2.startSession(AdTypes.createConfiguration(AdKind.VIDEO), AdRequestFactory.createVideoContext(partner, (ArrayList)this.payload));
                    }
                }
                catch (Throwable t) {
                    ErrorReporter.report(t);
                }
                return;
            }
            case 28:
                ((Consumer)this.payload).accept(this.target);
                return;
            case 6: {
                final PendingFutures pendingFutures = (PendingFutures)this.target;
                final PendingTask pendingTask = (PendingTask)this.payload;
                try {
                    // The task's entry is removed from the pending map before it runs; a failure
                    // during removal is ignored and the task still runs.
                    final Future<?> future = (Future<?>)pendingFutures.futures.remove(pendingTask);
                }
                catch (Throwable t) {}
                pendingTask.run();
                return;
            }
            case 3: {
                final Object target = this.target;
                final Object payload = this.payload;
                try {
                    // Prefers the reflective stop method that takes a reason string; when it is
                    // absent, the older two-argument method is used.
                    final Method performStop = ActivityRecreatorHelper.performStopWithReason;
                    if (performStop != null) {
                        performStop.invoke(payload, target, Boolean.FALSE, "AppCompat recreation");
                    }
                    else {
                        ActivityRecreatorHelper.performStop.invoke(payload, target, Boolean.FALSE);
                    }
                }
                catch (RuntimeException ex) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; other runtime exceptions are swallowed, and other throwables are
                    // logged.
                    if (ex.getClass() == RuntimeException.class && ex.getMessage() != null && ex.getMessage().startsWith("Unable to stop")) {
                        throw ex;
                    }
                }
                catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            }
            // Resumes the continuation directly on the payload dispatcher with the unit value,
            // without dispatching again.
            default:
                ((ResumableContinuation)this.target).resumeUndispatched((TaskDispatcher)this.payload, UnitValue.INSTANCE);
        }
    }
}
