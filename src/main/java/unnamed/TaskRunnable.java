/*
 * Runs one of several deferred actions. The integer kind picks the action, and each action works
 * on a target object and an optional payload that are fixed when the runnable is built. Each case
 * casts the target, and usually the payload, to the types it expects, so a kind paired with the
 * wrong objects fails only when run is called. Most cases build or update views and dialogs, so
 * they belong on the UI thread. Case 27 instead loops and sleeps, posting its view updates to a
 * RatingBar. A kind with no case makes run return without doing anything.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.data.user.UserEntity.Gender;
import com.fenritro.games.kr.client.dialog.ContinueGameDialog;
import com.fenritro.games.kr.client.dialog.GameOverDialog;
import com.fenritro.games.kr.client.dialog.HelpDialog;
import com.fenritro.games.kr.client.dialog.PictureShareDialog;
import com.fenritro.games.kr.client.dialog.PlayerInfoDialog;
import com.fenritro.games.kr.client.dialog.RateAppDialog;
import com.fenritro.games.kr.client.data.validator.NicknameValidator;
import com.fenritro.games.kr.client.view.AwardsPreviewListView;
import com.fenritro.games.kr.client.view.MoneyView;
import com.fenritro.games.kr.client.view.chart.BrushView;
import com.fenritro.games.kr.client.view.horizontalscroll.ObservableHorizontalScrollView;
import com.fenritro.games.kr.client.view.settings.MainSettingsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Runnable whose {@link #kind} selects one of several small deferred actions
 * (UI updates, dialogs, measurement sessions, work and coroutine plumbing).
 */
public final class TaskRunnable implements Runnable {

    /**
     * Object the selected case acts on. Its required type depends on kind, for example an
     * AvatarLoader for 4, a KrActivity for 18 and a RateAppDialog for 27.
     */
    public final Object target;
    /**
     * Selects the branch in run. Only 4, 7, 10, 15, 16, 17, 18, 21, 25, 26 and 27 have a case; any
     * other value makes run a no-op.
     */
    public final int kind;

    /**
     * Data for the case, such as a Drawable, a float pair, a message String, an Intent or a
     * profile. It is not final, so it can be replaced before run is called.
     */
    public Object payload;

    /**
     * Stores the three values without checking them; a kind that does not match the target or
     * payload types shows up only as a ClassCastException in run.
     */
    public TaskRunnable(int kind, Object target, Object payload) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no case falls through into another.
        switch (this.kind) {
            case 4: {
                // Shows the drawable given in payload in the loader's image view, hiding the
                // loading placeholder first when there is one.
                final AvatarLoader loader = (AvatarLoader)this.target;
                final ImageView imageView = loader.imageView;
                final View placeholder = loader.placeholder;
                if (placeholder != null) {
                    placeholder.setVisibility(View.INVISIBLE);
                }
                imageView.setImageDrawable((Drawable)this.payload);
                if (placeholder != null) {
                    // The image view is made visible only when a placeholder exists; with no
                    // placeholder its visibility is left as it was.
                    imageView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 7: {
                final BrushView brushView = (BrushView)this.target;
                // The payload must hold at least two floats, x then y; for example {120f, 40f}
                // moves the brush view to x 120 and y 40 before refresh redraws it.
                final float[] array = (float[])this.payload;
                brushView.setX(array[0]);
                brushView.setY(array[1]);
                brushView.refresh();
                return;
            }
            case 10: {
                final LoadingDialog loadingDialog = (LoadingDialog)this.target;
                // The dialog is shown only when it is not already showing and has not been flagged
                // dismissed, so a late progress update cannot reopen it; the message text is still
                // updated either way when messageView exists.
                if (!loadingDialog.isShowing() && !loadingDialog.dismissed) {
                    loadingDialog.show();
                }
                if (loadingDialog.messageView != null) {
                    loadingDialog.messageView.setText((String)this.payload);
                }
                return;
            }
            case 17: {
                final HelpDialog helpDialog = (HelpDialog)this.target;
                // Swaps the help tab contents by clearing the container and inflating the layout
                // mapped to the tab view in payload; that view must be a key in layoutByTab.
                helpDialog.container.removeAllViews();
                helpDialog.inflater.inflate((int)helpDialog.layoutByTab.get((View)this.payload), helpDialog.container);
                return;
            }
            // Ends a round: stops the round timer, dismisses any open dialog, then builds the
            // game-over dialog from the GameOverData payload and the chart's drawing and shows it.
            case 18: {
                ((KrActivity)this.target).roundTimer.stop();
                final Dialog activeDialog = ((KrActivity)this.target).activeDialog;
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
                // The room id is read here, before the dialog is built, and handed to the
                // play-again action further down.
                final int roundId = KrApplication.getConnection().pending.roomId;
                final KrActivity activity = (KrActivity)this.target;
                final GameOverData gameOverData = (GameOverData)this.payload;
                // The chart's real size, its path list and its transform are captured into
                // GameResultData, so the dialog keeps the finished drawing together with the round
                // data.
                final int realWidth = activity.chartView.getRealWidth();
                final int realHeight = ((KrActivity)this.target).chartView.getRealHeight();
                final LinkedList<UndoablePath> paths = ((KrActivity)this.target).chartView.getPaths();
                final Matrix transform = ((KrActivity)this.target).chartView.getTransform();
                final GameResultData resultData = new GameResultData();
                resultData.paths = paths;
                resultData.width = realWidth;
                resultData.height = realHeight;
                resultData.gameOverData = gameOverData;
                resultData.transform = transform;
                final GameOverDialog gameOverDialog = new GameOverDialog(activity);
                // Stays true through all the wiring and the show call below, and is cleared only
                // as the last step of this case.
                gameOverDialog.building = true;
                gameOverDialog.activity = activity;
                gameOverDialog.data = gameOverData;
                gameOverDialog.resultData = resultData;
                final Window window = gameOverDialog.getWindow();
                // Touches outside the dialog go to the activity behind, which is not dimmed.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                final TextView textView = (TextView)gameOverDialog.findViewById(R.id.kr_gameOverDialog_winnerText);
                final PlayerProfile winner = gameOverData.winner;
                // Three outcomes. A winner gets the winner layout with nickname, avatar and a
                // profile click. Otherwise a positive banDuration shows the banned text with the
                // duration filled in. Otherwise the no-winner layout is shown; in the ban branch
                // the no-winner layout's visibility is left untouched.
                if (winner != null) {
                    gameOverDialog.findViewById(R.id.kr_dialog_game_over_winner_layout).setVisibility(View.VISIBLE);
                    gameOverDialog.findViewById(R.id.kr_dialog_game_over_winner_layout).setOnClickListener(new ProfileClickListener(gameOverDialog, winner, 0));
                    gameOverDialog.findViewById(R.id.kr_gameOverDialog_nowinner_layout).setVisibility(View.GONE);
                    textView.setText(TextFormatter.formatNickname(winner.level, winner.nick));
                    // The loader gets the winner's gender along with the image view and its
                    // loading view, and is run with the avatar string as its single argument.
                    new AvatarLoader(activity, (ImageView)gameOverDialog.findViewById(R.id.kr_dialog_game_over_winner_avatar), gameOverDialog.findViewById(R.id.kr_gameOverDialog_winner_avatar_loading), gameOverData.winner.gender).execute(new String[] { gameOverData.winner.avatar });
                }
                else if (gameOverData.banDuration > 0) {
                    gameOverDialog.findViewById(R.id.kr_dialog_game_over_winner_layout).setVisibility(View.GONE);
                    final TextView bannedView = (TextView)gameOverDialog.findViewById(R.id.kr_gameOverDialog_banned_layout);
                    bannedView.setVisibility(View.VISIBLE);
                    bannedView.setText(String.format(gameOverDialog.getContext().getString(R.string.kr_gameOverDialog_banned), gameOverData.banDuration));
                }
                else {
                    gameOverDialog.findViewById(R.id.kr_dialog_game_over_winner_layout).setVisibility(View.GONE);
                    gameOverDialog.findViewById(R.id.kr_gameOverDialog_nowinner_layout).setVisibility(View.VISIBLE);
                }
                ((TextView)gameOverDialog.findViewById(R.id.kr_gameOverDialog_answer_word)).setText(gameOverData.word.text.toUpperCase());
                final ViewGroup viewGroup = (ViewGroup)gameOverDialog.findViewById(R.id.kr_gameOverDialog_answer_complexity);
                // One small star is inflated per complexity point, so complexity 3 gives three
                // stars and zero or less gives none.
                for (int j = 0; j < gameOverData.word.complexity; ++j) {
                    gameOverDialog.inflater.inflate(R.layout.kr_little_star_image, viewGroup);
                }
                // Logs the word's category, upper-cased, not the word itself.
                AnalyticsLogger.logWord(gameOverData.word.category.toUpperCase());
                final PlayerProfile painter = gameOverData.painter;
                final TextView painterView = (TextView)gameOverDialog.findViewById(R.id.kr_gameOverDialog_painterText);
                painterView.setText(TextFormatter.formatNickname(painter.level, painter.nick));
                new AvatarLoader(activity, (ImageView)gameOverDialog.findViewById(R.id.kr_gameOverDialog_painter_avatar), gameOverDialog.findViewById(R.id.kr_gameOverDialog_painter_avatar_loading), painter.gender).execute(new String[] { painter.avatar });
                gameOverDialog.thumbUpView = gameOverDialog.findViewById(R.id.kr_gameOverDialog_painter_thumbup);
                // GameOverClickListener codes follow the views they are attached to: 0 thumb up, 1
                // thumb down, 2 play again, 3 instant draw, 4 share.
                gameOverDialog.thumbUpView.setOnClickListener(new GameOverClickListener(gameOverDialog, 0));
                gameOverDialog.thumbDownView = gameOverDialog.findViewById(R.id.kr_gameOverDialog_painter_thumbdown);
                gameOverDialog.thumbDownView.setOnClickListener(new GameOverClickListener(gameOverDialog, 1));
                // When voting is not allowed, the whole thumb group is hidden; the click listeners
                // stay attached but cannot be reached.
                if (!gameOverData.canVote) {
                    gameOverDialog.findViewById(R.id.kr_gameOverDialog_painter_thumbupdown).setVisibility(View.GONE);
                }
                gameOverDialog.findViewById(R.id.kr_gameOverDialog_painter_layout).setOnClickListener(new ProfileClickListener(gameOverDialog, painter, 1));
                final TextView durationView = (TextView)gameOverDialog.findViewById(R.id.kr_gameOverDialog_duration);
                final Context context = gameOverDialog.getContext();
                // Worked example: durationMillis 125400 gives 125 seconds, 2 minutes and a
                // remainder of 5, padded to "05". Integer division drops any partial second.
                final int seconds = gameOverData.durationMillis / 1000;
                final int minutes = seconds / 60;
                final String minutesText = String.valueOf(minutes);
                final String secondsText = String.valueOf(seconds - minutes * 60);
                // Seconds are shown with two digits.
                final String paddedSeconds = secondsText.length() == 1 ? "0".concat(secondsText) : secondsText;
                durationView.setText(String.format(context.getString(R.string.kr_gameOverDialog_timePattern), minutesText, paddedSeconds));
                ((TextView)gameOverDialog.findViewById(R.id.kr_dialog_game_over_experience)).setText(String.valueOf((int)(gameOverData.experience * 100.0)));
                // The line above shows experience as a whole number of hundredths, truncated, so
                // 0.257 is shown as 25. Awards are then copied into a new list, so null awards
                // give an empty preview instead of failing.
                final AwardsPreviewListView awardsPreviewListView = new AwardsPreviewListView(gameOverDialog.getContext());
                final ArrayList<AwardEntry> list = new ArrayList<AwardEntry>();
                if (gameOverData.awards != null) {
                    list.addAll(gameOverData.awards);
                }
                awardsPreviewListView.setAwards(list, gameOverDialog.getContext().getResources().getDimensionPixelSize(R.dimen.kr_gameOverDialog_awardSize), gameOverDialog.getContext().getResources().getDimensionPixelSize(R.dimen.kr_gameOverDialog_awardPaddingTop), null);
                ((ViewGroup)gameOverDialog.findViewById(R.id.kr_gameOverDialog_score_awards)).addView(awardsPreviewListView);
                (gameOverDialog.shareView = gameOverDialog.findViewById(R.id.kr_game_over_dialog_share)).setOnClickListener(new GameOverClickListener(gameOverDialog, 4));
                ((TextView)gameOverDialog.findViewById(R.id.kr_gameOverDialog_instantDraw_costLabel)).setText(String.valueOf(gameOverData.instantDrawCost));
                // The cost label is set in every case, but the instant-draw button is enabled only
                // when canBuyPaint is true.
                gameOverDialog.findViewById(R.id.kr_gameOverDialog_instantDraw).setOnClickListener(new GameOverClickListener(gameOverDialog, 3));
                gameOverDialog.findViewById(R.id.kr_gameOverDialog_instantDraw).setEnabled(gameOverData.canBuyPaint);
                // The dismiss listener uses code 2 and the cancel listener uses code 1; both point
                // back at this dialog.
                gameOverDialog.setOnDismissListener(new DismissListener(gameOverDialog, 2));
                final View playAgainButton = gameOverDialog.findViewById(R.id.kr_dialog_game_over_play_again);
                playAgainButton.setOnClickListener(new GameOverClickListener(gameOverDialog, 2));
                gameOverDialog.setOnCancelListener(new CancelListener(gameOverDialog, 1));
                final View closeButton = gameOverDialog.findViewById(R.id.kr_dialog_close);
                // Close and play again start disabled, and each DelayedEnabler re-enables its
                // button 900 ms after being posted, so neither can be tapped at once when the
                // dialog opens.
                closeButton.setEnabled(false);
                closeButton.postDelayed(new DelayedEnabler(closeButton, 0), 900L);
                playAgainButton.setEnabled(false);
                playAgainButton.postDelayed(new DelayedEnabler(playAgainButton, 1), 900L);
                final LinearLayout linearLayout = (LinearLayout)gameOverDialog.findViewById(R.id.kr_gameOverDialog_rewarded_video);
                final InterstitialAdGroup adGroup = InterstitialAdGroup.INSTANCE;
                // The rewarded-video entry is visible only when the ad group reports ready, and
                // the shaking animation starts only in that case. The click listener receives the
                // animation even when loading it returned null.
                linearLayout.setVisibility(adGroup.isReady() ? View.VISIBLE : View.GONE);
                final Animation loadAnimation = AnimationUtils.loadAnimation(gameOverDialog.getContext(), R.anim.shaking);
                if (loadAnimation != null && linearLayout.getVisibility() == View.VISIBLE) {
                    loadAnimation.setAnimationListener(new AnimationHolder(linearLayout));
                    linearLayout.startAnimation(loadAnimation);
                }
                linearLayout.setOnClickListener(new VideoClickListener(gameOverDialog, linearLayout, loadAnimation, 1));
                ((Vibrator)gameOverDialog.context.getSystemService("vibrator")).vibrate(30L);
                // After a 30 ms vibration through the system vibrator service, play again is bound
                // to a RunnableTask that carries the room id, code 3 and this runnable.
                gameOverDialog.playAgainAction = new RunnableTask(roundId, 3, this);
                // Showing is skipped while the activity is finishing, but the chart is still
                // locked, the delayed task still posted and the building flag still cleared.
                if (!((KrActivity)this.target).isFinishing()) {
                    gameOverDialog.show();
                }
                ((KrActivity)this.target).chartView.setLocked(true);
                // new Handler() binds to the calling thread's Looper, so this case must run on a
                // looper thread such as the UI thread. The ad-group task with kind 27 runs 800 ms
                // later.
                new Handler().postDelayed(new TaskRunnable2(adGroup, 27), 800L);
                gameOverDialog.building = false;
                return;
            }
            case 15: {
                // Builds a continue-game dialog for the single unfinished game passed as payload
                // and shows it unless the activity is finishing.
                final ContinueGameHolder continueGameHolder = (ContinueGameHolder)this.target;
                final KrActivity activity2 = (KrActivity)continueGameHolder.activity;
                final ContinueGameDialog continueGameDialog = new ContinueGameDialog(activity2);
                // A fresh list is created and stored on the dialog, and the payload becomes its
                // only entry.
                final ArrayList<UnfinishedGame> games = (ArrayList<UnfinishedGame>)(continueGameDialog.games = new ArrayList());
                continueGameDialog.setCancelable(true);
                // The dialog handles its own cancel and is cancelable, so back or an outside touch
                // goes to it.
                continueGameDialog.setOnCancelListener(continueGameDialog);
                // Action codes: 0 continue, 1 new game, 2 cancel.
                continueGameDialog.findViewById(R.id.kr_continueGameDialog_continueButton).setOnClickListener(new ContinueGameDialogAction(continueGameDialog, 0));
                continueGameDialog.findViewById(R.id.kr_continueGameDialog_newGameButton).setOnClickListener(new ContinueGameDialogAction(continueGameDialog, 1));
                continueGameDialog.findViewById(R.id.kr_continueGameDialog_cancelButton).setOnClickListener(new ContinueGameDialogAction(continueGameDialog, 2));
                games.add((UnfinishedGame)this.payload);
                if (!((KrActivity)continueGameHolder.activity).isFinishing()) {
                    continueGameDialog.show();
                }
                return;
            }
            // Starts the Animation given in payload on the holder's view; case 18 uses the same
            // AnimationHolder type as the listener of the shaking animation.
            case 16:
                ((AnimationHolder)this.target).view.startAnimation((Animation)this.payload);
                return;
            case 21: {
                // Validates the nickname text given in payload and sets the save button and the
                // field error to match.
                final MainSettingsView mainSettingsView = (MainSettingsView)((NicknameWatcher)this.target).settingsView;
                final String nickname = ((CharSequence)this.payload).toString().trim();
                // The length check uses the trimmed text, and both limits are inclusive; "  ab  "
                // counts as 2 characters.
                if (nickname == null || nickname.length() < NicknameValidator.MIN_LENGTH || nickname.length() > NicknameValidator.MAX_LENGTH) {
                    mainSettingsView.saveButton.setEnabled(false);
                    mainSettingsView.nicknameField.setError(mainSettingsView.getContext().getString(R.string.kr_validator_nickname_invalid_length));
                }
                else {
                    // The pattern is a negated character class built from REFUSED_CHARACTERS, so
                    // it matches only when none of those characters appears. The constant is
                    // inserted as it stands and must form a valid class body.
                    if (!nickname.matches("[^" + NicknameValidator.REFUSED_CHARACTERS + "]*")) {
                        mainSettingsView.saveButton.setEnabled(false);
                        mainSettingsView.nicknameField.setError(mainSettingsView.getContext().getString(R.string.kr_validator_nickname_invalid_chars));
                        return;
                    }
                    // Both checks passed, so save is enabled and any earlier error is cleared.
                    mainSettingsView.saveButton.setEnabled(true);
                    mainSettingsView.nicknameField.setError(null);
                }
                return;
            }
            case 25: {
                // The target is a MultiTask whose first element is the share dialog. Its share
                // button is re-enabled in every case, and the Intent is started only when it is
                // non-null and the activity is not finishing.
                final PictureShareDialog pictureShareDialog = (PictureShareDialog)((MultiTask)this.target).first;
                pictureShareDialog.shareButton.setEnabled(true);
                final Intent intent = (Intent)this.payload;
                if (intent != null && !pictureShareDialog.activity.isFinishing()) {
                    pictureShareDialog.getContext().startActivity(intent);
                }
                return;
            }
            case 26: {
                // Builds the player info dialog from the PlayerProfile payload and shows it.
                final PlayerInfoLoader loader = (PlayerInfoLoader)this.target;
                final PlayerProfile profile = (PlayerProfile)this.payload;
                final Activity activity = loader.activity;
                final PlayerInfoDialog playerInfoDialog = new PlayerInfoDialog(activity);
                final Context dialogContext = playerInfoDialog.context;
                final String nickname = profile.nick;
                playerInfoDialog.setTitleText(TextFormatter.formatNickname(profile.level, nickname));
                // The bold font is loaded from the app assets each time this case runs and is
                // applied to the title.
                final Typeface boldFont = Typeface.createFromAsset(playerInfoDialog.getContext().getAssets(), "fonts/Roboto-Bold.ttf");
                ((TextView)playerInfoDialog.findViewById(R.id.kr_dialog_title_text)).setTypeface(boldFont);
                ((TextView)playerInfoDialog.findViewById(R.id.kr_playerInfo_below_avatar_level)).setText(new StringBuilder().append(profile.level).toString());
                ((TextView)playerInfoDialog.findViewById(R.id.kr_playerInfo_gender)).setText(profile.gender.getLabel());
                ((TextView)playerInfoDialog.findViewById(R.id.kr_playerInfo_inGame)).setText(profile.inGame + " " + playerInfoDialog.getContext().getString(R.string.kr_days));
                ((TextView)playerInfoDialog.findViewById(R.id.kr_playerInfo_level)).setText(new StringBuilder().append(profile.level).toString());
                ((ProgressBar)playerInfoDialog.findViewById(R.id.kr_playerInfo_levelExperience)).setProgress((int)profile.levelProgress);
                // The experience row is shown only for a non-negative value and keeps its layout
                // visibility otherwise; the value is shown in hundredths, truncated, so 0.42
                // becomes 42.
                if (profile.experienceToNextLevel >= 0.0) {
                    playerInfoDialog.findViewById(R.id.kr_playerInfo_experienceToNextLevel_layout).setVisibility(View.VISIBLE);
                    ((TextView)playerInfoDialog.findViewById(R.id.kr_playerInfo_experienceToNextLevel)).setText(new StringBuilder().append((int)(profile.experienceToNextLevel * 100.0)).toString());
                }
                // Money follows the same rule: it is shown only when non-negative, and the
                // fraction is truncated by the int cast.
                if (profile.money >= 0.0) {
                    playerInfoDialog.findViewById(R.id.kr_playerInfo_money_layout).setVisibility(View.VISIBLE);
                    ((MoneyView)playerInfoDialog.findViewById(R.id.kr_playerInfo_money)).setMoney((int)profile.money);
                }
                ((TextView)playerInfoDialog.findViewById(R.id.kr_playerInfo_painterScore)).setText(String.valueOf((int)Math.round(profile.paintScore * 100.0)));
                ((TextView)playerInfoDialog.findViewById(R.id.kr_playerInfo_gamesCount)).setText(String.valueOf(profile.gamesCount));
                ((TextView)playerInfoDialog.findViewById(R.id.kr_playerInfo_gamesPaintCount)).setText(String.valueOf(profile.paintGamesCount));
                // Above, the painter score is multiplied by 100 and rounded rather than truncated,
                // so 0.876 is shown as 88.
                playerInfoDialog.findViewById(R.id.kr_playerInfo_social_link).setOnClickListener(new NamedAction("PlayerInfoSocialLink"));
                ImageLoader.load(dialogContext, (ImageView)playerInfoDialog.findViewById(R.id.kr_playerInfo_avatar), profile.avatar, (profile.gender == Gender.FEMALE) ? R.drawable.kr_ava_f10 : R.drawable.kr_ava_m10, R.drawable.kr_image_placeholder);
                ImageLoader.load(dialogContext, (ImageView)playerInfoDialog.findViewById(R.id.kr_dialog_profile_brush_view), new StringBuilder().append("goods://").append(profile.brush).toString(), -1, -1);
                ((ObservableHorizontalScrollView)playerInfoDialog.findViewById(R.id.kr_playerInfo_awards_scroll)).addListener(playerInfoDialog);
                // The container also receives the award views added below.
                playerInfoDialog.awardsContainer = (ViewGroup)playerInfoDialog.findViewById(R.id.kr_playerInfo_awards_scroll_content);
                // With five awards or fewer, the content wraps and is centred; with more, it keeps
                // its layout width and scrolls.
                if (profile.awards.size() <= 5) {
                    playerInfoDialog.awardsContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                (playerInfoDialog.leftArrow = playerInfoDialog.findViewById(R.id.kr_playerInfo_awards_leftArrow)).setVisibility(View.INVISIBLE);
                playerInfoDialog.rightArrow = playerInfoDialog.findViewById(R.id.kr_playerInfo_awards_rightArrow);
                // Each award gets its own inflated view with 1 px side margins. The count label is
                // hidden for counts under 2, so a count of 3 shows "3".
                final Iterator<AwardEntry> iterator = profile.awards.iterator();
                while (iterator.hasNext()) {
                    final AwardEntry awardEntry = iterator.next();
                    final Context context = playerInfoDialog.getContext();
                    final View awardView = LayoutInflater.from(context).inflate(R.layout.kr_award, null);
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(1, 0, 1, 0);
                    awardView.setLayoutParams(layoutParams);
                    final ImageView awardImage = (ImageView)awardView.findViewById(R.id.kr_award);
                    awardImage.setImageResource(AwardsPreviewListView.getAwardDrawable(context, awardEntry));
                    final TextView countView = (TextView)awardView.findViewById(R.id.kr_award_count);
                    if (awardEntry.count < 2) {
                        countView.setVisibility(View.GONE);
                    }
                    else {
                        countView.setText(String.valueOf(awardEntry.count));
                    }
                    // Tapping an award passes that award entry to the dialog's click handling.
                    awardView.setOnClickListener(new ProfileClickListener(playerInfoDialog, awardEntry));
                    playerInfoDialog.awardsContainer.addView(awardView);
                }
                // Pads the row to five slots with empty placeholders: 2 awards add 3 placeholders,
                // while 5 or more add none because 5 minus size is not positive.
                for (int size = profile.awards.size(), k = 0; k < 5 - size; ++k) {
                    final ViewGroup container = playerInfoDialog.awardsContainer;
                    final ImageView emptyAward = (ImageView)LayoutInflater.from(playerInfoDialog.getContext()).inflate(R.layout.kr_empty_award, null);
                    final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams2.setMargins(1, 0, 1, 0);
                    emptyAward.setLayoutParams(layoutParams2);
                    container.addView(emptyAward);
                }
                playerInfoDialog.show();
                return;
            }
            case 27: {
                // Loops until the dialog's animationThread is interrupted, so it is meant to run
                // on that thread. Each pass posts six frames 100 ms apart, then waits 3 seconds.
                final RateAppDialog rateAppDialog = (RateAppDialog)this.target;
                while (!rateAppDialog.animationThread.isInterrupted()) {
                    try {
                        for (int m = 0; m < 6 && !rateAppDialog.animationThread.isInterrupted(); ++m) {
                            ((RatingBar)this.payload).post(new ActionRunnable(m, 4, this));
                            Thread.sleep(100L);
                        }
                        Thread.sleep(3000L);
                    }
                    catch (Exception ex) {
                        // An interrupt during sleep clears the flag; it is set again so the loop ends.
                        rateAppDialog.animationThread.interrupt();
                    }
                }
                return;
            }
        }
    }
}
