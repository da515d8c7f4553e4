/*
 * Holds a fixed default order of four sort keys and two volatile references visible across
 * threads.
 */
package unnamed;

import java.util.List;

public final class SortedOrder {
    public static final List defaultOrder = CollectionUtils.listOf(new SortKey[]{new SortKey(1), new SortKey(3), new SortKey(2), new SortKey(0)});
    public volatile MultiTypeWrapper sessionStore;
    public volatile Callback listener;
}
