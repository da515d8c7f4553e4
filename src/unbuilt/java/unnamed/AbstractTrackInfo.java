/*
 * Base for a track description built from a format, a non-empty timeline list, segment info and a
 * track list, with subclasses supplying the cache key and segment index lookups. The constructor
 * copies the timeline, exposes tracks as a read-only view, resolves the initialization range and
 * derives durationUs.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractTrackInfo {
    public final long durationUs;
    public final io.bidmachine.media3.common.b format;
    public final UriRange segmentFinderHolder;
    public final ImmutableList timeline;
    public final List tracks;

    public AbstractTrackInfo(io.bidmachine.media3.common.b trackFormat, List list, SegmentInfo segmentInfo, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        Checks.checkArgument(!list.isEmpty());
        this.format = trackFormat;
        this.timeline = ImmutableList.copyOf(list);
        this.tracks = Collections.unmodifiableList(arrayList);
        // Runs after format, timeline and tracks are set, because the segment info receives this
        // object before construction ends.
        this.segmentFinderHolder = segmentInfo.getInitialization(this);
        long offset = segmentInfo.presentationTimeOffset;
        long timescale = segmentInfo.timescale;
        // read to force class initialization
        int sdkInt = ConfigUtil.SDK_INT;
        // The offset in timescale units is scaled by 1,000,000 over timescale and rounded down, so
        // 45000 at timescale 90000 gives 500000.
        this.durationUs = ConfigUtil.scaleLargeValue(offset, 1000000L, timescale, RoundingMode.DOWN);
    }

    public abstract String getCacheKey();

    public abstract SegmentIndex getIndex();

    public abstract UriRange getIndexUri();
}
