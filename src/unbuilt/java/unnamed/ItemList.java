/*
 * Holds the result of ImmutableList.r applied to the given list; EMPTY is built from EmptyList.f.
 */
package unnamed;

import java.util.List;

public final class ItemList {
    public static final ItemList EMPTY;
    public final ImmutableList items;

    static {
        ListBuilder listBuilder = ImmutableList.c;
        EMPTY = new ItemList(EmptyList.f);
        // Called only for their effect; the results are discarded.
        Util.keyForField(0);
        Util.keyForField(1);
    }

    public ItemList(List list) {
        this.items = ImmutableList.r(list);
    }
}
