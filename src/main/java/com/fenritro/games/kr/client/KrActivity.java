package com.fenritro.games.kr.client;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.fenritro.games.kr.client.activity.MonetizationActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.SelectWordDialog;
import com.fenritro.games.kr.client.dialog.selectbrush.SelectBrushDialog;
import com.fenritro.games.kr.client.view.GameTimerView;
import com.fenritro.games.kr.client.view.PlayersListView;
import com.fenritro.games.kr.client.view.chart.ChartView;
import com.fenritro.games.kr.client.view.chat.ChatView;

import unnamed.ActionRunnable;
import unnamed.ActivityUiTask;
import unnamed.AnswerInfo;
import unnamed.ChatListener;
import unnamed.GameEvent;
import unnamed.GameOverData;
import unnamed.LoadingDialog;
import unnamed.MultiTypeWrapper;
import unnamed.GameSession;
import unnamed.PlayerMode;
import unnamed.RoomCommand;
import unnamed.RoomSettings;
import unnamed.SelectWordCallback;
import unnamed.ServerCommandHandler;
import unnamed.TaskRunnable;
import unnamed.UpstreamCommand;

/**
 * The game screen: one round at a time, as looker (kr_looker_main: the painter's brush shows over
 * the canvas) or painter (kr_painter_main: the canvas takes drawing, a brush button). It holds the
 * canvas, the chat, the players list and the round's clock. Once the canvas has its size the game
 * session starts (ActivityUiTask case 0). The connection's thread calls the show/post methods; each
 * posts its work to the UI thread.
 */
public class KrActivity extends MonetizationActivity implements DialogInterface.OnCancelListener, ChatListener, SelectBrushDialog.OnBrushSelectedListener {
    public int layoutId;
    public View contentLayout;
    public ChartView chartView;
    public ChatView chatView;
    public PlayersListView playersListView;
    public GameTimerView roundTimer;
    public LoadingDialog loadingDialog;
    public SelectBrushDialog brushDialog;
    // The dialog in front of the round (word choice, game over); a new game-over closes it.
    public Dialog activeDialog;
    // The banner shade over the content while the game is loading (MultiTypeWrapper.showBannerAd).
    public MultiTypeWrapper overlayController;
    public PlayerMode mode = PlayerMode.LOOKER;
    public RoomSettings roomSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overlayController = new MultiTypeWrapper(this, 0);
        setLayout(R.layout.kr_looker_main);
        // The session needs the canvas size, known after the first layout.
        this.chartView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (KrActivity.this.chartView.getWidth() > 0) {
                    KrActivity.this.chartView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    new ActivityUiTask(KrActivity.this, 0).run();
                }
            }
        });
    }

    /** Shows the looker's or the painter's screen, with empty canvas, chat and players list. */
    public void setLayout(int layoutId) {
        this.layoutId = layoutId;
        setContentView(layoutId);
        this.contentLayout = findViewById(R.id.kr_activity_content);
        this.chartView = findViewById(R.id.kr_chart);
        this.chartView.brushView = findViewById(R.id.kr_brush);
        this.chatView = findViewById(R.id.kr_chat);
        this.chatView.listener = this;
        this.playersListView = findViewById(R.id.kr_players_list);
        this.chatView.playersList = this.playersListView;
        this.roundTimer = findViewById(R.id.kr_game_timer);
        final View tutorial = findViewById(R.id.kr_tutorial_players_list);
        tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tutorial.setVisibility(View.GONE);
            }
        });
        View brushButton = findViewById(R.id.kr_painter_brush);
        if (brushButton != null) {
            brushButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ActivityUiTask(KrActivity.this, 2).run();
                }
            });
        }
    }

    public ChartView getChart() {
        return this.chartView;
    }

    public ChatView getChat() {
        return this.chatView;
    }

    public PlayersListView getPlayersList() {
        return this.playersListView;
    }

    public GameTimerView getGameTimer() {
        return this.roundTimer;
    }

    /** The loading dialog with a message (a string resource), over the shaded screen. */
    public void showConnectingProgressDialog(int stringRes) {
        runOnUiThread(new ActionRunnable(stringRes, 1, this));
    }

    public void dismissConnectingProgressDialog() {
        runOnUiThread(new ActivityUiTask(this, 1));
    }

    /**
     * The room is found: the screen for the player's part, the room's canvas size and the painter's
     * brush; then the round's polling starts.
     */
    public void postSetMode(final PlayerMode mode, final RoomSettings settings) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KrActivity.this.mode = mode;
                int layout = mode == PlayerMode.PAINTER ? R.layout.kr_painter_main : R.layout.kr_looker_main;
                // A room asked for again sends its round again from the first item: the screen
                // starts empty, the brush stays.
                if (layout != KrActivity.this.layoutId || KrActivity.this.roomSettings != null) {
                    ChartView chart = KrActivity.this.chartView;
                    KrActivity.this.roundTimer.stop();
                    setLayout(layout);
                    KrActivity.this.chartView.setPaint(chart.paintColor, chart.paintSize);
                }
                KrActivity.this.roomSettings = settings;
                KrActivity.this.chartView.setRealSize(settings.width, settings.height);
                KrActivity.this.chartView.setLocked(mode != PlayerMode.PAINTER);
                if (KrActivity.this.chartView.brushView != null) {
                    KrActivity.this.chartView.brushView.setBrush(settings.brush);
                }
                settings.session.setCommand(new ServerCommandHandler());
            }
        });
    }

    public void showSelectWordDialog(final AnswerInfo[] answers, final int duration, final boolean voice, final SelectWordCallback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SelectWordDialog dialog = new SelectWordDialog(KrActivity.this, answers, duration, voice, callback);
                KrActivity.this.activeDialog = dialog;
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        });
    }

    public void showGameOverDialog(GameOverData data) {
        runOnUiThread(new TaskRunnable(18, this, data));
    }

    public void showBanMessageDialog(String reason) {
        AlertDialog.showMessage(this, reason);
    }

    /** A complaint against the painter: how many there are of the room's limit. */
    public void onGameEvent(GameEvent event) {
        Toast.makeText(this, getString(R.string.kr_game_complaints, event.count, this.roomSettings.maxCountComplaintsInRoom), Toast.LENGTH_SHORT).show();
    }

    /** Play again after a round: an empty looker screen while the next room is searched. */
    public void playAgain() {
        this.roundTimer.stop();
        this.roomSettings = null;
        setLayout(R.layout.kr_looker_main);
        KrApplication.getConnection().pending.connect(false, false, false);
    }

    /** Leaves the room (cancel_game) and the screen. */
    public void leaveGame() {
        GameSession session = KrApplication.getConnection().pending;
        if (session != null && session.activity == this && !session.finished) {
            session.setCommand(new RoomCommand(0));
        }
        finish();
    }

    /** The loading dialog was cancelled. */
    @Override
    public void onCancel(DialogInterface dialog) {
        leaveGame();
    }

    @Override
    public void onBackPressed() {
        leaveGame();
    }

    @Override
    public void onChatMessageSend() {
        String text = this.chatView.takeInputText();
        if (text.length() > 0) {
            KrApplication.getInstance().send(new UpstreamCommand("add_message_to_chat " + text));
        }
    }

    /** The painter does not write in the chat: the click is taken. */
    @Override
    public boolean onChatTextFieldClicked() {
        return this.mode == PlayerMode.PAINTER;
    }

    @Override
    public void onBrushSelected(int color, float size) {
        this.chartView.setPaint(color, size);
    }
}
