package com.fenritro.games.kr.client.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.view.AwardsPreviewListView;
import com.fenritro.games.kr.client.view.ScoreView;

import java.util.ArrayList;

import unnamed.DispatchingClickListener;
import unnamed.ItemInfo;
import unnamed.MultiTask;
import unnamed.RatingDialogRunnable;
import unnamed.RatingRequest;
import unnamed.ServerCommand;

/**
 * The rating: the best players of a category over a period, as a table of position, avatar,
 * nickname, score and awards, with the player's own row marked and scrolled to. A row opens that
 * player's profile. While the request waits the loading view shows; a request that gets no answer
 * in LOAD_TIMEOUT ms is given up, and the alert offers to repeat it or to leave.
 */
public class RatingActivity extends TrackedActivity implements View.OnClickListener {
    /** Categories: the two scores a profile carries, the guessers' and the painters'. */
    public static final RatingRequest.Key GUESSERS = new RatingRequest.Key("score");
    public static final RatingRequest.Key PAINTERS = new RatingRequest.Key("score_painter");
    /** Periods: this week, and all time. */
    public static final RatingRequest.Key WEEK = new RatingRequest.Key("week");
    public static final RatingRequest.Key ALL_TIME = new RatingRequest.Key("all");
    /** The connection's own read timeout: a reply later than this is dropped anyway. */
    public static final long LOAD_TIMEOUT = 10000;

    public View progressView;
    public ScrollView scrollView;
    public TableLayout table;
    public RatingRequest.Key category = GUESSERS;
    public RatingRequest.Key period = WEEK;
    public ServerCommand command;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private View guessersButton;
    private View paintersButton;
    private View weekButton;
    private View allTimeButton;

    /** The request got no answer in time: it no longer reports, and the alert shows. */
    public final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            command.cancel();
            new RatingDialogRunnable(RatingActivity.this, 2).run();
            new RatingDialogRunnable(RatingActivity.this, 0).run();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kr_rating);
        this.progressView = findViewById(R.id.kr_rating_progress);
        this.scrollView = findViewById(R.id.kr_rating_scroll);
        this.table = findViewById(R.id.kr_rating_table);
        this.guessersButton = findViewById(R.id.kr_rating_category_guessers);
        this.paintersButton = findViewById(R.id.kr_rating_category_painters);
        this.weekButton = findViewById(R.id.kr_rating_period_week);
        this.allTimeButton = findViewById(R.id.kr_rating_period_all);
        this.guessersButton.setOnClickListener(this);
        this.paintersButton.setOnClickListener(this);
        this.weekButton.setOnClickListener(this);
        this.allTimeButton.setOnClickListener(this);
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacks(this.timeout);
        this.command.cancel();
    }

    @Override
    public void onClick(View view) {
        if (view == this.guessersButton) {
            this.category = GUESSERS;
        } else if (view == this.paintersButton) {
            this.category = PAINTERS;
        } else if (view == this.weekButton) {
            this.period = WEEK;
        } else if (view == this.allTimeButton) {
            this.period = ALL_TIME;
        }
        load();
    }

    /** Asks for the rating of the chosen category and period; an older request no longer reports. */
    public void load() {
        if (this.command != null) {
            this.command.cancel();
        }
        // The chosen category and period show as pressed (disabled) buttons.
        this.guessersButton.setEnabled(this.category != GUESSERS);
        this.paintersButton.setEnabled(this.category != PAINTERS);
        this.weekButton.setEnabled(this.period != WEEK);
        this.allTimeButton.setEnabled(this.period != ALL_TIME);
        this.command = new ServerCommand();
        this.command.argument = this;
        this.command.callback = new RatingRequest(this.category, this.period);
        this.handler.removeCallbacks(this.timeout);
        this.handler.postDelayed(this.timeout, LOAD_TIMEOUT);
        KrApplication.getInstance().send(this.command);
    }

    /** Called on the connection's thread once the request is sent. */
    public void onLoadingBegin() {
        runOnUiThread(new RatingDialogRunnable(this, 1));
    }

    /** Called on the connection's thread with the rows read. */
    public void onSuccessful(final ArrayList<ItemInfo> items) {
        this.handler.removeCallbacks(this.timeout);
        runOnUiThread(new RatingDialogRunnable(this, 2));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fillTable(items);
            }
        });
    }

    /** Builds a row per entry, then puts them in the table (MultiTask kind 8). */
    public void fillTable(ArrayList<ItemInfo> items) {
        LayoutInflater inflater = getLayoutInflater();
        int awardSize = getResources().getDimensionPixelSize(R.dimen.kr_rating_awardSize);
        ArrayList<View> rows = new ArrayList<>();
        View markedRow = null;
        for (ItemInfo item : items) {
            TableRow row = (TableRow) inflater.inflate(R.layout.kr_rating_row, this.table, false);
            ((TextView) row.findViewById(R.id.kr_rating_row_position)).setText(String.valueOf(item.position));
            ((TextView) row.findViewById(R.id.kr_rating_row_nickname)).setText(item.profile.nick);
            ((ScoreView) row.findViewById(R.id.kr_rating_row_score)).setScore(Double.parseDouble(item.score));
            AwardsPreviewListView awards = new AwardsPreviewListView(this);
            awards.setAwards(item.profile.awards, awardSize, 0, null);
            ((ViewGroup) row.findViewById(R.id.kr_rating_row_awards)).addView(awards);
            row.setOnClickListener(new DispatchingClickListener(1, this, item));
            if (item.marked) {
                row.setBackgroundResource(R.color.kr_rating_marked);
                markedRow = row;
            }
            new MultiTask(7, this, row, item, false).run();
            rows.add(row);
        }
        new MultiTask(8, this, rows, markedRow, false).run();
    }
}
