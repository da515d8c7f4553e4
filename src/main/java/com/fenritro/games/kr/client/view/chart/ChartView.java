package com.fenritro.games.kr.client.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;

import java.util.LinkedList;
import java.util.List;

import unnamed.ChartMaker;
import unnamed.TaskRunnable;
import unnamed.TrackedPath;
import unnamed.UndoablePath;
import unnamed.UpstreamCommand;

/**
 * The round's canvas. It shows the strokes of its ChartMaker, given in the room's canvas size
 * (real width and height) and scaled to fit the view, and only there. Unlocked (the player is the
 * painter), a finger draws with the chosen brush colour and size; each finished stroke is sent to
 * the server as a polygon, after set_color / set_weight when the brush changed.
 */
public class ChartView extends View {
    public final ChartMaker maker = new ChartMaker(this);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BrushView brushView;
    public int realWidth = 1;
    public int realHeight = 1;
    public int paintColor = Color.BLACK;
    public float paintSize = 6.0F;
    public boolean locked = true;
    // The brush last told to the server; a stroke in another brush sends it first.
    public int sentColor = Color.BLACK;
    public float sentSize = 6.0F;
    public UndoablePath stroke;
    public StringBuilder strokePoints;
    public int strokePointCount;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public ChartMaker getMaker() {
        return this.maker;
    }

    public LinkedList<UndoablePath> getPaths() {
        return this.maker.paths;
    }

    public int getRealWidth() {
        return this.realWidth;
    }

    public int getRealHeight() {
        return this.realHeight;
    }

    public void setRealSize(int width, int height) {
        this.realWidth = Math.max(width, 1);
        this.realHeight = Math.max(height, 1);
        invalidate();
    }

    /** Room canvas to view: one scale for both axes, so the whole room canvas fits. */
    public Matrix getTransform() {
        float scale = Math.min(getWidth() / (float) this.realWidth, getHeight() / (float) this.realHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return matrix;
    }

    public int getPaintColor() {
        return this.paintColor;
    }

    public float getPaintSize() {
        return this.paintSize;
    }

    public void setPaint(int color, float size) {
        this.paintColor = color;
        this.paintSize = size;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** The remote painter's brush reached (x, y) in room pixels: the brush marker follows. */
    public void onStrokeTo(float x, float y) {
        BrushView brush = this.brushView;
        if (brush != null) {
            float[] point = {x, y};
            getTransform().mapPoints(point);
            point[0] += getLeft() - brush.getWidth() / 2f;
            point[1] += getTop() - brush.getHeight() / 2f;
            brush.post(new TaskRunnable(7, brush, point));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(getTransform());
        // The room's canvas, on the background of the area around it; strokes end at its edge.
        canvas.clipRect(0, 0, this.realWidth, this.realHeight);
        canvas.drawColor(getContext().getColor(R.color.kr_canvas_background));
        drawPaths(canvas, this.maker.paths, this.paint);
        canvas.restore();
    }

    /** Draws strokes in their colour (mode) and width (threshold). */
    public static void drawPaths(Canvas canvas, List<UndoablePath> paths, Paint paint) {
        for (UndoablePath path : paths) {
            synchronized (path) {
                paint.setColor(path.color);
                paint.setStrokeWidth(path.weight);
                for (TrackedPath line : path.history) {
                    canvas.drawPath(line, paint);
                }
                if (path.current != null) {
                    canvas.drawPath(path.current, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.locked) {
            return false;
        }
        Matrix inverse = new Matrix();
        getTransform().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        // A point outside the room's canvas is taken to its edge.
        float x = Math.max(0, Math.min(this.realWidth - 1, Math.round(point[0])));
        float y = Math.max(0, Math.min(this.realHeight - 1, Math.round(point[1])));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.maker.color = this.paintColor;
                this.maker.weight = this.paintSize;
                this.maker.addPolygon(new float[]{x, y});
                this.stroke = this.maker.paths.peekLast();
                this.strokePoints = new StringBuilder();
                this.strokePointCount = 0;
                addStrokePoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.stroke != null && this.stroke.addPoint(x, y)) {
                    addStrokePoint(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.stroke != null) {
                    sendStroke();
                    this.stroke = null;
                }
                break;
        }
        invalidate();
        return true;
    }

    public void addStrokePoint(float x, float y) {
        this.strokePoints.append(' ').append((int) x).append(' ').append((int) y);
        this.strokePointCount++;
    }

    public void sendStroke() {
        KrApplication application = KrApplication.getInstance();
        if (this.paintColor != this.sentColor) {
            application.send(new UpstreamCommand("set_color " + this.paintColor));
            this.sentColor = this.paintColor;
        }
        if (this.paintSize != this.sentSize) {
            application.send(new UpstreamCommand("set_weight " + this.paintSize));
            this.sentSize = this.paintSize;
        }
        application.send(new UpstreamCommand("polygon " + this.strokePointCount + this.strokePoints));
    }
}
