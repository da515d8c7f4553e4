package com.fenritro.games.kr.client.settings;

import android.widget.TableLayout;
import android.widget.TableRow;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.activity.MainMenuActivity;
import com.fenritro.games.kr.client.dialog.SelectGoodsDialog;
import com.fenritro.games.kr.client.dialog.SettingsDialog;

/** Test support of this area: opening the settings as a user does and finding what they show. */
final class SettingsScreens {
    private SettingsScreens() {
    }

    /** Settings opened with the menu's button, once the own profile has filled the form. */
    static SettingsDialog openSettings(MainMenuActivity menu) {
        menu.findViewById(R.id.kr_mainMenu_settings).performClick();
        SettingsDialog settings = (SettingsDialog) menu.currentDialog;
        TestServer.await(() -> settings.mainView.saveButton != null);
        return settings;
    }

    static int cellCount(SelectGoodsDialog dialog) {
        int count = 0;
        TableLayout table = dialog.goodsTable;
        for (int i = 0; i < table.getChildCount(); i++) {
            count += ((TableRow) table.getChildAt(i)).getChildCount();
        }
        return count;
    }

    /** The cell at the index; DispatchTask kind 11 fills the table in rows of 4. */
    static android.view.View cell(SelectGoodsDialog dialog, int index) {
        TableRow row = (TableRow) dialog.goodsTable.getChildAt(index / 4);
        return row.getChildAt(index % 4);
    }
}
