package com.fenritro.games.kr.client.dialog;

import android.app.Activity;
import android.content.Intent;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.view.settings.MainSettingsView;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.BaseRequest;
import unnamed.GoodsItem;
import unnamed.LoadCallback;
import unnamed.PlayerProfile;
import unnamed.ServerCommand;
import unnamed.SettingsCallback;

/**
 * First login: the profile form in MainSettingsView.FIRST_LOGIN_MODE (the save button reads Play,
 * a gender pick offers a nickname and a random stock avatar). Play saves the profile and starts a
 * game. The main menu opens it through {@link #showIfNoNickname} while the player has no nickname.
 */
public class FirstLoginDialog extends BaseDialog implements SettingsCallback {
    public final Activity activity;
    public MainSettingsView mainView;

    public FirstLoginDialog(Activity activity, PlayerProfile profile) {
        super(activity);
        this.activity = activity;
        this.mainView = findViewById(R.id.kr_firstLoginDialog_settings);
        List<GoodsItem> owned = SettingsDialog.ownedGoods(profile);
        this.mainView.initializeView(profile, MainSettingsView.FIRST_LOGIN_MODE, owned, owned);
        this.mainView.setMainSettingsCallback(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_first_login_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_firstLoginDialog_title);
    }

    /** Play: the profile is saved, the game starts. */
    @Override
    public void onSaved() {
        dismiss();
        this.activity.startActivity(new Intent(this.activity, KrActivity.class));
    }

    /** Loads the own profile and opens the dialog if it has no nickname yet. */
    public static void showIfNoNickname(Activity activity) {
        new NicknameCheck(activity);
    }

    /** The own profile request behind showIfNoNickname. */
    public static final class NicknameCheck extends BaseRequest implements LoadCallback {
        public final Activity activity;

        public NicknameCheck(Activity activity) {
            super(activity);
            this.activity = activity;
            execute(new ServerCommand(1, this, null));
        }

        @Override
        public void onLoaded(final PlayerProfile profile) {
            if (profile.nick != null && !profile.nick.trim().isEmpty()) {
                return;
            }
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        new FirstLoginDialog(activity, profile).show();
                    }
                }
            });
        }

        @Override
        public void onError() {
        }
    }
}
