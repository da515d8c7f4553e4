/*
 * Builds the settings dialog's three pages into one container and switches between them by
 * visibility. It asks the server for the player's own profile, then fills the main form from the
 * reply. The reply comes through onLoaded or onError off the UI thread, so both hand their work to
 * the UI thread. The account page's email line is refreshed from InfoPlayer each time that tab is
 * shown. The load and link buttons each open their own dialog.
 */
package com.fenritro.games.kr.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.view.settings.MainSettingsView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.CallContext;
import unnamed.DispatchTask;
import unnamed.GoodsItem;
import unnamed.InfoPlayer;
import unnamed.LoadCallback;
import unnamed.PlayerProfile;
import unnamed.ServerCommand;
import unnamed.SettingsCallback;

/**
 * Settings, opened from the main menu, with three tabs: main (the profile form, filled once the
 * own profile has loaded), account (load or link an account) and system (language).
 */
public class SettingsDialog extends BaseDialog implements SettingsCallback, LoadCallback, View.OnClickListener {
    /**
     * Kept for runOnUiThread in the server callbacks and as the parent of the account dialogs.
     */
    public final Activity activity;

    public View mainTab;
    public View accountTab;
    public View systemTab;

    public MainSettingsView mainView;
    public View accountView;
    public View systemView;

    public TextView accountEmail;
    public View loadAccountButton;
    public View wireAccountButton;

    public SettingsDialog(Activity activity) {
        super(activity);
        this.activity = activity;

        ViewGroup container = findViewById(R.id.kr_settings_container);
        // Pages are inflated with attachToRoot false and then added by hand. The cast needs the
        // main layout's root to be a MainSettingsView.
        this.mainView = (MainSettingsView) this.inflater.inflate(R.layout.kr_settings_main_view_inflate, container, false);
        this.accountView = this.inflater.inflate(R.layout.kr_settings_account_view_inflate, container, false);
        this.systemView = this.inflater.inflate(R.layout.kr_settings_system_view_inflate, container, false);
        // All three pages stay in the container for the dialog's life; showTab only hides or shows
        // them.
        container.addView(this.mainView);
        container.addView(this.accountView);
        container.addView(this.systemView);
        // Hands the form this dialog as its callback, so form events come back here.
        this.mainView.setMainSettingsCallback(this);

        this.accountEmail = findViewById(R.id.kr_settings_account_email);
        this.loadAccountButton = findViewById(R.id.kr_settings_account_load);
        this.wireAccountButton = findViewById(R.id.kr_settings_account_wire);
        // The buttons and the tabs share this one listener; onClick tells them apart by reference.
        this.loadAccountButton.setOnClickListener(this);
        this.wireAccountButton.setOnClickListener(this);

        this.mainTab = findViewById(R.id.kr_settings_tab_main);
        this.accountTab = findViewById(R.id.kr_settings_tab_account);
        this.systemTab = findViewById(R.id.kr_settings_tab_system);
        this.mainTab.setOnClickListener(this);
        this.accountTab.setOnClickListener(this);
        this.systemTab.setOnClickListener(this);
        // Must run after all six tab and page fields are set, because showTab reads every one of
        // them.
        showTab(this.mainTab);

        // The form is filled from the own profile (get_profile *).
        KrApplication.getInstance().send(new ServerCommand(1, this, null));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_settings_dialog_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_settings_title);
    }

    /** Shows the page of the tab and marks the tab selected. */
    public void showTab(View tab) {
        // Uses reference comparison. For accountTab, only that tab is selected and only
        // accountView is VISIBLE; the other two pages are GONE. A view that is none of the tabs
        // deselects every tab and hides every page.
        this.mainTab.setSelected(tab == this.mainTab);
        this.accountTab.setSelected(tab == this.accountTab);
        this.systemTab.setSelected(tab == this.systemTab);
        this.mainView.setVisibility(tab == this.mainTab ? View.VISIBLE : View.GONE);
        this.accountView.setVisibility(tab == this.accountTab ? View.VISIBLE : View.GONE);
        this.systemView.setVisibility(tab == this.systemTab ? View.VISIBLE : View.GONE);
        if (tab == this.accountTab) {
            // The email of a loaded or linked account is kept in InfoPlayer.extra.
            String email = InfoPlayer.getInstance().extra;
            // The email is read again on each switch to this tab, so a link made meanwhile shows.
            // Null or "" gives the not-linked text; otherwise the email fills the linked format.
            this.accountEmail.setText(email == null || email.isEmpty()
                    ? this.context.getString(R.string.kr_settings_account_notLinked)
                    : this.context.getString(R.string.kr_settings_account_linked, email));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.loadAccountButton) {
            ArrayList<Dialog> dialogs = new ArrayList<>();
            dialogs.add(this);
            new LoadAccountDialog(this.activity, dialogs).show();
        } else if (v == this.wireAccountButton) {
            new WireAccountDialog(this.activity).show();
        } else {
            // Any view other than the two account buttons is taken as a tab.
            showTab(v);
        }
    }

    /** The own profile arrived (on the connection's thread). */
    @Override
    public void onLoaded(final PlayerProfile profile) {
        // Form views may only be touched on the UI thread, so filling is posted there.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<GoodsItem> owned = ownedGoods(profile);
                // The same owned-goods list is passed as both goods arguments.
                mainView.initializeView(profile, MainSettingsView.SETTINGS_MODE, owned, owned);
            }
        });
    }

    /** The goods of the profile, as the form's goods lists. */
    public static List<GoodsItem> ownedGoods(PlayerProfile profile) {
        // Makes one GoodsItem per goods name, in profile order, with only name set. An empty goods
        // list gives an empty result.
        List<GoodsItem> owned = new ArrayList<>();
        for (String name : profile.goods) {
            GoodsItem item = new GoodsItem();
            item.name = name;
            owned.add(item);
        }
        return owned;
    }

    @Override
    public void onError() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the form stays unfilled and only the message is shown.
                AlertDialog.showMessage(activity, activity.getString(R.string.kr_settings_main_loadError));
            }
        });
    }

    /** The form was saved: the toast tells it (DispatchTask kind 14). */
    @Override
    public void onSaved() {
        // View.post queues the task on the UI thread's queue, so this works from any calling
        // thread.
        this.mainView.post(new DispatchTask(new CallContext(this), 14));
    }
}
