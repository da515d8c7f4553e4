package com.fenritro.games.kr.client.util;

import android.content.Context;
import android.view.View;

import unnamed.Analytics;

/**
 * A dialog button's click: the button's tracking name is logged, then the button's one action runs.
 */
public abstract class TrackedDialogOnClickListener implements View.OnClickListener {
    public final String name;

    public TrackedDialogOnClickListener(String name) {
        this.name = name;
    }

    public TrackedDialogOnClickListener(Context context, String name) {
        this(name);
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent("Button", "Click", this.name);
        performButtonLogic();
    }

    public abstract void performButtonLogic();
}
