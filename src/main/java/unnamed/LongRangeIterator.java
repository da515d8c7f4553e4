/*
 * Cursor over the inclusive range first..last: next advances the cursor and reports whether it is
 * still inside, and checkInRange guards reads of current.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator {
    public final long first;
    public final long last;
    public long current;
    public LongRangeIterator(long first, long last) {
        this.first = first;
        this.last = last;
        // Starting one below first makes the first next() land on first; with first 3 and last 4,
        // next() yields 3 true, 4 true, then 5 false.
        this.current = first - 1;
    }
    public final void checkInRange() {
        long j = this.current;
        // Fails both before the first next() and after next() has moved past last.
        if (j < this.first || j > this.last) {
            throw new NoSuchElementException();
        }
    }
    public final boolean next() {
        long j = this.current + 1;
        this.current = j;
        return !(j > this.last);
    }
}
