/*
 * Bundles a scheduler object, a clock wrapper and a map for scheduled work; the first two are
 * fixed at construction and the map starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final int INITIAL_COUNT;

    static {
        INITIAL_COUNT = 0;
    }

    public final Object taskScheduler;
    public final MultiTypeWrapper clock;

    public final HashMap scheduledWork;

    public DelayedWorkTracker(Object taskScheduler, MultiTypeWrapper clock) {
        this.taskScheduler = taskScheduler;
        this.clock = clock;
        scheduledWork = new HashMap();
    }
}
