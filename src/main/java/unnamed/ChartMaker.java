package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.fenritro.games.kr.client.view.chart.ChartView;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The canvas's model: the strokes (UndoablePath, in room-canvas pixels) and the painter's current
 * colour and weight. Drawing items come from the connection's thread into commandQueue and are
 * applied on the UI thread; pendingPoints counts the points still waiting.
 */
public final class ChartMaker {
    public final ChartView view;
    public final AtomicLong pendingPoints = new AtomicLong();
    public final ConcurrentLinkedQueue<ChartCommand> commandQueue = new ConcurrentLinkedQueue<>();
    public final LinkedList<UndoablePath> paths = new LinkedList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int color = Color.BLACK;
    public float weight = 6.0F;

    public ChartMaker(ChartView view) {
        this.view = view;
    }

    /** Has the queued items applied on the UI thread; callable from any thread. */
    public void processQueue() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                ChartCommand command;
                while ((command = ChartMaker.this.commandQueue.poll()) != null) {
                    command.execute(ChartMaker.this);
                    ChartMaker.this.pendingPoints.addAndGet(-command.pointCount);
                }
                ChartMaker.this.view.invalidate();
            }
        });
    }

    /**
     * Adds a stroke through the points (x, y pairs) in the current colour and weight. It continues
     * the last stroke when that ends where this one starts with the same colour and weight.
     */
    public void addPolygon(float[] points) {
        if (points.length < 2) {
            return;
        }
        float x = points[0];
        float y = points[1];
        UndoablePath path = this.paths.peekLast();
        if (path == null || !path.matchesLast(this.weight, x, y, this.color)) {
            path = new UndoablePath();
            path.path = new TrackedPath(x, y);
            path.history = new LinkedList<>();
            path.color = this.color;
            path.weight = this.weight;
            this.paths.add(path);
        }
        for (int i = 0; i + 1 < points.length; i += 2) {
            path.addPoint(points[i], points[i + 1]);
        }
        this.view.onStrokeTo(points[points.length - 2], points[points.length - 1]);
    }
}
