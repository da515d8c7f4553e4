/*
 * Immutable set backed by two arrays: elements holds the members for iteration and copying, and
 * table is an open-addressed hash table for membership tests. The hash code is computed elsewhere
 * and passed in, and EMPTY uses one shared zero-length array for both.
 */
package unnamed;

public final class ArrayBackedImmutableSet extends ImmutableSetBase {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ArrayBackedImmutableSet EMPTY =
            new ArrayBackedImmutableSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    /**
     * Applied to every probe index, so probing wraps around the table.
     */
    public final transient int tableMask;
    public final transient int size;

    public ArrayBackedImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hash = hashCode;
        this.table = table;
        this.tableMask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(Object target) {
        // A null target and an empty table both answer false without probing.
        if (target == null) {
            return false;
        } else if (table.length == 0) {
            return false;
        } else {
            // linear probing through the open-addressed hash table
            int i = ErrorLogger2.smearedHash(target);
            while (true) {
                i &= tableMask;
                Object candidate = table[i];
                if (candidate == null) {
                    return false;
                } else if (candidate.equals(target)) {
                    return true;
                } else {
                    i++;
                }
            }
        }
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dest) {
        // Copies size elements and returns the next free index; for example, offset 4 with size 3
        // returns 7.
        System.arraycopy(elements, 0, dest, offset, size);
        return offset + size;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final int internalSize() {
        return size;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final ImmutableArrayList asImmutableList() {
        return ImmutableArrayList.fromArray(size, elements);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return asList().listIterator(0);
    }
}
