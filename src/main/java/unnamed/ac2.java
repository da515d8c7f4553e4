package unnamed;

public interface ac2 {
   long getDurationUs();

   zb2 getSeekPoints(long timeUs);

   boolean isSeekable();
}
