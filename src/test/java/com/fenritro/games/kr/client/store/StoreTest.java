/*
 * Drives the store dialog opened from the main menu against the server player's money and goods,
 * using the Shop helpers to find items by goods name and to check each cell's layout. Tests cover
 * the shown balance and tabs, buying, using owned goods, the no-money dialog, server refusals
 * shown as alert dialogs, and the rewarded video dialog. Several tests change server state after
 * the store has opened, so the client's loaded prices or ownership differ from the server's and
 * the test checks which answer the user sees.
 */
package com.fenritro.games.kr.client.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.AppTest;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.AlertDialog;
import com.fenritro.games.kr.client.dialog.RewardedVideoDialog;
import com.fenritro.games.kr.client.dialog.store.NoMoneyDialog;
import com.fenritro.games.kr.client.dialog.store.StoreDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import krserver.GameServer;
import krserver.StoreHandlers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The store from the main menu: money, tabs, buying and using goods, too little money. */
public class StoreTest extends AppTest {

    @Before
    public void clearLog() {
        // Cleared before each test so log checks, such as the absence of buy_goods, see only this
        // test's requests.
        TestServer.server.log.clear();
    }

    @Test
    public void storeShowsMoneyGoodsAndCoinPacks() {
        ActivityController<MainMenuActivity> controller = Shop.start();
        MainMenuActivity menu = controller.get();
        // Money is set before the store opens, so the balance the store first shows is 120.
        TestServer.player().money = 120;
        StoreDialog store = Shop.openStore(menu);
        assertEquals("120", Shop.money(store));
        // Seven avatars and brushes, three to a row.
        assertEquals(3, store.table.getChildCount());
        assertEquals("100", TestServer.text(Shop.item(store, "avm_pirate"), R.id.kr_storeItem_cost));
        Shop.assertCellsShown(store);
        store.findViewById(R.id.kr_store_tab_coins).performClick();
        // The coins tab is section 1; the goods tab is section 0.
        assertEquals(1, store.currentSection);
        assertEquals("99", TestServer.text(Shop.item(store, "acn_100"), R.id.kr_storeItem_cost));
        Shop.assertCellsShown(store);
        // The main menu keeps the open store: an added-money notice brings the new money to it.
        StoreHandlers.addMoney(TestServer.player(), 180);
        controller.pause().resume();
        TestServer.await(() -> "300".equals(Shop.money(store)));
    }

    @Test
    public void buyTakesTheCostAndTheGoodsAreOwned() {
        MainMenuActivity menu = Shop.start().get();
        GameServer.Player player = TestServer.player();
        player.money = 120;
        StoreDialog store = Shop.openStore(menu);
        Shop.item(store, "avm_pirate").findViewById(R.id.kr_storeItem_button).performClick();
        // The pirate avatar costs 100, so 120 - 100 = 20 is shown and kept on the server.
        TestServer.await(() -> "20".equals(Shop.money(store)));
        assertTrue(player.goods.contains("avm_pirate"));
        assertEquals(20, player.money);
        // Owned now: the item offers to use it.
        assertEquals(menu.getString(R.string.kr_store_use), TestServer.text(Shop.item(store, "avm_pirate"), R.id.kr_storeItem_button));
    }

    @Test
    public void useIsDoneOrRefusedNeverBoth() throws Exception {
        MainMenuActivity menu = Shop.start().get();
        GameServer.Player player = TestServer.player();
        // Both goods are owned on the server before the store opens, so both items offer use.
        StoreHandlers.giveGoods(player, "avm_pirate");
        StoreHandlers.giveGoods(player, "brs_spray");
        StoreDialog store = Shop.openStore(menu);
        Shop.item(store, "avm_pirate").findViewById(R.id.kr_storeItem_button).performClick();
        // One toast marks the successful use; the count is checked again after the refusal below.
        TestServer.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(menu.getString(R.string.kr_store_used), ShadowToast.getTextOfLatestToast());
        assertEquals("goods://avm_pirate", player.profile.get("avatar"));

        // The server no longer has the brush for this player: the refusal shows, no success after it.
        player.goods.remove("brs_spray");
        // The store still offers use, since its goods were loaded before the server-side removal.
        Shop.item(store, "brs_spray").findViewById(R.id.kr_storeItem_button).performClick();
        TestServer.awaitShown(AlertDialog.class);
        assertEquals("You do not have it", TestServer.shownMessage());
        // Time for a second report, which the refusal once was followed by.
        Thread.sleep(300);
        // Idling the main looper runs any task posted in the meantime, so a late success toast
        // would be counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowToast.shownToastCount());
        // The refused brush must not have been set on the server.
        assertFalse(player.profile.containsKey("brush"));
    }

    @Test
    public void tooLittleMoneyOffersTheCoinsTab() {
        MainMenuActivity menu = Shop.start().get();
        TestServer.player().money = 10;
        StoreDialog store = Shop.openStore(menu);
        // With 10 coins the 100-coin avatar opens the no-money dialog at once, without a buy
        // request.
        Shop.item(store, "avm_pirate").findViewById(R.id.kr_storeItem_button).performClick();
        NoMoneyDialog noMoney = TestServer.shown(NoMoneyDialog.class);
        noMoney.findViewById(R.id.kr_noMoneyDialog_close).performClick();
        assertFalse(noMoney.isShowing());
        // Closing it leaves the store on the goods tab.
        assertEquals(0, store.currentSection);

        Shop.item(store, "avm_pirate").findViewById(R.id.kr_storeItem_button).performClick();
        noMoney = TestServer.shown(NoMoneyDialog.class);
        noMoney.findViewById(R.id.kr_noMoneyDialog_buy).performClick();
        assertFalse(noMoney.isShowing());
        // Its buy button switches to the coins tab and selects that tab's button.
        assertEquals(1, store.currentSection);
        assertTrue(store.findViewById(R.id.kr_store_tab_coins).isSelected());
        // No buy_goods request was sent in either attempt.
        assertFalse(TestServer.server.log.stream().anyMatch(l -> l.startsWith("buy_goods")));
    }

    @Test
    public void purchaseRefusedForWantOfMoney() {
        MainMenuActivity menu = Shop.start().get();
        GameServer.Player player = TestServer.player();
        player.money = 120;
        StoreDialog store = Shop.openStore(menu);
        // The money was spent elsewhere since the store opened.
        player.money = 50;
        // The store still shows 120, so it sends the purchase, and the server's refusal is shown
        // as an alert with its message.
        Shop.item(store, "avm_pirate").findViewById(R.id.kr_storeItem_button).performClick();
        TestServer.awaitShown(AlertDialog.class);
        assertEquals("Not enough coins", TestServer.shownMessage());
        assertFalse(player.goods.contains("avm_pirate"));
        // The refused purchase changes neither the goods nor the money.
        assertEquals(50, player.money);
    }

    @Test
    public void videoOfferWaitsForAnAdAndWatchingRecordsTheFlag() throws Exception {
        MainMenuActivity menu = Shop.start().get();
        StoreDialog store = Shop.openStore(menu);
        store.findViewById(R.id.kr_store_tab_freecoins).performClick();
        // The ad stand-ins never fill, so no video is offered.
        TextView none = (TextView) ((ViewGroup) store.table.getChildAt(0)).getChildAt(0);
        assertEquals(menu.getString(R.string.kr_store_noOffers), none.getText().toString());

        boolean[] rewarded = {false};
        // The dialog is built directly with a reward callback; clicking watch runs it, closes the
        // dialog and writes "1" to the private file "rewarded_video_flag".
        RewardedVideoDialog offer = new RewardedVideoDialog(menu, () -> rewarded[0] = true);
        offer.show();
        offer.findViewById(R.id.kr_rewardedVideoDialog_watch).performClick();
        assertTrue(rewarded[0]);
        assertFalse(offer.isShowing());
        // try-with-resources closes the reader even when the assertion fails.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(menu.openFileInput("rewarded_video_flag")))) {
            assertEquals("1", in.readLine());
        }
    }
}
