/*
 * Builds a brush-picking dialog with one clickable item per entry in COLORS and per entry in
 * SIZES. The items matching the constructor's colour and size start out highlighted. Each click
 * moves the single highlight in its row and updates the color or size field. OK passes the current
 * pair to the listener and dismisses. The listener is dereferenced directly on OK, so setListener
 * is needed before the dialog can be confirmed.
 */
package com.fenritro.games.kr.client.dialog.selectbrush;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;

import unnamed.BaseDialog;

/**
 * The painter's brush: a colour and a size, picked from fixed sets; OK hands them to the listener.
 */
public class SelectBrushDialog extends BaseDialog {
    /**
     * Opaque ARGB ints; each one becomes a swatch's background colour.
     */
    public static final int[] COLORS = {0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFF6D4C41, 0xFF9E9E9E};
    /**
     * Shown truncated to int, so 3.0F is labelled "3".
     */
    public static final float[] SIZES = {3.0F, 6.0F, 12.0F, 20.0F};

    /** Gets the chosen brush. */
    public interface OnBrushSelectedListener {
        void onBrushSelected(int color, float size);
    }

    public OnBrushSelectedListener listener;
    public int color;
    public float size;
    /**
     * The currently highlighted items, kept so the next choice can clear them.
     */
    public View selectedColorView;
    public View selectedSizeView;

    public SelectBrushDialog(Context context, int color, float size) {
        super(context);
        // Starting values are kept even when they are in neither set. Then nothing is highlighted,
        // and OK returns them unchanged unless the player picks.
        this.color = color;
        this.size = size;
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup colors = findViewById(R.id.kr_selectBrushDialog_colors);
        for (final int itemColor : COLORS) {
            View item = inflater.inflate(R.layout.kr_select_brush_color_item, colors, false);
            item.findViewById(R.id.kr_selectBrushDialog_color).setBackgroundColor(itemColor);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectColor(view, itemColor);
                }
            });
            colors.addView(item);
            // Exact int match; a colour with a different alpha matches no swatch.
            if (itemColor == color) {
                selectColor(item, itemColor);
            }
        }
        ViewGroup sizes = findViewById(R.id.kr_selectBrushDialog_sizes);
        for (final float itemSize : SIZES) {
            // Sizes are labelled the same way: 12.0F shows as "12".
            View item = inflater.inflate(R.layout.kr_select_brush_size_item, sizes, false);
            ((TextView) item.findViewById(R.id.kr_selectBrushDialog_size)).setText(String.valueOf((int) itemSize));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectSize(view, itemSize);
                }
            });
            sizes.addView(item);
            // Exact float equality. 6.0F highlights the second item, while 5.9F highlights none.
            if (itemSize == size) {
                selectSize(item, itemSize);
            }
        }
        findViewById(R.id.kr_selectBrushDialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectBrushDialog.this.listener.onBrushSelected(SelectBrushDialog.this.color, SelectBrushDialog.this.size);
                dismiss();
            }
        });
    }

    /**
     * Only constructs the dialog; the caller still has to set the listener.
     */
    public static SelectBrushDialog create(KrActivity activity, int color, float size) {
        return new SelectBrushDialog(activity, color, size);
    }

    public void setListener(OnBrushSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps at most one colour item selected by clearing the previous one first. The stored color
     * is whatever was clicked last.
     */
    public void selectColor(View view, int color) {
        if (this.selectedColorView != null) {
            this.selectedColorView.setSelected(false);
        }
        view.setSelected(true);
        this.selectedColorView = view;
        this.color = color;
    }

    /**
     * The same single-selection rule for the size row.
     */
    public void selectSize(View view, float size) {
        if (this.selectedSizeView != null) {
            this.selectedSizeView.setSelected(false);
        }
        view.setSelected(true);
        this.selectedSizeView = view;
        this.size = size;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_select_brush_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_selectBrushDialog_title);
    }
}
