/*
 * Runs repeated viewability checks for one tracked ad inside a session shared with other checkers.
 * restart validates the failure timeout, resets the attempt count and launches a
 * ViewabilityCheckTask on a scope bound to the main immediate dispatcher. reset clears the
 * finished flag and cancels running work under a lock. stop takes the checker out of the session's
 * list and notifies listeners, and reportFailure forwards errors only while the checker is still
 * in that list.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewabilityChecker {
    public final ResourceReader sessionHolder;
    public final ViewabilityConfig config;
    public final NamedLogger logger;
    /**
     * Set back to 0 on every restart.
     */
    public final AtomicInteger attempts;
    public final CoroutineScopeImpl scope;
    /**
     * Guards reset, so clearing the flag and cancelling the task happen as one step.
     */
    public final Object lock;
    public final AtomicBoolean finished;
    /**
     * Weak, so the checker does not keep the view alive; reset reads it only for logging.
     */
    public WeakReference viewRef;

    public ViewabilityChecker(ViewabilityConfig config, ResourceReader sessionHolder) {
        config.getClass();
        this.config = config;
        this.sessionHolder = sessionHolder;
        logger = new NamedLogger("ViewabilityChecker");
        lock = new Object();
        finished = new AtomicBoolean(false);
        attempts = new AtomicInteger(0);
        ScopeJob job = TextFormatter.newJob();
        CoroutineDispatcherBase defaultDispatcher = DispatcherDefaults.DEFAULT;
        // An own job plus the main immediate dispatcher, so check tasks run on the main thread and
        // can be cancelled as children.
        scope = WindowUtils.createScope(ContextUtils.plus(job, MainDispatcherLoader.dispatcher.immediate));
    }

    public final void reportFailure(ViewabilityError error) {
        TrackedAd ad = this.config.ad;
        ViewabilitySession session = (ViewabilitySession) this.sessionHolder.session;
        // A checker already removed from the session's list drops its failures, so a stopped
        // checker stays silent.
        if (!((CopyOnWriteArrayList)session.checkers).contains(this)) {
            return;
        } else {
            ViewabilityTracker tracker = (ViewabilityTracker)((CallbackHolder)session.callbackHolder).callback;
            tracker.listener.onCheckFailed(ad, error);
        }
    }

    public final void stop() {
        TrackedAd ad = this.config.ad;
        ViewabilitySession session = (ViewabilitySession) this.sessionHolder.session;
        CopyOnWriteArrayList checkers = (CopyOnWriteArrayList)session.checkers;
        // The contains check means onCheckStopped fires once per registration, and a second stop
        // does nothing.
        if (checkers.contains(this)) {
            checkers.remove(this);
            ViewabilityTracker tracker = (ViewabilityTracker)((CallbackHolder)session.callbackHolder).callback;
            ViewabilityListener listener = tracker.listener;
            listener.onCheckStopped(ad);
            // Once the ad is completed, compareAndSet lets onAllChecksStopped fire at most once
            // across all checkers, while finish(true) runs on every such stop.
            if (ad.completed) {
                if (tracker.stopReported.compareAndSet(false, true)) {
                    listener.onAllChecksStopped();
                }

                tracker.finish(true);
            }

        }
    }

    public final void restart() {
        Long failureTimeoutMs = (Long) this.config.settings.failureTimeoutMs;
        // A null or non-positive timeout, for example 0, is logged and reported, and any running
        // check is left alone; 500 would pass.
        if (failureTimeoutMs == null || failureTimeoutMs <= 0) {
            ViewabilityError error = new ViewabilityError("Can't restart check - failureTimeoutMs must be greater than 0");
            LogUtils.logError(this.logger, error);
            this.reportFailure(error);
            return;
        }

        long timeoutMs = failureTimeoutMs;
        attempts.set(0);
        CoroutineScopeImpl scope = this.scope;
        // Earlier tasks are cancelled first, so the new task never runs alongside an old one.
        JobUtils.cancelChildren(scope.context);

        CoroutineDispatcherBase dispatcher = DispatcherDefaults.DEFAULT;

        CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher.immediate, null, new ViewabilityCheckTask(timeoutMs, this, null), 2);

    }

    public final void reset() {
        synchronized (this.lock) {
            this.finished.set(false);
            WeakReference viewRef = this.viewRef;
            View view;
            if (viewRef != null) {
                view = (View) viewRef.get();
            } else {
                view = null;
            }

            // Logged only while the view is still reachable.
            if (view != null) {
                this.logger.log(new ViewLogMessage(view, 1), null);
            }

            // Only child tasks are cancelled, so the same scope can take the next restart.
            JobUtils.cancelChildren(this.scope.context);
        }
    }

}
