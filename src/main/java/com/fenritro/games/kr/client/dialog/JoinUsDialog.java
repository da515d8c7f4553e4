/*
 * Dialog with buttons that open the studio's pages on VK, Twitter, YouTube, Facebook and
 * Instagram. The constructor writes a game-open-count setting and then wires the views. Each
 * button's click goes through a TrackedDialogOnClickListener with its own label, whose
 * performButtonLogic opens the target. The dialog itself is the touch listener of every button and
 * scales it on press and release. Instagram is tried in its app first, with a browser URL as
 * fallback.
 */
package com.fenritro.games.kr.client.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.Util;
import com.fenritro.games.kr.client.util.GameSettings;
import com.fenritro.games.kr.client.util.TrackedDialogOnClickListener;
import com.fenritro.games.kr.client.view.ViewUtils;

import unnamed.BaseDialog;

/**
 * Dialog bundle to show app URLs in social networks.
 */
public class JoinUsDialog extends BaseDialog implements View.OnTouchListener {

    private View mVk;
    private View mTwitter;
    private View mYouTube;
    private View mFacebook;
    private View mInstagram;

    public JoinUsDialog(Context context) {
        super(context);
        // Written on each construction of the dialog, before any view is wired.
        GameSettings.getInstance().setGameOpenCountForType(getContext(), 1000000, "1");
        initializeDialogGui();
    }

    private void initializeDialogGui() {
        // The close button only dismisses; it has no tracked listener.
        findViewById(R.id.kr_joinUsDialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mVk = findViewById(R.id.kr_dialog_joinus_vk);
        // Each button gets its own label string; the page is opened in performButtonLogic rather
        // than in onClick.
        mVk.setOnClickListener(new TrackedDialogOnClickListener(context, "JoinUsDialog.VK") {
            @Override
            public void performButtonLogic() {
                Util.openUrl(JoinUsDialog.this.getContext(), "http://vk.com/example_group");
            }
        });
        // The same onTouch handler serves all five buttons, so they share one press animation.
        mVk.setOnTouchListener(this);

        mTwitter = findViewById(R.id.kr_dialog_joinus_twitter);
        mTwitter.setOnClickListener(new TrackedDialogOnClickListener(context, "JoinUsDialog.Twitter") {
            @Override
            public void performButtonLogic() {
                Util.openUrl(JoinUsDialog.this.getContext(), "https://twitter.com/example_studio");
            }
        });
        mTwitter.setOnTouchListener(this);

        mYouTube = findViewById(R.id.kr_dialog_joinus_youtube);
        mYouTube.setOnClickListener(new TrackedDialogOnClickListener(context, "JoinUsDialog.Youtube") {
            @Override
            public void performButtonLogic() {
                Util.openUrl(JoinUsDialog.this.getContext(), "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
            }
        });
        mYouTube.setOnTouchListener(this);

        mFacebook = findViewById(R.id.kr_dialog_joinus_facebook);
        mFacebook.setOnClickListener(new TrackedDialogOnClickListener(context, "JoinUsDialog.Facebook") {
            @Override
            public void performButtonLogic() {
                Util.openUrl(JoinUsDialog.this.getContext(), "http://www.facebook.com/example_page");
            }
        });
        mFacebook.setOnTouchListener(this);

        mInstagram = findViewById(R.id.kr_dialog_joinus_instagram);
        mInstagram.setOnClickListener(new TrackedDialogOnClickListener(context, "JoinUsDialog.Instagram") {
            @Override
            public void performButtonLogic() {
                Uri uri = Uri.parse("http://instagram.com/_u/example_account");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // Restricting the intent to the Instagram package makes startActivity throw
                // ActivityNotFoundException when that app is not installed.
                likeIng.setPackage("com.instagram.android");

                try {
                    JoinUsDialog.this.context.startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    // Fallback when the app is missing: the same address is opened through
                    // Util.openUrl.
                    Util.openUrl(JoinUsDialog.this.getContext(), "http://instagram.com/_u/example_account");
                }
            }
        });
        mInstagram.setOnTouchListener(this);
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_joinUsDialog_title);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Clearing first stops a running animation so quick repeated taps start from a fresh
            // state.
            v.clearAnimation();
            // On press the view is scaled out with 0.9; on release it is scaled back in with the
            // same factor.
            v.startAnimation(ViewUtils.getInstance().createScaleOutAnimation(0.9f));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.clearAnimation();
            v.startAnimation(ViewUtils.getInstance().createScaleInAnimation(0.9f));
        }
        // Returning false leaves the event unconsumed, so the click listener on the same view
        // still fires.
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_join_us_dialog_content;
    }
}
