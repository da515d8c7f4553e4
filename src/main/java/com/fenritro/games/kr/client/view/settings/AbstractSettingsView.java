package com.fenritro.games.kr.client.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * A settings page: its constructors inflate the subclass's content layout into the view, so the
 * subclass can look its views up right after super().
 */
public abstract class AbstractSettingsView extends LinearLayout {

    public AbstractSettingsView(Context context) {
        super(context);
        inflateContent();
    }

    public AbstractSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateContent();
    }

    private void inflateContent() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(getContentLayout(), this, true);
    }

    protected abstract int getContentLayout();
}
