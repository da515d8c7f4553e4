package com.fenritro.games.kr.client.dialog.store;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.RewardedVideoDialog;
import com.fenritro.games.kr.client.view.MoneyView;

import java.util.ArrayList;

import unnamed.BaseDialog;
import unnamed.CoinPackItem;
import unnamed.DispatchTask;
import unnamed.GoodsItem;
import unnamed.GoodsTable;
import unnamed.InterstitialAdGroup;
import unnamed.LoadCallback;
import unnamed.PlayerProfile;
import unnamed.ResultCallback;
import unnamed.ServerCommand;
import unnamed.UseListener;

/**
 * The store: the player's money and three tabs (0 goods, 1 coin packs, 2 free coins). Goods are
 * bought with buy_goods and, once owned, used with use_goods; the server decides both. After a
 * purchase the player's profile is loaded again, and DispatchTask case 17 shows the tab anew with
 * the new money and goods owned. The results come on the connection's thread.
 */
public final class StoreDialog extends BaseDialog implements ResultCallback, UseListener, LoadCallback {
    public final Activity activity;
    public final ArrayList<GoodsItem> goods;
    public final ArrayList<CoinPackItem> packs;
    public final boolean offers;
    public PlayerProfile profile;
    public int currentSection;
    public final MoneyView moneyView;
    public final TableLayout table;
    public final View[] tabs;

    public StoreDialog(Context context, ArrayList<GoodsItem> goods, ArrayList<CoinPackItem> packs, boolean offers,
                       DialogInterface.OnDismissListener listener, PlayerProfile profile, int tab) {
        super(context);
        this.activity = (Activity) context;
        this.goods = goods;
        this.packs = packs;
        this.offers = offers;
        this.profile = profile;
        this.moneyView = findViewById(R.id.kr_store_money);
        this.table = findViewById(R.id.kr_store_table);
        this.tabs = new View[]{findViewById(R.id.kr_store_tab_goods), findViewById(R.id.kr_store_tab_coins),
                findViewById(R.id.kr_store_tab_freecoins)};
        for (int i = 0; i < this.tabs.length; i++) {
            final int section = i;
            this.tabs[i].setOnClickListener(v -> showSection(section));
        }
        if (listener != null) {
            setOnDismissListener(listener);
        }
        // The main menu keeps its open store, so that set_money notices reach it.
        if (context instanceof MainMenuActivity) {
            ((MainMenuActivity) context).currentDialog = this;
        }
        showSection(tab);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_dialog_store_content;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_store_title);
    }

    public void openTab(int tab) {
        showSection(tab);
    }

    public void setMoney(int money) {
        this.profile.money = money;
        this.moneyView.setMoney(money);
    }

    /** Fills the table with the items of the section and marks its tab. */
    public void showSection(int section) {
        this.currentSection = section;
        this.moneyView.setMoney((int) this.profile.money);
        for (int i = 0; i < this.tabs.length; i++) {
            this.tabs[i].setSelected(i == section);
        }
        ArrayList<View> items = new ArrayList<>();
        int columns = 1;
        if (section == 0) {
            columns = 3;
            for (GoodsItem item : this.goods) {
                items.add(goodsItemView(item));
            }
        } else if (section == 1) {
            for (CoinPackItem pack : this.packs) {
                items.add(packItemView(pack));
            }
        } else if (this.offers) {
            View offer = this.inflater.inflate(R.layout.kr_dialog_store_freecoins_item, null);
            offer.findViewById(R.id.kr_storeItem_button).setOnClickListener(v -> offerVideo());
            items.add(offer);
        } else {
            TextView none = new TextView(getContext());
            none.setText(R.string.kr_store_noOffers);
            items.add(none);
        }
        this.table.removeAllViews();
        GoodsTable.fillTable(getContext(), this.table, items, columns);
    }

    private View goodsItemView(GoodsItem item) {
        View view = this.inflater.inflate(R.layout.kr_dialog_store_item, null);
        ((TextView) view.findViewById(R.id.kr_storeItem_name)).setText(item.name);
        ((TextView) view.findViewById(R.id.kr_storeItem_cost)).setText(String.valueOf(item.cost));
        TextView oldCost = view.findViewById(R.id.kr_storeItem_oldCost);
        // The old cost shows only for goods on sale below it.
        oldCost.setText(String.valueOf(item.oldCost));
        oldCost.setVisibility(item.oldCost > item.cost ? View.VISIBLE : View.GONE);
        TextView button = view.findViewById(R.id.kr_storeItem_button);
        // Unique goods are bought once, then used.
        if (item.unique && this.profile.goods.contains(item.name)) {
            button.setText(R.string.kr_store_use);
            button.setOnClickListener(v -> KrApplication.getInstance().send(new ServerCommand(3, item.name, this)));
        } else {
            button.setText(R.string.kr_store_buy);
            button.setOnClickListener(v -> buy(item.name, item.cost));
        }
        return view;
    }

    private View packItemView(CoinPackItem pack) {
        View view = this.inflater.inflate(R.layout.kr_dialog_store_coins_item, null);
        ((TextView) view.findViewById(R.id.kr_storeItem_name)).setText(pack.name);
        ((TextView) view.findViewById(R.id.kr_storeItem_cost)).setText(String.valueOf(pack.cost));
        view.findViewById(R.id.kr_storeItem_button).setOnClickListener(v -> buy(pack.name, pack.cost));
        return view;
    }

    /** Too little money opens the no-money dialog, which leads to the coins tab. */
    private void buy(String name, int cost) {
        if (this.profile.money < cost) {
            NoMoneyDialog noMoneyDialog = new NoMoneyDialog(this.activity);
            noMoneyDialog.storeDialog = this;
            noMoneyDialog.show();
            return;
        }
        KrApplication.getInstance().send(new ServerCommand(0, name, this));
    }

    private void offerVideo() {
        new RewardedVideoDialog(this.activity, () -> InterstitialAdGroup.INSTANCE.showInterstitial(null)).show();
    }

    /** buy_goods: on "ok" the profile is loaded again; a refusal shows the server's message. */
    @Override
    public void onResult(int code, String message) {
        if (code == 0) {
            KrApplication.getInstance().send(new ServerCommand(1, this, null));
        } else {
            this.activity.runOnUiThread(() -> AlertDialog.showMessage(this.activity, message));
        }
    }

    /** use_goods: the server now shows the goods as the player's own. */
    @Override
    public void onUseResult(int code, String message, String goodsId) {
        if (code == 0) {
            this.activity.runOnUiThread(() -> Toast.makeText(this.activity, R.string.kr_store_used, Toast.LENGTH_SHORT).show());
        } else {
            this.activity.runOnUiThread(() -> AlertDialog.showMessage(this.activity, message));
        }
    }

    @Override
    public void onLoaded(PlayerProfile profile) {
        this.profile = profile;
        this.activity.runOnUiThread(new DispatchTask(this, 17));
    }

    @Override
    public void onError() {
        // The money shown stays as it was until the store opens again.
    }
}
