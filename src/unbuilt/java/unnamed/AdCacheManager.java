/*
 * Tracks loaded ads and the network units bound to them, and schedules background loads for each
 * ad format under per-format limits. The constructor keeps settings only for formats that have
 * units, and sorts those units. requestLoad checks the count of cached ads of a format against its
 * limit and submits at most one pending load per format. The lookup and remove methods use two
 * locks, and wherever both are held, adsLock is taken before unitsLock.
 */
package unnamed;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

public final class AdCacheManager {

    public final Context context;

    public final AdsConfig config;

    public final HashMap formatSettings = new HashMap<>();

    public final Logger logger = new Logger("GAMLoader");

    public final String placementId;

    public final long timeoutMs;

    public final LoaderExecutor loaderExecutor;

    public final ArrayList ads = new ArrayList<>();

    /**
     * Keys are weak: a unit's entry can vanish once nothing else holds a strong reference to the
     * unit.
     */
    public final WeakHashMap adsByUnit = new WeakHashMap<>();

    public final Object adsLock = new Object();

    public final Object unitsLock = new Object();

    public AdCacheManager(Context context, AdsConfig config, HashMap settings, String placementId, long timeoutMs) {

        this.context = context;
        this.config = config;
        this.placementId = placementId;
        this.timeoutMs = timeoutMs;
        loaderExecutor = new LoaderExecutor();

        for (AdsFormat format : AdsFormat.values()) {

            FormatSettings fs = (FormatSettings) settings.get(format);
            // Formats without settings, or with an empty unit list, are left out, so requestLoad
            // returns false for them.
            if (fs != null && !fs.units.isEmpty()) {
                Collections.sort(fs.units, new UnitComparator(13));
                formatSettings.put(fs.format, fs);
            }
        }
    }

    public final BaseAd findAd(String id) {

        synchronized (adsLock) {

            for (Object item : ads) {
                BaseAd ad = (BaseAd) item;

                // Returns the first ad with a matching listener id that no unit currently maps to;
                // bound ads are skipped, and null is returned if none remain.
                if (ad.listener.id.equals(id)) {

                    boolean containsUnit;
                    synchronized (unitsLock) {
                        containsUnit = adsByUnit.containsValue(ad);
                    }

                    if (containsUnit) {
                        continue;
                    }

                    return ad;
                }
            }
            return null;
        }
    }

    public final BaseAd getAdForUnit(NetworkAdUnit unit) {
        synchronized (unitsLock) {
            return (BaseAd) adsByUnit.get(unit);
        }
    }

    public final boolean requestLoad(AdsFormat format) {

        FormatSettings fs = (FormatSettings) formatSettings.get(format);
        if (fs == null) {
            return false;
        }

        int formatCount = 0;
        synchronized (adsLock) {

            for (Object item : ads) {
                if (((BaseAd) item).format == fs.format) {
                    formatCount++;
                }
            }
        }

        // Example: with a limit of 2 and two cached ads of this format, no load is requested and
        // false is returned.
        boolean result = formatCount >= fs.limit;
        if (result) {
            return false;
        }

        MultiTask task = new MultiTask(this, fs);
        try {
            synchronized (loaderExecutor.lock) {
                Map map = (Map) loaderExecutor.tasksByFormat.get(format);
                // Only one pending load per format is submitted
                if (map == null || map.isEmpty()) {
                    Future future = loaderExecutor.executor.submit(new DispatchTask(loaderExecutor, task, format, 13));
                    if (map == null) {
                        map = new HashMap<>();
                        loaderExecutor.tasksByFormat.put(format, map);
                    }
                    map.put((String) task.key, future);
                    return true;
                }
            }
            // Reached when a load is already pending for the format; the caller still gets true.
            return true;
        } catch (Throwable e) {
            // A submission failure is swallowed and still reported to the caller as true.
            return true;
        }
    }

    public final void removeAd(BaseAd ad) {

        synchronized (adsLock) {

            if (ads.remove(ad)) {
                ErrorReporter.log(logger, new RemoveAdMessage(ad, 0));
            }

            removeUnitsOf(ad);
        }
    }

    public final void removeUnitsOf(BaseAd targetAd) {

        synchronized (unitsLock) {

            ArrayList unitsToRemove = new ArrayList();
            // Matching units are gathered first and removed afterwards, so the map is not changed
            // while its entry set is being iterated.
            for (Map.Entry entry : (Set<Map.Entry>) adsByUnit.entrySet()) {
                if (((BaseAd) entry.getValue()).equals(targetAd)) {
                    unitsToRemove.add((NetworkAdUnit) entry.getKey());
                }
            }

            for (Object unit : unitsToRemove) {
                // removeUnit locks unitsLock again; Java monitors are reentrant, so this call does
                // not block.
                removeUnit((NetworkAdUnit) unit);
            }
        }
    }

    public final void removeUnit(NetworkAdUnit unit) {

        synchronized (unitsLock) {

            ErrorReporter.log(logger, new RemoveUnitMessage(unit, 0));
            adsByUnit.remove(unit);
        }
    }
}
