/*
 * Converts between playback time and byte position using a 100-entry table of positions scaled
 * from 0 to 256, with linear interpolation in both directions. Without a table the stream is not
 * seekable, and every seek resolves to time 0, just past the Xing frame.
 */
package unnamed;

public final class XingSeekMap implements PositionSeeker {
    public final long dataStartPosition;
    public final int xingFrameSize;
    public final long durationUs;
    public final int bitrate;
    public final long dataSize;
    public final long[] seekTable;
    public final long dataEndPosition;

    public XingSeekMap(long dataStartPosition, int xingFrameSize, long durationUs, int bitrate, long dataSize,
            long[] seekTable) {
        this.dataStartPosition = dataStartPosition;
        this.xingFrameSize = xingFrameSize;
        this.durationUs = durationUs;
        this.bitrate = bitrate;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // A dataSize of -1 marks an unknown length and gives -1 for the end position as well.
        dataEndPosition = dataSize != -1L ? dataStartPosition + dataSize : -1L;
    }

    @Override
    public final long getDataEndPosition() {
        return dataEndPosition;
    }

    @Override
    public final int getAverageBitrate() {
        return bitrate;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            SeekPosition position = new SeekPosition(0L, dataStartPosition + xingFrameSize);
            return new SeekPointPair(position, position);
        }
        long clampedTimeUs = ConfigUtil.constrain(timeUs, 0L, durationUs);
        // Each whole percent of the clamped time indexes one table entry; past index 99, the value
        // 256 stands for the end of the data.
        double percent = clampedTimeUs * 100.0 / durationUs;
        double scaledPosition = 0.0;
        if (!(percent <= 0.0)) {
            if (percent >= 100.0) {
                scaledPosition = 256.0;
            } else {
                int prevTableIndex = (int) percent;
                Require.notNull(seekTable);
                double prevScaledPosition = seekTable[prevTableIndex];
                double nextScaledPosition = prevTableIndex == 99 ? 256.0 : seekTable[prevTableIndex + 1];
                // Linearly interpolate between the two table entries.
                scaledPosition = (nextScaledPosition - prevScaledPosition) * (percent - prevTableIndex)
                        + prevScaledPosition;
            }
        }
        double fraction = scaledPosition / 256.0;
        // Example: durationUs 10,000,000 and timeUs 2,550,000 give percent 25.5; with entries 60
        // and 64 the scaled position is 62, and with dataSize 1,000,000 the offset rounds to
        // 242,188. The clamp keeps the result between the Xing frame and the last data byte.
        long positionOffset = ConfigUtil.constrain(Math.round(fraction * dataSize), xingFrameSize, dataSize - 1L);
        SeekPosition position = new SeekPosition(clampedTimeUs, dataStartPosition + positionOffset);
        return new SeekPointPair(position, position);
    }

    @Override
    public final long getTimeUs(long position) {
        long currentFrameBytePosition = position - dataStartPosition;
        // Positions inside the Xing frame, or any position in a stream without a table, map to
        // time 0.
        if (!isSeekable() || currentFrameBytePosition <= xingFrameSize) {
            return 0;
        }
        Require.notNull(seekTable);
        double scaledPosition = (currentFrameBytePosition * 256d) / dataSize;
        // The scaled position is truncated to a long only for the table search; the interpolation
        // below keeps its fraction.
        int prevSeekPointIdx = ConfigUtil.binarySearch(seekTable, (long) scaledPosition, true);
        long prevSeekTimeUs = (durationUs * prevSeekPointIdx) / 100;
        long prevSeekPosition = seekTable[prevSeekPointIdx];
        long nextSeekTimeUs = (durationUs * (prevSeekPointIdx + 1)) / 100;
        long nextSeekPosition =
                prevSeekPointIdx == 99 ? 256 : seekTable[prevSeekPointIdx + 1];
        // Linearly interpolate the time within the current segment.
        double interpolatedTimeUs =
                prevSeekPosition == nextSeekPosition
                        ? 0
                        : (scaledPosition - prevSeekPosition) / (nextSeekPosition - prevSeekPosition);
        // Example: index 25 with duration 10,000,000 spans 2,500,000 to 2,600,000 microseconds,
        // and scaled 62 between entries 60 and 64 returns 2,550,000. Equal neighbouring entries
        // give the segment start.
        return prevSeekTimeUs + Math.round(interpolatedTimeUs * (nextSeekTimeUs - prevSeekTimeUs));
    }

    @Override
    public final boolean isSeekable() {
        return seekTable != null;
    }
}
