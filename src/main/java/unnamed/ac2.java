package unnamed;

public interface ac2 {
   long getDurationUs();

   Object getSeekPoints(long timeUs);

   boolean isSeekable();
}
