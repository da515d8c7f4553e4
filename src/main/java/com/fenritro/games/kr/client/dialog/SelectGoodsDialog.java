package com.fenritro.games.kr.client.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.data.user.UserEntity.Gender;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AvatarItem;
import unnamed.BaseDialog;
import unnamed.BrushItem;
import unnamed.CoinPackItem;
import unnamed.DialogCallback;
import unnamed.DispatchTask;
import unnamed.DispatchingClickListener;
import unnamed.GoodsCallback;
import unnamed.GoodsItem;
import unnamed.GoodsRequestHandler;
import unnamed.ImageLoader;

/**
 * Picks an avatar (stock avatars of a gender and avatar goods) or a brush (brush goods) for the
 * settings form. The goods come from a get_goods request sent when the dialog opens; the table is
 * filled again when they arrive (DispatchTask kind 11). Only goods the player owns, or that cost
 * nothing, are offered. The pick goes to selectListener and closes the dialog.
 */
public class SelectGoodsDialog extends BaseDialog implements GoodsCallback, View.OnClickListener {
    /** Drawable names of the stock avatars; first-login mode picks among the first ten. */
    public static final String[] maleAvatars = {
            "kr_ava_m0", "kr_ava_m1", "kr_ava_m2", "kr_ava_m3", "kr_ava_m4",
            "kr_ava_m5", "kr_ava_m6", "kr_ava_m7", "kr_ava_m8", "kr_ava_m9"};
    public static final String[] femaleAvatars = {
            "kr_ava_f0", "kr_ava_f1", "kr_ava_f2", "kr_ava_f3", "kr_ava_f4",
            "kr_ava_f5", "kr_ava_f6", "kr_ava_f7", "kr_ava_f8", "kr_ava_f9"};

    public DialogCallback selectListener;

    public TableLayout goodsTable;
    /** Set in avatar mode: the loaded goods fill the table with avatars. */
    public GoodsCallback avatarsListener;
    /** Set in brush mode: the loaded goods fill the table with brushes. */
    public GoodsCallback brushesListener;

    /** The gender whose avatars are offered (FEMALE, else male ones). */
    public Gender gender;
    /** The goods the player owns. */
    public List<GoodsItem> ownedGoods;
    public ArrayList<AvatarItem> avatarGoods = new ArrayList<>();
    public ArrayList<BrushItem> brushGoods = new ArrayList<>();

    /** Avatar mode. */
    public SelectGoodsDialog(Context context, Gender gender, int level, List<GoodsItem> ownedGoods) {
        super(context);
        this.gender = gender;
        this.avatarsListener = this;
        initialize(R.string.kr_selectGoodsDialog_avatarTitle, ownedGoods);
    }

    /** Brush mode. */
    public SelectGoodsDialog(Context context, int level, List<GoodsItem> ownedGoods) {
        super(context);
        this.brushesListener = this;
        initialize(R.string.kr_selectGoodsDialog_brushTitle, ownedGoods);
    }

    private void initialize(int titleRes, List<GoodsItem> ownedGoods) {
        this.ownedGoods = ownedGoods;
        setTitle(titleRes);
        this.goodsTable = findViewById(R.id.kr_selectGoodsDialog_table);
        // The stock avatars show at once; the goods follow when the reply arrives.
        new DispatchTask(this, 11).run();
        KrApplication.getInstance().send(new GoodsRequestHandler(this, 0));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_select_dialog;
    }

    @Override
    public String getTitleText() {
        return getContext().getString(R.string.kr_selectGoodsDialog_avatarTitle);
    }

    public static String getRandomMaleAvatarUrl() {
        return "local://" + maleAvatars[new Random().nextInt(maleAvatars.length)];
    }

    public static String getRandomFemaleAvatarUrl() {
        return "local://" + femaleAvatars[new Random().nextInt(femaleAvatars.length)];
    }

    /** Called on the connection's thread with the get_goods reply. */
    @Override
    public void onGoodsLoaded(ArrayList<AvatarItem> avatars, ArrayList<BrushItem> brushes, ArrayList<CoinPackItem> packs) {
        this.avatarGoods = avatars;
        this.brushGoods = brushes;
        new Handler(Looper.getMainLooper()).post(new DispatchTask(this, 11));
    }

    /** Avatar cells: the stock avatars of the gender, then its avatar goods on offer. */
    public ArrayList buildAvatars() {
        ArrayList<View> cells = new ArrayList<>();
        Gender avatarGender = this.gender == Gender.FEMALE ? Gender.FEMALE : Gender.MALE;
        String[] stock = avatarGender == Gender.FEMALE ? femaleAvatars : maleAvatars;
        for (String name : stock) {
            ImageView cell = newCell();
            ImageLoader.load(this.context, cell, "local://" + name, -1, -1);
            cell.setOnClickListener(new DispatchingClickListener(2, this, name));
            cells.add(cell);
        }
        for (AvatarItem item : this.avatarGoods) {
            if (item.gender == avatarGender && isOnOffer(item)) {
                cells.add(newGoodsCell(item, avatarGender == Gender.FEMALE ? R.drawable.kr_ava_f10 : R.drawable.kr_ava_m10));
            }
        }
        return cells;
    }

    /** Brush cells: the brush goods on offer. */
    public ArrayList buildBrushes() {
        ArrayList<View> cells = new ArrayList<>();
        for (BrushItem item : this.brushGoods) {
            if (isOnOffer(item)) {
                cells.add(newGoodsCell(item, R.drawable.kr_brush_default));
            }
        }
        return cells;
    }

    public boolean isOnOffer(GoodsItem item) {
        if (item.cost == 0) {
            return true;
        }
        for (GoodsItem owned : this.ownedGoods) {
            if (item.name.equals(owned.name)) {
                return true;
            }
        }
        return false;
    }

    private ImageView newCell() {
        return (ImageView) this.inflater.inflate(R.layout.kr_select_local_avatar_item, null);
    }

    private ImageView newGoodsCell(GoodsItem item, int placeholderRes) {
        ImageView cell = newCell();
        ImageLoader.load(this.context, cell, "goods://" + item.name, placeholderRes, placeholderRes);
        cell.setTag(item.name);
        cell.setOnClickListener(this);
        return cell;
    }

    /** A goods cell was picked. */
    @Override
    public void onClick(View v) {
        if (this.selectListener != null) {
            this.selectListener.onGoodsSelected("goods://" + v.getTag());
        }
        dismiss();
    }
}
