/*
 * Tab views are registered with the layout of their page in layoutByTab, which, with container, is
 * the state the page switch works on. Each tab click goes through onClick, and the constructor
 * calls onClick itself, so the first page opens the same way a tap opens one.
 */
package com.fenritro.games.kr.client.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenritro.games.kr.client.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseDialog;
import unnamed.TaskRunnable;

/**
 * The rules in four tabs (game, drawing, guessing, awards); a tab button shows its page in the
 * container (TaskRunnable kind 17). The first tab shows on opening.
 */
public class HelpDialog extends BaseDialog implements View.OnClickListener {
    public final ViewGroup container;
    /**
     * Keyed by the tab view object itself, the same object onClick receives, so a lookup finds the
     * page only for a view passed to addTab.
     */
    public final Map<View, Integer> layoutByTab = new HashMap<>();

    public HelpDialog(Context context) {
        super(context);
        // Looked up before any tab is added or clicked, since the first page is shown in this
        // container during the constructor.
        this.container = findViewById(R.id.kr_helpDialog_container);
        addTab(R.id.kr_helpDialog_tab_main, R.layout.kr_help_main_content);
        addTab(R.id.kr_helpDialog_tab_draw, R.layout.kr_help_draw_content);
        addTab(R.id.kr_helpDialog_tab_guess, R.layout.kr_help_guess_content);
        addTab(R.id.kr_helpDialog_tab_awards, R.layout.kr_help_awards_content);
        // Must come after the four addTab calls: only then is the main tab in layoutByTab and
        // wired to this listener.
        onClick(findViewById(R.id.kr_helpDialog_tab_main));
    }

    /**
     * Wires the tab to this dialog's onClick and records the page layout it opens; adding the same
     * tab again replaces its layout.
     */
    private void addTab(int tabId, int layoutId) {
        View tab = findViewById(tabId);
        tab.setOnClickListener(this);
        this.layoutByTab.put(tab, layoutId);
    }

    @Override
    public void onClick(View tab) {
        // run is called directly, not on a new thread, so the page changes on the calling thread
        // before onClick returns.
        new TaskRunnable(17, this, tab).run();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_help_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_helpDialog_title);
    }
}
