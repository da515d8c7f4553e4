package com.fenritro.games.kr.client.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.view.horizontalscroll.ObservableHorizontalScrollView;

import unnamed.BaseDialog;

/**
 * A player's profile (filled by TaskRunnable kind 26). The awards scroll sideways; the arrows at
 * either end show while there are more awards that way.
 */
public class PlayerInfoDialog extends BaseDialog implements ObservableHorizontalScrollView.ScrollListener {
    public ViewGroup awardsContainer;
    public View leftArrow;
    public View rightArrow;

    public PlayerInfoDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_player_info_dialog_content;
    }

    /** Replaced by the player's name once the profile is there. */
    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_playerInfo_title);
    }

    @Override
    public void onScrollChanged(ObservableHorizontalScrollView view) {
        this.leftArrow.setVisibility(view.canScrollHorizontally(-1) ? View.VISIBLE : View.INVISIBLE);
        this.rightArrow.setVisibility(view.canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
