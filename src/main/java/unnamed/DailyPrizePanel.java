package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;

/**
 * One cell of the daily-prize quiz (layout kr_dailyprize_cell): the closed placeholder, and the
 * prize with its count that ActionRunnable case 0 reveals.
 */
public final class DailyPrizePanel {
    public final Context context;
    public final View placeholder;
    public final View prizeView;
    public final TextView countText;

    public DailyPrizePanel(Context context, View cell) {
        this.context = context;
        this.placeholder = cell.findViewById(R.id.kr_dailyPrize_placeholder);
        this.prizeView = cell.findViewById(R.id.kr_dailyPrize_prize);
        this.countText = cell.findViewById(R.id.kr_dailyPrize_count);
    }
}
