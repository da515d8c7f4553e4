/*
 * Packs many unrelated small jobs into one Runnable: the taskType chosen at construction picks a
 * branch of run(), and that branch casts payload to the one type it works on. The branches cover a
 * database invalidation check, handling the result of an ad request, delegating a background
 * worker, and several UI jobs such as showing a popup, fading or hiding views and closing an ad
 * view. Some branches form loops by posting this same instance again with postOnAnimation or
 * postDelayed. They keep their progress in the payload until a stop condition ends the chain. A
 * payload that does not match its taskType makes run() throw ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.activity.MonetizationActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.LoadAccountDialog;
import com.fenritro.games.kr.client.view.chart.BrushView;
import com.fenritro.games.kr.client.view.crosspromo.FeedTheCatCrossPromoView;

import io.bidmachine.AdRequest;
import io.bidmachine.AdResponse;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.MraidView;
import io.bidmachine.iab.view.CloseableLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

public final class TaskRunnable2 implements Runnable {

    /**
     * Shared input for every branch. Its required type depends on taskType, and because it is
     * final, a reposted instance acts on the same object on each tick.
     */
    public final Object payload;
    /**
     * Selects the branch of run(). Any value without its own case, such as 2, 3 or 5, falls to the
     * default branch, which expects a MediaRenderer.
     */
    public final int taskType;

    /**
     * Nothing is checked here, so a mismatched pair only fails later, when run() casts payload.
     */
    public TaskRunnable2(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }


    /**
     * Takes column 0 as an int from every modification-log row with invalidated = 1 and returns
     * those ids as a set. With no such rows it returns an empty set and skips the refresh call.
     * Case 0 calls it with the close lock held, and inside a transaction when write-ahead logging
     * is on.
     */
    public HashSet queryInvalidatedIds() {
        HashSet observedTableIds = new HashSet();
        Cursor cursor = ((InvalidationHolder) payload).database.query(new ContinueGameHolder(29, "SELECT * FROM room_table_modification_log WHERE invalidated = 1;", null, false));
        try {
            while (cursor.moveToNext()) {
                observedTableIds.add(cursor.getInt(0));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        // refreshIfNeeded is called only when at least one invalidated id was found.
        if (!observedTableIds.isEmpty()) {
            ((InvalidationHolder) payload).invalidationTracker.refreshIfNeeded();
        }
        return observedTableIds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // The close lock is held for the whole check so the database cannot be closed
                // between the isOpen test and the query. The finally below releases it on every
                // path, including the early returns inside the try.
                Lock closeLock = ((InvalidationHolder) payload).database.getCloseLock();
                Set iterator = null;
                try {
                    closeLock.lock();
                    if (((InvalidationHolder) payload).isOpen()) {
                        // compareAndSet flips the pending flag from true to false atomically. When
                        // several of these tasks are queued, only the first one after the flag was
                        // set does the work and the rest return.
                        if (((InvalidationHolder) payload).pendingRefresh.compareAndSet(true, false)) {
                            // Returns without checking while a transaction is open on the
                            // database.
                            if (!((InvalidationHolder) payload).database.inTransaction()) {
                                RoomDatabase roomDatabase = ((InvalidationHolder) payload).database;
                                // With write-ahead logging, the read is wrapped in a transaction
                                // on the writable database. Without it, the query runs directly.
                                if (!roomDatabase.mWriteAheadLoggingEnabled) {
                                    iterator = queryInvalidatedIds();
                                } else {
                                    SupportSQLiteDatabase writableDatabase = (SupportSQLiteDatabase) roomDatabase.getOpenHelper().getWritableDatabase();
                                    writableDatabase.beginTransaction();
                                    try {
                                        iterator = queryInvalidatedIds();
                                        // Marked successful before endTransaction so the
                                        // transaction commits rather than rolls back.
                                        writableDatabase.setTransactionSuccessful();
                                    } finally {
                                        writableDatabase.endTransaction();
                                    }
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    closeLock.unlock();
                }
                // Observers are visited only when at least one invalidated id was found.
                if (iterator == null || iterator.isEmpty()) {
                    return;
                }
                // The observer map is iterated while holding its own monitor.
                synchronized (((InvalidationHolder) payload).observerMap) {
                    ObserverIterator observers = (ObserverIterator) ((InvalidationHolder) payload).observerMap.iterator();
                    if (observers.hasNext()) {
                        ((ObserverWrapper) ((Map.Entry) observers.next()).getValue()).getClass();
                        throw null;
                    }
                    return;
                }
            case 1:
                io.bidmachine.m bidMachine = io.bidmachine.m.a();
                AdRequest adRequest = (AdRequest) payload;
                // The response is obtained by a direct call on whatever thread runs this task,
                // from the request's adRequestParameters.
                AdResponse response = bidMachine.e(adRequest.adRequestParameters);
                // A non-null response is handed to the request as a success. A null response is
                // reported as a NO_RESPONSE failure, and the request is then cancelled.
                if (response != null) {
                    adRequest.processApiRequestSuccess(response);
                    return;
                } else {
                    adRequest.processApiRequestFail(TrackingError.NO_RESPONSE, false);
                    adRequest.cancel();
                    return;
                }
            case 4:
                ScrollAnimator scrollAnimator = (ScrollAnimator) payload;
                View view = scrollAnimator.view;
                ScrollState scrollState = scrollAnimator.state;
                // The scroll loop runs only while running is set. Once it is cleared, nothing
                // reposts and the chain stops.
                if (scrollAnimator.running) {
                    // On the first tick after a start, the timing state is reset: start and last
                    // time become now, endTime -1 marks that no end is set yet, and velocity
                    // becomes 0.5.
                    if (scrollAnimator.startPending) {
                        scrollAnimator.startPending = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollState.startTime = currentAnimationTimeMillis;
                        scrollState.endTime = -1L;
                        scrollState.lastTime = currentAnimationTimeMillis;
                        scrollState.velocity = 0.5f;
                    }
                    // Continues while no end time is set or the current time is still within
                    // duration after endTime, and canContinue agrees. Otherwise running is cleared
                    // below and the loop ends.
                    if ((scrollState.endTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollState.duration + scrollState.endTime) && scrollAnimator.canContinue()) {
                        // A pending cancel reaches the view once, as a synthetic ACTION_CANCEL
                        // event (action 3) at the current uptime, and the event is recycled after
                        // dispatch.
                        if (scrollAnimator.cancelPending) {
                            scrollAnimator.cancelPending = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A lastTime of 0 means timing never started, so no delta can be computed
                        // and the loop stops after logging.
                        if (scrollState.lastTime != 0) {
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float interpolate = scrollState.interpolate(currentAnimationTimeMillis2);
                            long deltaTime = currentAnimationTimeMillis2 - scrollState.lastTime;
                            scrollState.lastTime = currentAnimationTimeMillis2;
                            // The factor 4i - 4i² is 0 when the interpolated value i is 0 or 1 and
                            // peaks at 1.0 when i is 0.5. Example: 16 ms since the last tick, i =
                            // 0.5 and targetVelocity 2 give 16 × 1.0 × 2 = 32 pixels; the int cast
                            // truncates toward zero.
                            int scrollDelta = (int) (deltaTime * (interpolate * 4.0f + -4.0f * interpolate * interpolate) * scrollState.targetVelocity);
                            scrollAnimator.listView.scrollListBy(scrollDelta);
                            WeakHashMap animatorMap = ViewUtils.animatorMap;
                            // Reposting on the next animation frame keeps the loop going one frame
                            // at a time.
                            view.postOnAnimation(this);
                            return;
                        }
                        DebugLog.e("Cannot compute scroll delta before calling start()");
                        return;
                    }
                    scrollAnimator.running = false;
                    return;
                }
                return;
            case 6:
                CloseableLayout closeableLayout = (CloseableLayout) payload;
                AnimationState animationState = closeableLayout.b;
                ProgressListener progressListener = closeableLayout.d;
                // Without a progress listener, the countdown stops and is not reposted.
                if (progressListener != null) {
                    long elapsed = animationState.elapsed;
                    // Time only advances while the layout is shown, so a hidden layout pauses the
                    // countdown while the tick keeps reposting.
                    if (closeableLayout.isShown()) {
                        long newElapsed = elapsed + 50;
                        animationState.elapsed = newElapsed;
                        // Percent done and remaining whole seconds both come from elapsed time.
                        // Example: duration 5000 and elapsed 2450 becoming 2500 give 50 percent
                        // and ceil(2500 / 1000.0) = 3 seconds left.
                        closeableLayout.d.onProgress((int) ((newElapsed * 100) / animationState.duration), (int) Math.ceil((animationState.duration - newElapsed) / 1000.0));
                        elapsed = newElapsed;
                    }
                    // Once elapsed reaches duration, a() is called. onCountDownFinish runs only
                    // when countdownSeconds is positive and f is set, and the loop ends without
                    // reposting.
                    if (elapsed >= animationState.duration) {
                        closeableLayout.a();
                        if (animationState.countdownSeconds > 0.0f) {
                            CountDownListener countDownListener = closeableLayout.f;
                            if (countDownListener != null) {
                                countDownListener.onCountDownFinish();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Next tick in 50 ms, matching the step added to elapsed above.
                    closeableLayout.postDelayed(this, 50L);
                    return;
                }
                return;
            case 9:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) payload;
                // The name of the worker to delegate to is read from the input data under the
                // ARGUMENT_CLASS_NAME key. A null or empty name ends with a new Failure passed to
                // e.h.
                String workerClassName = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(workerClassName)) {
                    PlaybackEvent.getInstance().debug(ConstraintTrackingWorker.g, "No worker to delegate to.");
                    constraintTrackingWorker.e.h(new Failure());
                    return;
                }
                // The delegate is built by the worker factory from the application context, the
                // class name and b. A null delegate also ends with Failure.
                constraintTrackingWorker.f = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), workerClassName, constraintTrackingWorker.b);
                if (constraintTrackingWorker.f == null) {
                    PlaybackEvent.getInstance().error();
                    constraintTrackingWorker.e.h(new Failure());
                    return;
                }
                WorkSpecDao workSpecDao = WorkDatabaseHolder.getInstance(constraintTrackingWorker.getApplicationContext()).workDatabase.workSpecDao();
                String uuid = constraintTrackingWorker.getId().toString();
                // The WorkSpec is looked up by this worker's id string, and a missing spec ends
                // with Failure.
                WorkSpec workSpec = ((WorkSpecDaoImpl) workSpecDao).getWorkSpec(uuid);
                if (workSpec == null) {
                    constraintTrackingWorker.e.h(new Failure());
                    return;
                }
                ConstraintsTracker constraintsTracker = new ConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                // The tracker is given only this worker's spec. Unmet constraints end with a
                // RetryResult rather than a Failure.
                constraintsTracker.replace(Collections.singletonList(workSpec));
                if (!constraintsTracker.areConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    PlaybackEvent logger = PlaybackEvent.getInstance();
                    String tag = ConstraintTrackingWorker.g;
                    logger.error();
                    constraintTrackingWorker.e.h(new RetryResult());
                    return;
                }
                PlaybackEvent startLogger = PlaybackEvent.getInstance();
                String startTag = ConstraintTrackingWorker.g;
                startLogger.error();
                try {
                    // Starting the delegate returns a future, and a TaskRunnable of type 12
                    // holding this worker and that future is attached as its listener on the
                    // background executor.
                    FutureResult kb = constraintTrackingWorker.f.startWork();
                    kb.addListener(new TaskRunnable(12, constraintTrackingWorker, kb), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable error) {
                    PlaybackEvent.getInstance().error(error);
                    synchronized (constraintTrackingWorker.c) {
                        if (constraintTrackingWorker.d) {
                            PlaybackEvent.getInstance().error();
                            constraintTrackingWorker.e.h(new RetryResult());
                        } else {
                            constraintTrackingWorker.e.h(new Failure());
                        }
                    }
                    return;
                }
            case 10:
                // The job is cancelled only when the future's b holds a FutureFailure; any other
                // state leaves the job alone.
                if (((CoroutineWorker) payload).getFuture$work_runtime_ktx_release().b instanceof FutureFailure) {
                    ((WorkJob) ((CoroutineWorker) payload).getJob$work_runtime_ktx_release()).cancel(null);
                    return;
                }
                return;
            case 11:
                ((SpinnerHolder) payload).spinner.setVisibility(View.VISIBLE);
                return;
            case 12:
                androidx.fragment.app.i dialogFragment = (androidx.fragment.app.i) payload;
                androidx.fragment.app.i.v(dialogFragment).onDismiss(androidx.fragment.app.i.u(dialogFragment));
                return;
            case 13:
                androidx.drawerlayout.widget.b dragCallback = (androidx.drawerlayout.widget.b) payload;
                DrawerLayout drawerLayout = dragCallback.e;
                // The value from c.o is used as a horizontal pixel offset. For the left drawer
                // (gravity 3), the target left edge is minus the drawer width plus this offset.
                // For the right drawer (gravity 5), it is the layout width minus the offset.
                final int minVelocity = dragCallback.c.o;
                int drawerGravity = dragCallback.b;
                final boolean isLeft = drawerGravity == 3;
                final View drawer = isLeft ? drawerLayout.c(3) : drawerLayout.c(5);
                int width;
                if (isLeft) {
                    // Example: a left drawer 300 wide with an offset of 20 gives a target left of
                    // -280, so a drawer sitting at -300 is moved 20 pixels into view.
                    width = (drawer != null ? -drawer.getWidth() : 0) + minVelocity;
                } else {
                    width = drawerLayout.getWidth() - minVelocity;
                }
                // Acts only when the drawer exists and is still further out than the target. A
                // drawer already at or past the target is left alone.
                if (drawer != null && ((isLeft && drawer.getLeft() < width) || (!isLeft && drawer.getLeft() > width))) {
                    final int targetLeft = width;
                    // Lock mode 0 is the unlocked mode, so a locked drawer is not moved.
                    if (drawerLayout.getDrawerLockMode(drawer) == 0) {
                        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                        dragCallback.c.r(drawer, targetLeft, drawer.getTop());
                        layoutParams.c = true;
                        drawerLayout.invalidate();
                        // The drawer on the opposite side is closed, if one exists.
                        View otherDrawer = drawerLayout.c(drawerGravity == 3 ? 5 : 3);
                        if (otherDrawer != null) {
                            drawerLayout.closeDrawer(otherDrawer);
                        }
                        // While r is false, every child gets one synthetic ACTION_CANCEL event,
                        // the event is recycled, and r is set. Later runs skip this step while r
                        // stays true.
                        if (!drawerLayout.r) {
                            long uptimeMillis2 = SystemClock.uptimeMillis();
                            MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                                drawerLayout.getChildAt(childIndex).dispatchTouchEvent(obtain2);
                            }
                            obtain2.recycle();
                            drawerLayout.r = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 14:
                androidx.recyclerview.widget.d fastScroller = (androidx.recyclerview.widget.d) payload;
                ValueAnimator valueAnimator = fastScroller.D;
                int hideState = fastScroller.E;
                // Hide state 1 cancels the running animation and then falls through, and state 2
                // goes straight on. Any other state leaves things unchanged.
                if (hideState == 1) {
                    valueAnimator.cancel();
                } else if (hideState != 2) {
                    return;
                }
                // After recording state 3, the animator runs from its current animated value down
                // to 0 over 500 ms, so the change starts where the value is now rather than
                // jumping.
                fastScroller.E = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 16:
                androidx.fragment.app.h controller = (androidx.fragment.app.h) payload;
                // e() is called only when b holds at least one element.
                if (!controller.b.isEmpty()) {
                    controller.e();
                    return;
                }
                return;
            case 17:
                ((androidx.fragment.app.v) payload).A(true);
                return;
            case 18:
                AnimationCallback animationCallback = (AnimationCallback) payload;
                // pending is cleared before the null checks, so it is false even when the fade is
                // skipped.
                animationCallback.pending = false;
                View view2 = animationCallback.view;
                if (view2 == null || animationCallback.target == null) {
                    return;
                }
                // Fades the view to fully transparent over 400 ms on a hardware layer, and the
                // given listener receives the animation callbacks. A ViewPropertyAnimator starts
                // by itself, so no start call is needed.
                view2.animate().alpha(0.0f).setDuration(400).setListener(animationCallback.listener).withLayer();
                return;
            case 19:
                CountdownTask countdownTask = (CountdownTask) payload;
                Wrapper wrapper = countdownTask.wrapper;
                long countdownElapsed = countdownTask.elapsed;
                View view3 = countdownTask.view;
                // Elapsed time advances by 16 ms per tick only while the view is shown, and it is
                // clamped to duration.
                if (view3.isShown()) {
                    countdownElapsed = Math.min(countdownTask.duration, countdownElapsed + 16);
                    countdownTask.elapsed = countdownElapsed;
                    long totalDuration = countdownTask.duration;
                    // Example: duration 3000 with elapsed 2990 becomes min(3000, 3006) = 3000,
                    // giving progress 100.0, elapsedSeconds 3 and totalSeconds 3. Integer division
                    // truncates, so 2500 ms counts as 2 seconds.
                    float progress = countdownElapsed * 100.0f / totalDuration;
                    int totalSeconds = (int) (totalDuration / 1000);
                    int elapsedSeconds = (int) (countdownElapsed / 1000);
                    ProgressListener timerListener = ((MraidView) wrapper.target).H;
                    if (timerListener != null) {
                        timerListener.onTimerProgress(progress, elapsedSeconds, totalSeconds);
                    }
                }
                // When the countdown is done, finish is called on H if it is set. h() runs only if
                // the open was not yet notified, x is set and u is positive, and no repost
                // follows.
                if (countdownElapsed >= countdownTask.duration) {
                    MraidView mraidView = (MraidView) wrapper.target;
                    AnimationCallback animationCallback2 = mraidView.H;
                    if (animationCallback2 != null) {
                        animationCallback2.finish();
                    }
                    if (!mraidView.j.isOpenNotified() && mraidView.x && mraidView.u > 0.0f) {
                        mraidView.h();
                        return;
                    }
                    return;
                }
                // Reschedules itself about every 16 ms until the duration is reached.
                view3.postDelayed(this, 16);
                return;
            case 20:
                ImageLoadTask imageLoadTask = (ImageLoadTask) payload;
                // The ImageView is held weakly, so it may be gone by the time this runs. A missing
                // view or drawable is reported instead of set.
                ImageView imageView = (ImageView) ((WeakReference) imageLoadTask.imageRef).get();
                if (imageView == null || imageLoadTask.drawable == null) {
                    ErrorReporter.report("Target ImageView or Bitmap is invalid");
                    return;
                } else {
                    imageView.setImageDrawable((BitmapDrawable) imageLoadTask.drawable);
                    return;
                }
            case 21:
                ListPopupWindow listPopupWindow = (ListPopupWindow) payload;
                View anchorView = listPopupWindow.getAnchorView();
                // Shows the popup only when an anchor view exists and has a window token.
                if (anchorView == null || anchorView.getWindowToken() == null) {
                    return;
                }
                listPopupWindow.show();
                return;
            case 22:
                androidx.lifecycle.b liveData = (androidx.lifecycle.b) payload;
                Object obj;
                // f is read and reset to k together while holding a, so each run takes the current
                // f and leaves k behind. e is called with the taken value after the lock is
                // released.
                synchronized (liveData.a) {
                    obj = liveData.f;
                    liveData.f = androidx.lifecycle.b.k;
                }
                ((androidx.lifecycle.b) payload).e(obj);
                return;
            case 24:
                ((LoaderListener) payload).onLoaderReleased();
                return;
            case 28:
                MraidView mraidView2 = (MraidView) payload;
                MraidAdView mraidAdView = mraidView2.j;
                MraidViewState mraidViewState = mraidAdView.getMraidViewState();
                // The view's state picks how it closes. A resized view passes k to d, clears k and
                // closes the resize. An expanded view passes l to d, clears l, reapplies the
                // orientation kept in J and closes the expansion. Only in neither state does an
                // interstitial close fully and notify p.
                if (mraidViewState == MraidViewState.RESIZED) {
                    MraidView.d(mraidView2.k);
                    mraidView2.k = null;
                    mraidAdView.closeResized();
                    return;
                } else if (mraidViewState == MraidViewState.EXPANDED) {
                    MraidView.d(mraidView2.l);
                    mraidView2.l = null;
                    Activity peekActivity = mraidView2.peekActivity();
                    // The orientation in J is applied only when an activity is available. J is
                    // cleared after use, so it is not applied a second time.
                    if (peekActivity != null && mraidView2.J != null) {
                        peekActivity.setRequestedOrientation(mraidView2.J.intValue());
                        mraidView2.J = null;
                    }
                    mraidAdView.closeExpanded();
                    return;
                } else if (mraidAdView.isInterstitial()) {
                    mraidAdView.close();
                    MraidCloseListener mraidCloseListener = mraidView2.p;
                    if (mraidCloseListener != null) {
                        mraidCloseListener.onClose(mraidView2);
                        return;
                    }
                    return;
                } else {
                    // A view that is not an interstitial and is in any other state is left as it
                    // is.
                    return;
                }
            // Every taskType without its own case lands here and calls update on the payload.
            default:
                ((MediaRenderer) payload).update();
                return;
        }
    }
}
