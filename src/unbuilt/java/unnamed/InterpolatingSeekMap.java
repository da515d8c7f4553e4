/*
 * Seek map built from two parallel long arrays, converting between them by piecewise-linear
 * interpolation; it is always seekable and reports a fixed duration.
 */
package unnamed;

import android.util.Pair;

public final class InterpolatingSeekMap implements SeekMap {

    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public InterpolatingSeekMap(long[] times, long[] positions, long durationUs) {
        this.timesUs = times;
        this.positions = positions;
        // When durationUs is -9223372036854775807 the duration is derived by msToUs from the last
        // element of positions; otherwise it is kept as given.
        this.durationUs = durationUs != -9223372036854775807L ? durationUs : ConfigUtil.msToUs(positions[positions.length - 1]);
    }

    @Override // unnamed.SeekMap
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekMap
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.SeekMap
    public final SeekPoints getSeekPoints(long j) {
        long[] times = this.timesUs;
        long[] positions = this.positions;
        // The requested time is clamped to 0..durationUs and converted by usToMs, then searched in
        // positions and mapped onto timesUs; both returned seek points are the same.
        Pair<Long, Long> interpolated = interpolate(ConfigUtil.usToMs(ConfigUtil.constrainValue(j, 0, this.durationUs)), positions, times);
        SeekPoint seekPoint = new SeekPoint(ConfigUtil.msToUs(((Long) interpolated.first).longValue()), ((Long) interpolated.second).longValue());
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override // unnamed.SeekMap
    public final long getTimeUs(long j) {
        return ConfigUtil.msToUs(((Long) interpolate(j, this.timesUs, this.positions).second).longValue());
    }

    // Searches fromValues for the floor entry of j and maps it linearly onto toValues.
    public static Pair<Long, Long> interpolate(long j, long[] fromValues, long[] toValues) {
        // e is the index of the floor entry of j in fromValues.
        int e = ConfigUtil.binarySearchFloor(fromValues, j, true);
        long fromLow = fromValues[e];
        long toLow = toValues[e];
        int i = e + 1;
        // At the last entry there is nothing to interpolate toward, so the floor pair is returned
        // as it stands, not j.
        if (i == fromValues.length) {
            return Pair.create(fromLow, toLow);
        }
        long fromHigh = fromValues[i];
        long toHigh = toValues[i];
        // Linear map: with fromValues {0, 100, 200}, toValues {0, 1000, 3000} and j 150, e is 1,
        // giving 1000 + 0.5 * 2000 = 2000 and the pair (150, 2000); equal neighbours yield toLow,
        // and the product is truncated toward zero before toLow is added.
        return Pair.create(Long.valueOf(j), Long.valueOf(((long) ((fromHigh == fromLow ? 0.0d : ((double) j - fromLow) / (fromHigh - fromLow)) * ((double) (toHigh - toLow)))) + toLow));
    }

    @Override // unnamed.SeekMap
    public final long getDataEndPosition() {
        return -1;
    }

    @Override // unnamed.SeekMap
    public final int getSeekFlags() {
        return -2147483647;
    }
}
