/*
 * A read-only view of a range of another ListBase. It stores only the start offset and the length,
 * and each read goes to the backing list.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ListBase implements RandomAccess {
    public final ListBase list;
    public final int fromIndex;
    public final int size;

    public SubList(ListBase list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.fromIndex = fromIndex;
        ListBase.Companion.getClass();
        // The range is checked against the backing list's size at construction.
        ListChecks.checkRangeIndexes(fromIndex, toIndex, list.size());
        // For example, fromIndex 2 and toIndex 5 give a size of 3.
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int i) {
        ListBase.Companion.getClass();
        ListChecks.checkElementIndex(i, this.size);
        return this.list.get(this.fromIndex + i);
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        ListBase.Companion.getClass();
        ListChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
        int offset = this.fromIndex;
        // Offsets are added so the new view points directly at the original list; a view starting
        // at 2 with subList(1, 3) becomes SubList(list, 3, 5).
        return new SubList(this.list, fromIndex + offset, toIndex + offset);
    }
}
