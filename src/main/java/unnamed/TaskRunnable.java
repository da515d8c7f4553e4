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

    public final Object target;
    public final int kind;

    /**
     * Not final because kind 19 replaces it with each task it polls.
     */
    public Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Countdown form: kind is fixed to 13 and the count is held in an AtomicInteger, so runs on
     * different threads decrement it atomically.
     */
    public TaskRunnable(int count, CompletionRunnable payload) {
        super();
        this.kind = 13;
        this.payload = payload;
        this.target = new AtomicInteger(count);
    }
    /**
     * Unlike the three-argument constructor, this one takes payload before target. The boolean is
     * not used.
     */
    public TaskRunnable(int kind, Object payload, Object target, boolean b) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final PopupState menuPopupHelper = (PopupState)this.target;
                final androidx.appcompat.widget.e presenter = (androidx.appcompat.widget.e)this.payload;
                final MenuBuilder menu = presenter.d;
                if (menu != null) {
                    final MenuActionListener callback = menu.callback;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                }
                final View menuView = (View)presenter.i;
                // The popup is shown only while the menu view is attached to a window. Showing it
                // without a window token would fail.
                if (menuView != null && menuView.getWindowToken() != null) {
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
                // Cleared on every path, whether or not the popup was shown.
                presenter.v = null;
                return;
            }
            case 4: {
                final AvatarLoader this0 = (AvatarLoader)this.target;
                final ImageView imageView = this0.imageView;
                final View focusView = this0.placeholder;
                if (focusView != null) {
                    // The placeholder is hidden before the drawable is set. The image is made
                    // visible only when a placeholder exists.
                    focusView.setVisibility(View.INVISIBLE);
                }
                imageView.setImageDrawable((Drawable)this.payload);
                if (focusView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 5: {
                final ListUpdater listUpdater = (ListUpdater)this.target;
                final ListDiffer differ = (ListDiffer)listUpdater.differ;
                // Applies the diff only if no newer list was submitted after this one. A stale
                // result is dropped, so an older diff cannot overwrite a newer list.
                if (differ.maxScheduledGeneration == listUpdater.generation) {
                    final List newList = listUpdater.newList;
                    final ListDiffResult diffResult = (ListDiffResult)this.payload;
                    final Runnable runnable = (Runnable)listUpdater.commitCallback;
                    // Captured before the swap so the change callback receives the list that was
                    // replaced.
                    final List previousList = differ.readOnlyList;
                    differ.list = newList;
                    differ.readOnlyList = Collections.unmodifiableList((List<?>)newList);
                    // The list fields are assigned first, so observers reacting to the dispatched
                    // updates already read the new list.
                    diffResult.dispatchUpdatesTo(differ.updateCallback);
                    differ.onCurrentListChanged(previousList, runnable);
                }
                return;
            }
            case 7: {
                final BrushView brushView = (BrushView)this.target;
                final float[] array = (float[])this.payload;
                brushView.setX(array[0]);
                brushView.setY(array[1]);
                brushView.refresh();
                return;
            }
            case 8:
                try {
                    ((TaskQueueHolder)this.target).queue.put((Chunk)this.payload);
                }
                catch (InterruptedException ex) {
                    // Restores the interrupt flag that put cleared, so code further up can see it.
                    // The chunk is not queued in that case.
                    Thread.currentThread().interrupt();
                }
                return;
            case 10: {
                final LoadingDialog loadingDialog = (LoadingDialog)this.target;
                // The dialog is not reopened once it has been dismissed, but the message text is
                // still updated.
                if (!loadingDialog.isShowing() && !loadingDialog.dismissed) {
                    loadingDialog.show();
                }
                if (loadingDialog.messageView != null) {
                    loadingDialog.messageView.setText((String)this.payload);
                }
                return;
            }
            case 11: {
                // Each holder gets the source's current value and is notified with it, one holder
                // at a time.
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
            case 17: {
                final HelpDialog helpDialog = (HelpDialog)this.target;
                helpDialog.container.removeAllViews();
                // The tab view must be a key in layoutByTab; a missing entry fails when unboxed to
                // int. The container is cleared first so only one tab's layout is shown.
                helpDialog.inflater.inflate((int)helpDialog.layoutByTab.get((View)this.payload), helpDialog.container);
                return;
            }
            case 12:
                // The check of d and the write to e both happen while holding the monitor of c, so
                // other code synchronized on c sees them together.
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
                // Each run decrements once. The completion fires on the run that brings the count
                // to zero, and again on every later run. A count of zero or less fires on the very
                // first run.
                if (((AtomicInteger)this.target).decrementAndGet() <= 0) {
                    ((CompletionRunnable)this.payload).run();
                }
                return;
            case 14: {
                final EventLogger logger = EventLogger.get();
                final int tag = DelayedWorkTracker.TAG;
                final WorkItem[] values = { (WorkItem)this.payload };
                logger.debug();
                ((DelayedWorkTracker) this.target).scheduler.schedule(values);
                return;
            }
            case 18: {
                ((KrActivity)this.target).roundTimer.stop();
                final Dialog activeDialog = ((KrActivity)this.target).activeDialog;
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
                // The round id is read now, when the dialog is built, and handed to the play-again
                // action below.
                final int roundId = KrApplication.getInstance().gameSession.roundId;
                final KrActivity activity = (KrActivity)this.target;
                final GameOverData gameOverData = (GameOverData)this.payload;
                final int realWidth = activity.paintView.getRealWidth();
                final int realHeight = ((KrActivity)this.target).paintView.getRealHeight();
                final LinkedList<UndoablePath> paths = ((KrActivity)this.target).paintView.getPaths();
                final Matrix transform = ((KrActivity)this.target).paintView.getTransform();
                final GameOverData gameOverData2 = (GameOverData)this.payload;
                final GameResultData resultData = new GameResultData();
                resultData.paths = paths;
                resultData.width = realWidth;
                resultData.height = realHeight;
                resultData.gameOverData = gameOverData2;
                resultData.transform = transform;
                final GameOverDialog gameOverDialog = new GameOverDialog(activity);
                // building stays true until setup finishes at the end of this block.
                gameOverDialog.building = true;
                gameOverDialog.activity = activity;
                gameOverDialog.data = gameOverData;
                gameOverDialog.resultData = resultData;
                final Window window = gameOverDialog.getWindow();
                // 32 is FLAG_NOT_TOUCH_MODAL, so touches outside the dialog go to the activity
                // behind. Clearing 2 (FLAG_DIM_BEHIND) leaves that activity undimmed.
                window.setFlags(32, 32);
                window.clearFlags(2);
                final TextView textView = (TextView)gameOverDialog.findViewById(R$id.kr_gameOverDialog_winnerText);
                final PlayerProfile winner = gameOverData.winner;
                // Exactly one of three rows is shown: winner, ban notice (banDuration above zero),
                // or no winner.
                if (winner != null) {
                    gameOverDialog.findViewById(R$id.kr_dialog_game_over_winner_layout).setVisibility(View.VISIBLE);
                    gameOverDialog.findViewById(R$id.kr_dialog_game_over_winner_layout).setOnClickListener(new ProfileClickListener(gameOverDialog, winner, 0));
                    gameOverDialog.findViewById(R$id.kr_gameOverDialog_nowinner_layout).setVisibility(View.GONE);
                    textView.setText((CharSequence)TextFormatter.formatNickname(winner.level, winner.nickname));
                    new AvatarLoader(activity, (ImageView)gameOverDialog.findViewById(R$id.kr_dialog_game_over_winner_avatar), gameOverDialog.findViewById(R$id.kr_gameOverDialog_winner_avatar_loading), gameOverData.winner.gender).execute(new String[] { gameOverData.winner.avatarUrl });
                }
                else if (gameOverData.banDuration > 0) {
                    gameOverDialog.findViewById(R$id.kr_dialog_game_over_winner_layout).setVisibility(View.GONE);
                    final TextView textView2 = (TextView)gameOverDialog.findViewById(R$id.kr_gameOverDialog_banned_layout);
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText((CharSequence)String.format(gameOverDialog.getContext().getString(R$string.kr_gameOverDialog_banned), gameOverData.banDuration));
                }
                else {
                    gameOverDialog.findViewById(R$id.kr_dialog_game_over_winner_layout).setVisibility(View.GONE);
                    gameOverDialog.findViewById(R$id.kr_gameOverDialog_nowinner_layout).setVisibility(View.VISIBLE);
                }
                ((TextView)gameOverDialog.findViewById(R$id.kr_gameOverDialog_answer_word)).setText((CharSequence)gameOverData.word.text.toUpperCase());
                final ViewGroup viewGroup = (ViewGroup)gameOverDialog.findViewById(R$id.kr_gameOverDialog_answer_complexity);
                // One star is inflated per complexity point. A complexity of zero or less adds
                // none.
                for (int j = 0; j < gameOverData.word.complexity; ++j) {
                    gameOverDialog.inflater.inflate(R$layout.kr_little_star_image, viewGroup);
                }
                AnalyticsLogger.logWord(gameOverData.word.category.toUpperCase());
                final PlayerProfile painter = gameOverData.painter;
                final TextView textView3 = (TextView)gameOverDialog.findViewById(R$id.kr_gameOverDialog_painterText);
                textView3.setText((CharSequence)TextFormatter.formatNickname(painter.level, painter.nickname));
                new AvatarLoader(activity, (ImageView)gameOverDialog.findViewById(R$id.kr_gameOverDialog_painter_avatar), gameOverDialog.findViewById(R$id.kr_gameOverDialog_painter_avatar_loading), painter.gender).execute(new String[] { painter.avatarUrl });
                gameOverDialog.thumbUpView = gameOverDialog.findViewById(R$id.kr_gameOverDialog_painter_thumbup);
                gameOverDialog.thumbUpView.setOnClickListener((View.OnClickListener)new GameOverClickListener(gameOverDialog, 0));
                gameOverDialog.thumbDownView = gameOverDialog.findViewById(R$id.kr_gameOverDialog_painter_thumbdown);
                gameOverDialog.thumbDownView.setOnClickListener((View.OnClickListener)new GameOverClickListener(gameOverDialog, 1));
                if (!gameOverData.canVote) {
                    gameOverDialog.findViewById(R$id.kr_gameOverDialog_painter_thumbupdown).setVisibility(View.GONE);
                }
                gameOverDialog.findViewById(R$id.kr_gameOverDialog_painter_layout).setOnClickListener(new ProfileClickListener(gameOverDialog, painter, 1));
                final TextView durationView = (TextView)gameOverDialog.findViewById(R$id.kr_gameOverDialog_duration);
                final Context context = gameOverDialog.getContext();
                // Example: 125000 ms gives 125 s, then minutes "2" and seconds "5", which is
                // padded to "05".
                final int seconds = gameOverData.durationMillis / 1000;
                final int minutes = seconds / 60;
                final String minutesText = String.valueOf(minutes);
                final String secondsText = String.valueOf(seconds - minutes * 60);
                // Seconds are shown with two digits.
                final String paddedSeconds = secondsText.length() == 1 ? "0".concat(secondsText) : secondsText;
                durationView.setText((CharSequence)String.format(context.getString(R$string.kr_gameOverDialog_timePattern), minutesText, paddedSeconds));
                ((TextView)gameOverDialog.findViewById(R$id.kr_dialog_game_оver_experience)).setText((CharSequence)String.valueOf((int)(gameOverData.experience * 100.0)));
                // The awards list is copied, so a null list shows as an empty preview.
                final AwardsPreviewListView awardsPreviewListView = new AwardsPreviewListView(gameOverDialog.getContext());
                final ArrayList<AwardEntry> list = new ArrayList<AwardEntry>();
                if (gameOverData.awards != null) {
                    list.addAll(gameOverData.awards);
                }
                awardsPreviewListView.setAwards(list, gameOverDialog.getContext().getResources().getDimensionPixelSize(R$dimen.kr_gameOverDialog_awardSize), gameOverDialog.getContext().getResources().getDimensionPixelSize(R$dimen.kr_gameOverDialog_awardPaddingTop), null);
                ((ViewGroup)gameOverDialog.findViewById(R$id.kr_gameOverDialog_score_awards)).addView((View)awardsPreviewListView);
                (gameOverDialog.shareView = gameOverDialog.findViewById(R$id.kr_game_over_dialog_share)).setOnClickListener((View.OnClickListener)new GameOverClickListener(gameOverDialog, 4));
                ((TextView)gameOverDialog.findViewById(R$id.kr_gameOverDialog_instantDraw_costLabel)).setText((CharSequence)String.valueOf(gameOverData.instantDrawCost));
                gameOverDialog.findViewById(R$id.kr_gameOverDialog_instantDraw).setOnClickListener((View.OnClickListener)new GameOverClickListener(gameOverDialog, 3));
                gameOverDialog.setOnDismissListener(new DismissListener(gameOverDialog, 2));
                final View viewById = gameOverDialog.findViewById(R$id.kr_dialog_game_over_play_again);
                viewById.setOnClickListener((View.OnClickListener)new GameOverClickListener(gameOverDialog, 2));
                gameOverDialog.setOnCancelListener(new CancelListener(gameOverDialog, 1));
                final View viewById2 = gameOverDialog.findViewById(R$id.kr_dialog_close);
                // Close and play-again stay disabled for 900 ms after the dialog is built.
                viewById2.setEnabled(false);
                viewById2.postDelayed(new DelayedEnabler(viewById2, 0), 900L);
                viewById.setEnabled(false);
                viewById.postDelayed(new DelayedEnabler(viewById, 1), 900L);
                final LinearLayout linearLayout = (LinearLayout)gameOverDialog.findViewById(R$id.kr_gameOverDialog_rewarded_video);
                final InterstitialAdGroup adGroup = InterstitialAdGroup.INSTANCE;
                // The rewarded-video row is shown only when an ad is ready. The shake animation
                // starts only if the row is visible.
                linearLayout.setVisibility(adGroup.isReady() ? View.VISIBLE : View.GONE);
                final Animation loadAnimation = AnimationUtils.loadAnimation(gameOverDialog.getContext(), R$anim.shaking);
                if (loadAnimation != null && linearLayout.getVisibility() == View.VISIBLE) {
                    loadAnimation.setAnimationListener((Animation.AnimationListener)new AnimationHolder(linearLayout));
                    linearLayout.startAnimation(loadAnimation);
                }
                linearLayout.setOnClickListener((View.OnClickListener)new VideoClickListener(gameOverDialog, linearLayout, loadAnimation, 1));
                ((Vibrator)gameOverDialog.context.getSystemService("vibrator")).vibrate(30L);
                gameOverDialog.playAgainAction = new RunnableTask(roundId, 3, this);
                // A dialog is not shown on a finishing activity. Drawing is still locked below
                // either way.
                if (!((KrActivity)this.target).isFinishing()) {
                    gameOverDialog.show();
                }
                ((KrActivity)this.target).drawingController.setLocked(true);
                new Handler().postDelayed(new SwitchTask(adGroup, 27), 800L);
                gameOverDialog.building = false;
                return;
            }
            case 23:
                try {
                    for (final MediaSession mediaSession : (List<MediaSession>)this.payload) {
                        if (mediaSession == null) {
                            continue;
                        }
                        // A verification with a missing or empty script URL is skipped. Vendor and
                        // parameters are attached only when both are non-empty; otherwise the
                        // source carries the URL alone.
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
                            if (TextUtils.isEmpty((CharSequence)scriptUrl)) {
                                continue;
                            }
                            final MeasurementSession measurementSession = (MeasurementSession)this.target;
                            measurementSession.getClass();
                            try {
                                final URL url = new URL(scriptUrl);
                                StreamSource streamSource;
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
                    ErrorReporter.report(t);
                }
                return;
            case 9: {
                final ResourceReader reader = (ResourceReader)this.payload;
                final Typeface typeface = (Typeface)this.target;
                final TypefaceListener listener = (TypefaceListener)reader.callback;
                if (listener != null) {
                    listener.onTypefaceLoaded(typeface);
                }
                return;
            }
            case 15: {
                final ContinueGameHolder continueGameHolder = (ContinueGameHolder)this.target;
                final KrActivity activity2 = (KrActivity)continueGameHolder.activity;
                final ContinueGameDialog continueGameDialog = new ContinueGameDialog(activity2);
                // The payload callback is registered before the dialog can be shown. The dialog is
                // shown only if the activity is not finishing.
                final ArrayList<ContinueCallback> list2 = (ArrayList<ContinueCallback>)(continueGameDialog.callbacks = new ArrayList());
                continueGameDialog.setCancelable(true);
                continueGameDialog.setOnCancelListener(continueGameDialog);
                continueGameDialog.findViewById(R$id.kr_continueGameDialog_continueButton).setOnClickListener((View.OnClickListener)new ContinueGameDialogAction(continueGameDialog, 0));
                continueGameDialog.findViewById(R$id.kr_continueGameDialog_newGameButton).setOnClickListener((View.OnClickListener)new ContinueGameDialogAction(continueGameDialog, 1));
                continueGameDialog.findViewById(R$id.kr_continueGameDialog_cancelButton).setOnClickListener((View.OnClickListener)new ContinueGameDialogAction(continueGameDialog, 2));
                list2.add((ContinueCallback)this.payload);
                if (!((KrActivity)continueGameHolder.activity).isFinishing()) {
                    continueGameDialog.show();
                }
                return;
            }
            case 16:
                ((AnimationHolder)this.target).view.startAnimation((Animation)this.payload);
                return;
            case 19: {
                try {
                    int n = 0;
                    while (true) {
                        try {
                            ((Runnable)this.payload).run();
                        }
                        catch (Throwable t) {
                            // A failing task is reported and the loop goes on, so one bad task
                            // does not end the worker or drop the tasks queued behind it.
                            CoroutineErrors.handle(EmptyContext.INSTANCE, t);
                        }
                        final Runnable next = ((BoundedDispatcher)this.target).pollTask();
                        if (next == null) {
                            return;
                        }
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
                    // Any throwable escaping the loop lowers the running-worker count under the
                    // queue lock before it is rethrown. Without this the dispatcher would still
                    // count this worker as running after it died.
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
                    completionCallbackContinuation.resumeWith(((FutureResult)this.target).get());
                }
                catch (Throwable t) {
                    // Future wrappers usually carry the real failure as the cause. When there is
                    // none, the throwable itself is used.
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        cause = t;
                    }
                    // Cancellation is tested on the thrown exception, not on its cause. It cancels
                    // the continuation instead of resuming it with a failure.
                    if (t instanceof CancellationException) {
                        completionCallbackContinuation.cancel(cause);
                    }
                    else {
                        completionCallbackContinuation.resumeWith(new FailureResult(cause));
                    }
                }
                return;
            }
            case 21: {
                final MainSettingsView mainSettingsView = (MainSettingsView)((NicknameWatcher)this.target).settingsView;
                final String trim = ((CharSequence)this.payload).toString().trim();
                // Length is checked after trimming. For example, "  ab " becomes "ab", length 2,
                // the shortest allowed; 14 or more characters is rejected.
                if (trim == null || trim.length() < 2 || trim.length() > 13) {
                    mainSettingsView.saveButton.setEnabled(false);
                    mainSettingsView.nicknameField.setError((CharSequence)mainSettingsView.getContext().getString(R$string.kr_validator_nickname_invalid_length));
                }
                else {
                    if (!trim.matches(".*")) {
                        mainSettingsView.saveButton.setEnabled(false);
                        mainSettingsView.nicknameField.setError((CharSequence)mainSettingsView.getContext().getString(R$string.kr_validator_nickname_invalid_chars));
                        return;
                    }
                    mainSettingsView.saveButton.setEnabled(true);
                    mainSettingsView.nicknameField.setError((CharSequence)null);
                }
                return;
            }
            case 22: {
                final AdMeasurement adMeasurement = (HtmlAdMeasurement) this.payload;
                try {
                    final MeasurementPartner partner = AdSessionHolder.partner;
                    // A session is started only once the partner is initialised and none has been
                    // started yet. Failures are reported, never thrown.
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
                    // Same guard as for HTML ads: requires the partner and no existing session,
                    // and reports errors instead of throwing.
                    if (partner != null && (measurementSession2.adSession != null) == false) {
                        measurementSession2.startSession(AdTypes.createConfiguration(AdKind.VIDEO), AdRequestFactory.createVideoContext(partner, (ArrayList)this.payload));
                    }
                }
                catch (Throwable t) {
                    ErrorReporter.report(t);
                }
                return;
            }
            case 25: {
                final PictureShareDialog pictureShareDialog = (PictureShareDialog)((MultiTask)this.target).first;
                // The share button is re-enabled even when there is no intent to launch.
                pictureShareDialog.shareButton.setEnabled(true);
                final Intent intent = (Intent)this.payload;
                // The share intent is started only when there is one and the activity is not
                // finishing.
                if (intent != null && !pictureShareDialog.activity.isFinishing()) {
                    pictureShareDialog.getContext().startActivity(intent);
                }
                return;
            }
            case 26: {
                final GenderDialogPresenter genderDialogPresenter = (GenderDialogPresenter)this.target;
                final PlayerProfile profile = (PlayerProfile)this.payload;
                final Activity activity = genderDialogPresenter.activity;
                final PlayerInfoDialog playerInfoDialog = new PlayerInfoDialog(activity);
                final Context dialogContext = playerInfoDialog.context;
                final String nickname = profile.nickname;
                playerInfoDialog.setTitleText(TextFormatter.formatNickname(profile.level, nickname));
                final Typeface fromAsset = Typeface.createFromAsset(playerInfoDialog.getContext().getAssets(), "fonts/Roboto-Bold.ttf");
                ((TextView)playerInfoDialog.findViewById(R$id.kr_dialog_title_text)).setTypeface(fromAsset);
                ((TextView)playerInfoDialog.findViewById(R$id.kr_playerInfo_below_avatar_level)).setText((CharSequence)new StringBuilder().append(profile.level).toString());
                ((TextView)playerInfoDialog.findViewById(R$id.kr_playerInfo_gender)).setText(profile.gender.getLabel());
                ((TextView)playerInfoDialog.findViewById(R$id.kr_playerInfo_inGame)).setText((CharSequence)(profile.daysInGame + " " + playerInfoDialog.getContext().getString(R$string.kr_days)));
                ((TextView)playerInfoDialog.findViewById(R$id.kr_playerInfo_level)).setText((CharSequence)new StringBuilder().append(profile.level).toString());
                ((ProgressBar)playerInfoDialog.findViewById(R$id.kr_playerInfo_levelExperience)).setProgress((int)profile.levelProgress);
                // A negative value hides the row. Example: 0.37 is shown as 37, with the fraction
                // truncated.
                if (profile.experienceToNextLevel >= 0.0) {
                    playerInfoDialog.findViewById(R$id.kr_playerInfo_experienceToNextLevel_layout).setVisibility(View.VISIBLE);
                    ((TextView)playerInfoDialog.findViewById(R$id.kr_playerInfo_experienceToNextLevel)).setText((CharSequence)new StringBuilder().append((int)(profile.experienceToNextLevel * 100.0)).toString());
                }
                // A negative balance hides the money row.
                if (profile.money >= 0.0) {
                    playerInfoDialog.findViewById(R$id.kr_playerInfo_money_layout).setVisibility(View.VISIBLE);
                    ((MoneyView)playerInfoDialog.findViewById(R$id.kr_playerInfo_money)).setMoney((int)profile.money);
                }
                ((TextView)playerInfoDialog.findViewById(R$id.kr_playerInfo_painterScore)).setText((CharSequence)String.valueOf((int)Math.round(profile.painterScore * 100.0)));
                ((TextView)playerInfoDialog.findViewById(R$id.kr_playerInfo_gamesCount)).setText((CharSequence)String.valueOf(profile.gamesCount));
                ((TextView)playerInfoDialog.findViewById(R$id.kr_playerInfo_gamesPaintCount)).setText((CharSequence)String.valueOf(profile.gamesPaintCount));
                playerInfoDialog.findViewById(R$id.kr_playerInfo_social_link).setOnClickListener(new NamedAction("PlayerInfoSocialLink"));
                ImageLoader.loadInto(dialogContext, (ImageView)playerInfoDialog.findViewById(R$id.kr_playerInfo_avatar), profile.avatarUrl, (profile.gender == Gender.FEMALE) ? R$drawable.kr_ava_f10 : R$drawable.kr_ava_m10, R$drawable.kr_image_placeholder);
                ImageLoader.loadInto(dialogContext, (ImageView)playerInfoDialog.findViewById(R$id.kr_dialog_profile_brush_view), new StringBuilder().append("goods://").append(profile.brushId).toString(), -1, -1);
                ((ObservableHorizontalScrollView)playerInfoDialog.findViewById(R$id.kr_playerInfo_awards_scroll)).addListener(playerInfoDialog);
                playerInfoDialog.awardsContainer = (ViewGroup)playerInfoDialog.findViewById(R$id.kr_playerInfo_awards_scroll_content);
                // With five awards or fewer, the content wraps and is centred (gravity 17); with
                // more, it keeps its layout width and scrolls.
                if (profile.awards.size() <= 5) {
                    playerInfoDialog.awardsContainer.setLayoutParams((ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-2, -2, 17));
                }
                (playerInfoDialog.leftArrow = playerInfoDialog.findViewById(R$id.kr_playerInfo_awards_leftArrow)).setVisibility(View.INVISIBLE);
                playerInfoDialog.rightArrow = playerInfoDialog.findViewById(R$id.kr_playerInfo_awards_rightArrow);
                final Iterator<AwardEntry> iterator4 = profile.awards.iterator();
                while (iterator4.hasNext()) {
                    final AwardEntry awardEntry = iterator4.next();
                    final Context context = playerInfoDialog.getContext();
                    final View inflate = LayoutInflater.from(context).inflate(R$layout.kr_award, (ViewGroup)null);
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.setMargins(1, 0, 1, 0);
                    inflate.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
                    final ImageView imageView2 = (ImageView)inflate.findViewById(R$id.kr_award);
                    final Resources resources = context.getResources();
                    final StringBuilder sb = new StringBuilder();
                    // The drawable name is "kr_award_<id>", plus "_<level>" when the level is
                    // non-zero. Example: id 3 at level 2 looks up "kr_award_3_2".
                    sb.append("kr_award_");
                    sb.append(awardEntry.id);
                    if (awardEntry.level != 0) {
                        sb.append("_");
                        sb.append(awardEntry.level);
                    }
                    int identifier = resources.getIdentifier(sb.toString().concat(""), "drawable", context.getPackageName());
                    // getIdentifier returns 0 when the name is not found, so the default award
                    // image is used instead.
                    if (identifier <= 0) {
                        identifier = context.getResources().getIdentifier("kr_award_default", "drawable", context.getPackageName());
                    }
                    imageView2.setImageResource(identifier);
                    final TextView textView4 = (TextView)inflate.findViewById(R$id.kr_award_count);
                    // The count badge appears only for awards held two or more times.
                    if (awardEntry.count < 2) {
                        textView4.setVisibility(8);
                    }
                    else {
                        textView4.setText((CharSequence)String.valueOf(awardEntry.count));
                    }
                    inflate.setOnClickListener((View.OnClickListener)new ProfileClickListener(playerInfoDialog, awardEntry));
                    playerInfoDialog.awardsContainer.addView(inflate);
                }
                // Pads the row to five slots with empty placeholders. With five or more awards
                // this adds nothing.
                for (int size = profile.awards.size(), k = 0; k < 5 - size; ++k) {
                    final ViewGroup container = playerInfoDialog.awardsContainer;
                    final ImageView imageView3 = (ImageView)LayoutInflater.from(playerInfoDialog.getContext()).inflate(R$layout.kr_empty_award, (ViewGroup)null);
                    final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams2.setMargins(1, 0, 1, 0);
                    imageView3.setLayoutParams((ViewGroup.LayoutParams)layoutParams2);
                    container.addView((View)imageView3);
                }
                playerInfoDialog.show();
                return;
            }
            case 28:
                ((Consumer)this.payload).accept(this.target);
                return;
            case 6: {
                final PendingFutures pendingFutures = (PendingFutures)this.target;
                final PendingTask pendingTask = (PendingTask)this.payload;
                // The task is taken out of the pending map before it runs. A failure while
                // removing it is ignored, so the task still runs.
                try {
                    final Future<?> future = (Future<?>)pendingFutures.futures.remove(pendingTask);
                }
                catch (Throwable t) {}
                pendingTask.run();
                return;
            }
            case 27: {
                final RateAppDialog rateAppDialog = (RateAppDialog)this.target;
                // Sleeps, so this runs off the main thread. Each cycle posts six frame updates 100
                // ms apart through the RatingBar, then pauses 3 s, until animationThread reports
                // it is interrupted.
                while (!rateAppDialog.animationThread.isInterrupted()) {
                    try {
                        for (int m = 0; m < 6 && !rateAppDialog.animationThread.isInterrupted(); ++m) {
                            ((RatingBar)this.payload).post((Runnable)new ActionRunnable(m, 4, this));
                            Thread.sleep(100L);
                        }
                        Thread.sleep(3000L);
                    }
                    catch (Exception ex) {}
                }
                return;
            }
            case 3: {
                final Object target = this.target;
                final Object payload = this.payload;
                try {
                    // Calls the variant that takes a reason when it was resolved. Otherwise it
                    // falls back to the two-argument stop.
                    final Method performStop = ActivityRecreatorHelper.performStopWithReason;
                    if (performStop != null) {
                        performStop.invoke(payload, target, Boolean.FALSE, "AppCompat recreation");
                    }
                    else {
                        ActivityRecreatorHelper.performStop.invoke(payload, target, Boolean.FALSE);
                    }
                }
                catch (RuntimeException ex) {
                    // Only a RuntimeException of exactly that class whose message starts with
                    // "Unable to stop" is rethrown. Its subclasses, and other messages, end here
                    // without being logged.
                    if (ex.getClass() == RuntimeException.class && ex.getMessage() != null && ex.getMessage().startsWith("Unable to stop")) {
                        throw ex;
                    }
                }
                catch (Throwable t) {
                    // Every other failure of the reflective call is logged and swallowed, so
                    // recreation continues.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            }
            default:
                ((ResumableContinuation)this.target).resumeUndispatched((TaskDispatcher)this.payload, UnitValue.INSTANCE);
        }
    }
}
