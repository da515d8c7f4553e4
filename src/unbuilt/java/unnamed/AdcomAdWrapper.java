/*
 * Wraps an Ad through BaseAdWrapper. The one-argument constructor also copies the display's events
 * into trackingEvents, while the two-argument one skips that. The creative markup counts as
 * present only when the extras hold a non-empty CharSequence under creativeAdm.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Ad;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AdcomAdWrapper extends BaseAdWrapper {

    public AdcomAdWrapper(Ad adMarkup) {
        super(adMarkup);

        List<Ad.Event> eventList = adMarkup.getDisplay().getEventList();
        EventLists.addAll(trackingEvents, eventList);
    }

    @Override
    public boolean isCreativeAdmPresent() {
        Object creativeAdmObj = ((ConcurrentHashMap) extras.values).get("creativeAdm");
        return creativeAdmObj instanceof CharSequence && ((CharSequence) creativeAdmObj).length() > 0;
    }

    public AdcomAdWrapper(Ad adMarkup, int unused) {
        super(adMarkup);
    }
}
