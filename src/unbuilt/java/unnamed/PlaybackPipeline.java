/*
 * Connects a frame source to a listener and builds the release queue, pending queue, format
 * holder, seek parameters, executor and scheduler it keeps. seek records each new seek time in the
 * sample queue's timestamps, placed just after the last recorded timestamp, and ignores a repeat
 * of the previous seek time.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class PlaybackPipeline {
    public final FrameSource source;
    public final FrameListener listener;
    public final FrameReleaseQueue sampleQueue;
    public final ArrayDeque pendingQueue;
    public final io.bidmachine.media3.common.b formatHolder;

    public final PreferencesUtils seekParameters;
    public final Executor executor;
    public FrameScheduler scheduler;

    // -9223372036854775807L marks an unset time
    public long lastSeekUs = -9223372036854775807L;

    public PlaybackPipeline(FrameSource source, FrameListener listener) {
        this.source = source;
        // The same listener is assigned to the source as well, so both refer to one listener.
        source.listener = listener;
        this.listener = listener;
        this.sampleQueue = new FrameReleaseQueue(new ContinueGameHolder(this, 15), source);
        pendingQueue = new ArrayDeque();
        formatHolder = new io.bidmachine.media3.common.b(new TrackFormat());
        seekParameters = PreferencesUtils.DEFAULT;
        executor = new SimpleExecutor(1);
        scheduler = new DefaultFrameScheduler();
    }

    public final void seek(long seekTimeUs, long position) {
            // A repeated seek time adds nothing. The first seek passes unless it equals the unset
            // marker that lastSeekUs starts with.
            if (seekTimeUs != lastSeekUs) {
                FrameReleaseQueue sampleQueue = this.sampleQueue;
                // The first argument is 0 when no timestamp is set yet and otherwise one past the
                // last; for example, a last timestamp of 5000 gives 5001.
                sampleQueue.timestamps.add(
                        sampleQueue.lastTimestampUs == -9223372036854775807L ? 0 : sampleQueue.lastTimestampUs + 1,
                        seekTimeUs
                );

                lastSeekUs = seekTimeUs;
            }
    }
}
