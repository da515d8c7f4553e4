package unnamed;

import com.fenritro.games.kr.client.view.chart.ChartView;

import java.io.IOException;

/**
 * A drawing item of the round, applied to the canvas by its ChartMaker. Codes: 0 polygon
 * ({@code <n> <x1> <y1> ... <xn> <yn>}, room-canvas pixels), 1 clear_all, 2 undo_line, 3 set_weight
 * ({@code <float>}), 17 set_color ({@code <int>}, ARGB). pointCount is the number of points.
 */
public final class ChartCommand {
    public final int code;
    public ChartView view;
    public long pointCount;
    public float[] points;
    public int color;
    public float weight;

    public ChartCommand(int code) {
        this.code = code;
    }

    /** Reads the rest of the item's line. */
    public void read(LineReader reader) throws IOException {
        switch (this.code) {
            case 0:
                int count = reader.readInt();
                this.points = new float[count * 2];
                for (int i = 0; i < this.points.length; i++) {
                    this.points[i] = Float.parseFloat(reader.readToken());
                }
                this.pointCount = count;
                break;
            case 3:
                this.weight = Float.parseFloat(reader.readToken());
                break;
            case 17:
                this.color = reader.readInt();
                break;
        }
        reader.skipLine();
    }

    /** Applies the item to the maker's strokes; runs on the UI thread. */
    public void execute(ChartMaker maker) {
        switch (this.code) {
            case 0:
                maker.addPolygon(this.points);
                break;
            case 1:
                maker.paths.clear();
                break;
            case 2:
                UndoablePath last = maker.paths.peekLast();
                // A path with nothing left to undo is dropped.
                if (last != null && last.undo()) {
                    maker.paths.removeLast();
                }
                break;
            case 3:
                maker.weight = this.weight;
                break;
            case 17:
                maker.color = this.color;
                break;
        }
    }
}
