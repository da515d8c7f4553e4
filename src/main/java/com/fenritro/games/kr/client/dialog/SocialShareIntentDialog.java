package com.fenritro.games.kr.client.dialog;

import android.content.Context;

import com.fenritro.games.kr.client.R;

import unnamed.BaseDialog;
import unnamed.DialogClickAction;
import unnamed.ShareType;

/**
 * Invites the player to share the game; the share button (DialogClickAction) sends the share text,
 * with the picture assets/share/social.png for DEFAULT_TEXT_AND_IMAGE, through the system chooser.
 */
public class SocialShareIntentDialog extends BaseDialog {
    public final ShareType shareType;

    public SocialShareIntentDialog(Context context, ShareType shareType) {
        super(context);
        this.shareType = shareType;
        findViewById(R.id.kr_socialDialog_share).setOnClickListener(new DialogClickAction(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_social_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_socialDialog_title);
    }
}
