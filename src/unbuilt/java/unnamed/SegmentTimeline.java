/*
 * Keeps timed segments in a list sorted by start time and answers which payloads are active at a
 * time and where the nearby start and end boundaries lie. Intervals are half-open, so a segment is
 * active when start ≤ time < end. Active payloads come back ordered by the two-key
 * segmentComparator, and discardEventsBefore drops segments that have fully passed.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentTimeline implements SegmentResolver {

  public static final CompoundOrdering segmentComparator;

  static {
    ValueOrdering ascending = ValueOrdering.ASCENDING;
    KeyOrdering byFirstKey = new KeyOrdering(new SegmentKey(20), ascending);
    ValueOrdering descending = ValueOrdering.DESCENDING;
    KeyOrdering bySecondKey = new KeyOrdering(new SegmentKey(21), descending);
    // Sorts by SegmentKey(20) ascending, then by SegmentKey(21) descending for ties.
    segmentComparator = new CompoundOrdering(byFirstKey, bySecondKey);
  }

  public final ArrayList<TimedSegment> segments;

  public SegmentTimeline() {
    segments = new ArrayList<>();
  }

  @Override
  public final boolean addSegment(TimedSegment segment, long currentTimeUs) {
    long startTimeUs = segment.startTimeUs;
    Utils.checkArgument(startTimeUs != -9223372036854775807L);
    Utils.checkArgument(segment.durationUs != -9223372036854775807L);
    boolean activeSegment = startTimeUs <= currentTimeUs && currentTimeUs < segment.endTimeUs;

    // Scans backward and inserts after the last segment whose start is not later, which keeps the
    // list sorted and equal starts in arrival order: with starts 0, 5, 5, 9, a new 5 goes in at
    // index 3.
    for (int i = segments.size() - 1; i >= 0; i--) {
      if (startTimeUs >= segments.get(i).startTimeUs) {
        segments.add(i + 1, segment);
        return activeSegment;
      }
    }
    segments.add(0, segment);

    return activeSegment;
  }

  @Override
  public final ImmutableList getPayloadsAt(long currentTimeUs) {

    if (segments.isEmpty() || currentTimeUs < segments.get(0).startTimeUs) {
      ListSentinel sentinel = ImmutableList.SENTINEL;
      return EmptyList.EMPTY;
    }
    ArrayList<TimedSegment> itemsArray = new ArrayList<>();
    for (int i = 0; i < segments.size(); i++) {
      TimedSegment segment = segments.get(i);
      // The list is sorted by start, so the first later start ends the scan.
      if (currentTimeUs < segment.startTimeUs) break;
      if (currentTimeUs >= segment.startTimeUs && currentTimeUs < segment.endTimeUs) itemsArray.add(segment);
    }

    EmptyList sortedList =
        ImmutableList.sortedCopyOf(segmentComparator, itemsArray);
    ListBuilder builder = ImmutableList.builder();
    for (int i = 0; i < sortedList.size; i++) {
      builder.add(((TimedSegment) sortedList.get(i)).payload);
    }
    return builder.build();
  }

  @Override
  public final void clear() {
    segments.clear();
  }

  /**
   * Returns the latest end of a finished segment or start of an active one: [0,10) and [5,20) at
   * time 12 give 10.
   */
  @Override
  public final long getPreviousEventTimeUs(long currentTimeUs) {
    if (segments.isEmpty() || currentTimeUs < segments.get(0).startTimeUs) {
      return -9223372036854775807L;
    }
    long latestEndTimeUs = segments.get(0).startTimeUs;
    for (int i = 0; i < segments.size(); i++) {
      long startTimeUs = segments.get(i).startTimeUs;
      long endTimeUs = segments.get(i).endTimeUs;
      if (currentTimeUs < endTimeUs) {
        if (startTimeUs > currentTimeUs) {
          break;
        } else {
          latestEndTimeUs = Math.max(latestEndTimeUs, startTimeUs);
        }
      } else {
        latestEndTimeUs = Math.max(latestEndTimeUs, endTimeUs);
      }
    }
    return latestEndTimeUs;
  }

  /**
   * Returns the earliest end of an active segment or the first future start, or Long.MIN_VALUE
   * when there is neither: [0,10) and [5,20) at time 12 give 20.
   */
  @Override
  public final long getNextEventTimeUs(long currentTimeUs) {
    long earliestStartTimeUs = -9223372036854775807L;
    for (int i = 0; i < segments.size(); i++) {
      long startTimeUs = segments.get(i).startTimeUs;
      long endTimeUs = segments.get(i).endTimeUs;
      if (currentTimeUs >= startTimeUs) {
        if (currentTimeUs < endTimeUs) {
          if (earliestStartTimeUs == -9223372036854775807L) {
            earliestStartTimeUs = endTimeUs;
          } else {
            earliestStartTimeUs = Math.min(earliestStartTimeUs, endTimeUs);
          }
        }
      } else {
        if (earliestStartTimeUs == -9223372036854775807L) {
          earliestStartTimeUs = startTimeUs;
        } else {
          earliestStartTimeUs = Math.min(earliestStartTimeUs, startTimeUs);
        }
        break;
      }
    }
    return earliestStartTimeUs != -9223372036854775807L
        ? earliestStartTimeUs
        : Long.MIN_VALUE;
  }

  @Override
  public final void discardEventsBefore(long currentTimeUs) {
    int i = 0;
    while (i < segments.size()) {
      long startTimeUs = segments.get(i).startTimeUs;
      // A segment is removed only when both its start and end lie strictly before the time; a
      // segment ending exactly at the time stays.
      if (currentTimeUs > startTimeUs && currentTimeUs > segments.get(i).endTimeUs) {
        segments.remove(i);
        // The decrement and increment cancel, so after a removal the same index is checked again.
        i--;
        i++;
      } else {
        if (currentTimeUs < startTimeUs) {
          return;
        }
        i++;
      }
    }
  }
}
