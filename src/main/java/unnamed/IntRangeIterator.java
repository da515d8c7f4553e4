/*
 * Iterates ints from first toward last in steps of step, up or down by the step's sign. hasNext
 * records whether a value remains and next holds the value to return.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {
   public int next;
   public final int end;
   public boolean hasNext;
   public final int step;

   public IntRangeIterator(int first, int last, int step) {
      this.step = step;
      end = last;
      boolean ascending = step > 0;
      boolean nonEmpty = false;
      if (ascending) {
         if (first <= last) {
            nonEmpty = true;
         }
      } else if (first >= last) {
         nonEmpty = true;
      }

      hasNext = nonEmpty;
      // An empty range parks next at end with hasNext false, so the first nextInt call throws.
      next = !hasNext ? last : first;
   }

   public boolean hasNext() {
      return hasNext;
   }

   public Object next() {
      return this.nextInt();
   }

   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public int nextInt() {
      int current = next;
      // Reaching end returns it once and clears hasNext; e.g. first=1, last=5, step=2 yields 1, 3,
      // 5. This needs last to be exactly reachable from first by step.
      if (current == end) {
         if (hasNext) {
            hasNext = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         next += step;
      }

      return current;
   }
}
