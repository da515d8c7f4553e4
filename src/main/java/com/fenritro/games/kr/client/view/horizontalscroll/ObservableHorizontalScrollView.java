package com.fenritro.games.kr.client.view.horizontalscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

/**
 * A horizontal scroll view that tells its listeners where it stands: after each scroll, and after
 * each layout (so that what depends on the position is right before the first scroll).
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollListener {
        void onScrollChanged(ObservableHorizontalScrollView view);
    }

    public final ArrayList<ScrollListener> listeners = new ArrayList<>();

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(ScrollListener listener) {
        this.listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        notifyListeners();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        notifyListeners();
    }

    private void notifyListeners() {
        for (ScrollListener listener : this.listeners) {
            listener.onScrollChanged(this);
        }
    }
}
