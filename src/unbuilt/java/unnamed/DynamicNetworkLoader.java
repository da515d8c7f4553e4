/*
 * Builds one loader per ad format listed in a waterfall configuration and starts loads on request.
 * Instances with the same AdContext key share one NetworkCache held in the static loaders map, so
 * the cache outlives any single instance. The constructor skips formats whose remote name is
 * unknown, and all loaders share one event config and one LoadCoordinator. requestLoad starts a
 * format's loader once and afterwards can only flag a reload.
 */
package unnamed;

import android.content.Context;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DynamicNetworkLoader implements AdNetwork {
    public final EnumMap adapters;
    public final NetworkCache adCache;
    public final AtomicBoolean loading;
    public final NamedLogger logger;
    public final NetworkListener listener;
    /**
     * Guards cache creation, so constructors racing on a new key end up with the same
     * NetworkCache.
     */
    public static final Object lock = new Object();
    public static final ConcurrentHashMap loaders = new ConcurrentHashMap();

    public DynamicNetworkLoader(Context context, AdContext adContext, Waterfall.Context waterfallContext, NetworkListener networkListener) {
        ConcurrentHashMap hashMap;
        NetworkCache cache;
        Object lockObject;
        String key = adContext.key;
        hashMap = loaders;
        // First read without the lock. The key is checked again under the lock because another
        // thread may add it between the two reads.
        NetworkCache existingCache = (NetworkCache) hashMap.get(key);
        if (existingCache == null) {
            lockObject = lock;
            synchronized (lockObject) {
                cache = (NetworkCache) hashMap.get(key);
                if (cache == null) {
                    cache = new NetworkCache(key);
                    hashMap.put(key, cache);
                }
            }
            existingCache = cache;
        }
        this.logger = new NamedLogger("GAMDynamicNetwork");
        this.loading = new AtomicBoolean(false);
        this.listener = networkListener;
        this.adCache = existingCache;
        this.adapters = new EnumMap(AdsFormat.class);
        EventConfigWrapper eventConfig = new EventConfigWrapper(waterfallContext.getEventConfig());
        LoadCoordinator coordinator = new LoadCoordinator();
        Iterator<Waterfall.Configuration> it = waterfallContext.getConfigurationsList().iterator();
        while (it.hasNext()) {
            Waterfall.Configuration next = it.next();
            AdsFormat byRemoteName = AdsFormat.byRemoteName(next.getFormat());
            if (byRemoteName != null) {
                // A later configuration with the same format replaces the earlier loader in the
                // EnumMap.
                this.adapters.put(byRemoteName, new FormatLoader(context, adContext, byRemoteName, next, this.listener, this, this.adCache, eventConfig, coordinator));
            }
        }
    }

    public static void notifyLoadFailed(LoadRequest request, LoadTracker tracker, LoadError error) {
        if (tracker != null) {
            int status = tracker.status;
            // Completes with true only when status is non-zero and Util.ordinalOf gives 4 or more;
            // status 0 always gives false.
            tracker.complete(status != 0 && Util.ordinalOf(status) >= 4);
        }
        // The callback must be a CallbackWrapper around an AdProcessCallback, or a cast throws
        // before the failure is reported.
        CallbackWrapper wrapper = (CallbackWrapper) request.callback;
        wrapper.getClass();
        ((AdProcessCallback) wrapper.processCallback).processLoadFail(error);
    }

    public final boolean requestLoad(AdsFormat adsFormat, boolean forceLoad) {
        FormatLoader loader = (FormatLoader) this.adapters.get(adsFormat);
        if (loader == null) {
            // false means the waterfall had no usable configuration for this format.
            return false;
        }
        AtomicBoolean atomicBoolean = loader.loading;
        // compareAndSet lets only the first request per format start loading and reset the retry
        // count; later requests return true without loading again.
        if (loader.started.compareAndSet(false, true)) {
            atomicBoolean.set(true);
            loader.retryCount.set(0);
            loader.load();
        } else if (forceLoad && !atomicBoolean.get()) {
            loader.pendingReload.set(true);
        }
        return true;
    }
}
