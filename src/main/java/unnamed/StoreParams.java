package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.activity.MainMenuActivity;

import java.util.ArrayList;

/**
 * Opens the store: the constructor asks the server for the goods on sale (get_goods) and for the
 * player's own profile (get_profile *: money and goods owned); when both have come, DispatchTask
 * case 18 builds the StoreDialog from these fields on the UI thread. The two replies come in the
 * order they were queued, so the profile is the last.
 */
public final class StoreParams implements GoodsCallback, LoadCallback {
    public final Activity context;
    /** Avatars and brushes on sale, bought with the game's money. */
    public ArrayList<GoodsItem> goods = new ArrayList<>();
    /** Packs of coins. */
    public ArrayList<CoinPackItem> packs = new ArrayList<>();
    /** Whether a video can be offered for free coins (an ad is ready). */
    public boolean offers;
    /** Told when the store closes: the main menu forgets it as its current dialog. */
    public DialogInterface.OnDismissListener listener;
    /** The player's own profile: money and the goods owned. */
    public PlayerProfile profile;
    /** The tab the store opens on (0 goods, 1 coins, 2 free coins). */
    public int tab;

    public StoreParams(Activity activity) {
        this.context = activity;
        this.offers = InterstitialAdGroup.INSTANCE.isReady();
        if (activity instanceof MainMenuActivity) {
            this.listener = new DismissListener(activity, 0);
        }
        KrApplication.getInstance().send(new GoodsRequestHandler(this, 0));
        KrApplication.getInstance().send(new ServerCommand(1, this, null));
    }

    @Override
    public void onGoodsLoaded(ArrayList<AvatarItem> avatars, ArrayList<BrushItem> brushes, ArrayList<CoinPackItem> packs) {
        this.goods.addAll(avatars);
        this.goods.addAll(brushes);
        this.packs = packs;
    }

    @Override
    public void onLoaded(PlayerProfile profile) {
        this.profile = profile;
        this.context.runOnUiThread(new DispatchTask(this, 18));
    }

    @Override
    public void onError() {
        // Without the player's money the store cannot sell: it does not open.
    }
}
