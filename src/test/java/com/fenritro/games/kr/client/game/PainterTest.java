/*
 * Plays rounds in which this player is the painter. setUp tells the script to make the player
 * painter, to keep the round open and to poll fast. The wordDialog helper waits for the word
 * choice and checks that the screen has switched to the painter layout. Each test then picks a
 * word, lets the choice run out, or chooses a brush and draws. Drawing goes through touch, which
 * maps room canvas points to view pixels through the chart's transform; the result is read back
 * from the server's record of the round.
 */
package com.fenritro.games.kr.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.dialog.SelectWordDialog;
import com.fenritro.games.kr.client.dialog.selectbrush.SelectBrushDialog;
import com.fenritro.games.kr.client.view.chart.ChartView;

import java.time.Duration;
import java.util.List;

import krserver.RoomHandlers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PlayerMode;

/** A round as painter: the word choice, the brush, drawing. */
public class PainterTest extends GameTest {

    @Before
    public void setUp() {
        // Without this the player would join as looker and no word dialog would come.
        Game.script().painter = true;
        Game.script().finish = false;
        Game.script().pollMs = 100;
    }

    /**
     * Waits up to the game timeout for the word dialog, then checks that mode and layout are
     * already the painter's.
     */
    private static SelectWordDialog wordDialog(KrActivity activity) {
        SelectWordDialog dialog = TestServer.awaitShown(SelectWordDialog.class, Game.TIMEOUT);
        assertEquals(PlayerMode.PAINTER, activity.mode);
        assertEquals(R.layout.kr_painter_main, activity.layoutId);
        return dialog;
    }

    @Test
    public void choosesTheWordToDraw() {
        KrActivity activity = Game.joined();
        SelectWordDialog dialog = wordDialog(activity);
        ViewGroup words = dialog.findViewById(R.id.kr_selectWordDialog_words);
        // Three words are offered with a counter of 15; wordChoiceTimesOutToTheServersWord idles
        // 16 s to outlast it.
        assertEquals(3, words.getChildCount());
        assertEquals("15", TestServer.text(dialog, R.id.kr_selectWordDialog_timer));
        // The second word has id 12, which goes back as "what_to_do 12 …" and becomes the round's
        // word on the server.
        words.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        Game.await(() -> Game.session().dataLoaded);
        assertTrue(Game.requests("what_to_do 12 ").size() > 0);
        assertEquals(12, RoomHandlers.round(TestServer.player()).wordId);
        // Once the painter's data has loaded, the chart takes touches.
        assertFalse(activity.chartView.locked);
    }

    @Test
    public void wordChoiceTimesOutToTheServersWord() {
        KrActivity activity = Game.joined();
        SelectWordDialog dialog = wordDialog(activity);
        // 16 s is past the 15 on the counter, so the dialog closes with no choice and the round
        // keeps the server's word, 11.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertFalse(dialog.isShowing());
        Game.await(() -> Game.session().dataLoaded);
        assertEquals(11, RoomHandlers.round(TestServer.player()).wordId);
    }

    @Test
    public void picksTheBrushAndDraws() {
        KrActivity activity = Game.joined();
        // choose(null) ends the word choice at once, so the test goes straight on to the brush.
        wordDialog(activity).choose(null);
        activity.findViewById(R.id.kr_painter_brush).performClick();
        SelectBrushDialog brush = (SelectBrushDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) brush.findViewById(R.id.kr_selectBrushDialog_colors)).getChildAt(2).performClick();
        ((ViewGroup) brush.findViewById(R.id.kr_selectBrushDialog_sizes)).getChildAt(2).performClick();
        brush.findViewById(R.id.kr_selectBrushDialog_ok).performClick();
        assertFalse(brush.isShowing());
        ChartView chart = activity.chartView;
        // The third colour and third size are chosen, and the third size gives a weight of 12.0.
        assertEquals(SelectBrushDialog.COLORS[2], chart.getPaintColor());
        assertEquals(12.0F, chart.getPaintSize(), 0);

        touch(chart, MotionEvent.ACTION_DOWN, 10, 20);
        touch(chart, MotionEvent.ACTION_MOVE, 100, 20);
        // Past the room canvas's right edge (480): the point stays on the edge.
        touch(chart, MotionEvent.ACTION_MOVE, 600, 20);
        // Down, two moves and up make one path; the server gets colour, weight and the polygon as
        // three strokes, awaited since they are sent in later polls.
        touch(chart, MotionEvent.ACTION_UP, 600, 20);
        assertEquals(1, chart.getPaths().size());
        List<String> strokes = RoomHandlers.round(TestServer.player()).strokes;
        Game.await(() -> strokes.size() == 3);
        assertEquals("set_color " + SelectBrushDialog.COLORS[2], strokes.get(0));
        assertEquals("set_weight 12.0", strokes.get(1));
        // The three points are sent in room coordinates, and x 600 is stored as 479, the last
        // column of the 480-wide canvas.
        assertEquals("polygon 3 10 20 100 20 479 20", strokes.get(2));
    }

    /** A touch at a point of the room canvas. */
    private static void touch(ChartView chart, int action, float x, float y) {
        // Points are given in room coordinates and mapped through the chart's transform to view
        // pixels, so the chart maps them back to the same room point.
        float[] point = {x, y};
        chart.getTransform().mapPoints(point);
        // The same uptime serves as down time and event time, which is enough for single touch
        // events.
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point[0], point[1], 0));
    }
}
