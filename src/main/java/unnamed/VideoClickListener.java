package unnamed;

import android.view.View;

import com.fenritro.games.kr.client.Util;
import com.fenritro.games.kr.client.view.crosspromo.CrossPromoView;

/**
 * Click on a promo. Kind 0: a cross promo of the main menu (target CrossPromoView, first the
 * promo's URL, second its id): the click is tracked and the promo's page opens.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public VideoClickListener(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CrossPromoView crossPromoView = (CrossPromoView) this.target;
                Analytics.logEvent("CrossPromo", "Click", (String) this.second);
                Util.openUrl(crossPromoView.getContext(), (String) this.first);
                return;
            }
        }
    }
}
