package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;

/**
 * Table helper of the goods lists (store and goods dialogs).
 */
public final class GoodsTable {
    private GoodsTable() {
    }

    /** Lays the item views out in rows of the given number of columns; the last row may be short. */
    public static void fillTable(Context context, TableLayout table, ArrayList items, int columns) {
        TableRow row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % columns == 0) {
                row = new TableRow(context);
                table.addView(row);
            }
            row.addView((View) items.get(i));
        }
    }
}
