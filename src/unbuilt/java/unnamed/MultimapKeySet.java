/*
 * Live key view over a multimap's backing map from key to value collection. Reads go to the map or
 * its keySet. Removal through remove subtracts the dropped collection's size from owner.totalSize.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultimapKeySet extends AbstractBase {

    public final MultimapBase owner;

    public final Map map;

    public MultimapKeySet(MultimapBase owner, Map map) {
        this.owner = owner;
        // Calling getClass throws NullPointerException for a null map before anything is stored.
        map.getClass();
        this.map = (Map) map;
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final void clear() {
        // Clearing through the iterator makes each entry's removal go through KeyIterator instead
        // of map.clear.
        Iterator iterator = this.iterator();

        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        return this.map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean remove(Object object) {
        // If a key holds 3 values and totalSize is 10, totalSize drops to 7 and this returns true;
        // a key mapped to an empty collection is removed but returns false.
        Collection values = (Collection) this.map.remove(object);
        int size = 0;
        if (values != null) {
            size = values.size();
            values.clear();
            this.owner.totalSize = (this.owner.totalSize - size);
        }
        return size > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
