/*
 * Reports duration in microseconds, whether seeking works, and seek points per time.
 */
package unnamed;

public interface SeekMap {
   long getDurationUs();

   Object getSeekPoints(long timeUs);

   boolean isSeekable();
}
