package com.fenritro.games.kr.client.store;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.store.StoreDialog;

import org.junit.Assert;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test support of the store tests: the menu once logged in, the store it opens, its items. */
final class Shop {

    private Shop() {
    }

    static ActivityController<MainMenuActivity> start() {
        ActivityController<MainMenuActivity> controller = TestServer.mainMenu();
        TestServer.await(() -> TestServer.server.log.contains("global_what_to_do"));
        return controller;
    }

    /** The store button of the menu, as the user presses it; the store opens once loaded. */
    static StoreDialog openStore(MainMenuActivity menu) {
        menu.findViewById(R.id.kr_mainMenu_store).performClick();
        return TestServer.awaitShown(StoreDialog.class);
    }

    /** The item of the current tab that shows this goods name. */
    static View item(StoreDialog store, String name) {
        for (int r = 0; r < store.table.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) store.table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (name.equals(TestServer.text(row.getChildAt(c), R.id.kr_storeItem_name))) {
                    return row.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no item " + name);
    }

    /**
     * Each cell of the current tab shows its name, cost and button at a real size, wholly inside the store's table,
     * and the name's text keeps a gap to the cost's.
     */
    static void assertCellsShown(StoreDialog store) {
        ShadowLooper.idleMainLooper();
        Rect table = bounds(store.table);
        for (int r = 0; r < store.table.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) store.table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                String cell = "cell " + r + "," + c;
                Assert.assertTrue(cell + " outside the table", table.contains(bounds(row.getChildAt(c))));
                for (int id : new int[] {R.id.kr_storeItem_name, R.id.kr_storeItem_cost, R.id.kr_storeItem_button}) {
                    View view = row.getChildAt(c).findViewById(id);
                    Assert.assertTrue(cell + " not shown", view.getWidth() > 0 && view.getHeight() > 0);
                    Assert.assertTrue(cell + " cut off by the table", table.contains(bounds(view)));
                }
                Rect name = textBounds(row.getChildAt(c).findViewById(R.id.kr_storeItem_name));
                name.inset(-4, 0);
                Assert.assertFalse(cell + ": name runs into the cost",
                        Rect.intersects(name, textBounds(row.getChildAt(c).findViewById(R.id.kr_storeItem_cost))));
            }
        }
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Where the text of the view is drawn, on the screen. */
    private static Rect textBounds(TextView view) {
        Rect bounds = bounds(view);
        bounds.left += view.getTotalPaddingLeft();
        bounds.right = bounds.left + (int) Math.ceil(view.getLayout().getLineWidth(0));
        return bounds;
    }

    static String money(StoreDialog store) {
        return TestServer.text(store.moneyView, R.id.kr_moneyView_amount);
    }
}
