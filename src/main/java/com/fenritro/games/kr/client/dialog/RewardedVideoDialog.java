package com.fenritro.games.kr.client.dialog;

import android.app.Activity;

import com.fenritro.games.kr.client.R;

import unnamed.BaseDialog;
import unnamed.DialogClickAction;

/**
 * Offers a video for a reward. Watch (DialogClickAction case 0) records the time in the private
 * file rewarded_video_flag, closes the offer and runs the reward callback given by the opener.
 */
public final class RewardedVideoDialog extends BaseDialog {
    public final Activity activity;
    public final Runnable rewardCallback;

    public RewardedVideoDialog(Activity activity, Runnable rewardCallback) {
        super(activity);
        this.activity = activity;
        this.rewardCallback = rewardCallback;
        findViewById(R.id.kr_rewardedVideoDialog_watch).setOnClickListener(new DialogClickAction(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_rewarded_video_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_rewardedVideoDialog_title);
    }
}
