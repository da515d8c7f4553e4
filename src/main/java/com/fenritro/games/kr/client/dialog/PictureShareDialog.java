package com.fenritro.games.kr.client.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.view.chart.ChartView;

import unnamed.BaseDialog;
import unnamed.GameResultData;
import unnamed.MultiTask;

/**
 * Shows the round's finished picture and shares it: the share button builds the share intent off
 * the UI thread (MultiTask case 4), which then starts the share chooser (TaskRunnable case 25).
 */
public class PictureShareDialog extends BaseDialog {
    public final Activity activity;
    public final Bitmap picture;
    public final View shareButton;

    public PictureShareDialog(Activity activity, GameResultData resultData) {
        super(activity);
        this.activity = activity;
        this.picture = render(resultData);
        ((ImageView) findViewById(R.id.kr_pictureShareDialog_picture)).setImageBitmap(this.picture);
        this.shareButton = findViewById(R.id.kr_pictureShareDialog_share);
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }

    /** The strokes on white, in the room canvas's size. */
    public static Bitmap render(GameResultData resultData) {
        Bitmap bitmap = Bitmap.createBitmap(resultData.width, resultData.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        ChartView.drawPaths(canvas, resultData.paths, paint);
        return bitmap;
    }

    public void share() {
        this.shareButton.setEnabled(false);
        // The task recycles the bitmap it is given, so it gets a copy.
        Bitmap copy = this.picture.copy(Bitmap.Config.ARGB_8888, false);
        KrApplication.getInstance().execute(new MultiTask(4, this, getContext().getString(R.string.kr_socialDialog_shareText), copy, false));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_picture_share_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_pictureShareDialog_title);
    }
}
