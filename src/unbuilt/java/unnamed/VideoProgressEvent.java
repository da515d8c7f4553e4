/*
 * One class stands in for several listener events, chosen by kind and carrying one int. get builds
 * log text for the event, and invoke applies it to a listener. The four-argument constructor fixes
 * kind 0.
 */
package unnamed;

public final class VideoProgressEvent implements TextSupplier, ListenerEvent {
    public final int kind;
    public final int percent;

    /**
     * Keeps only the reason; the event time and both positions are ignored.
     */
    public VideoProgressEvent(PlaybackEventTime eventTime, int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        this.kind = 0;
        this.percent = reason;
    }

    @Override
    public Object get() {
        // Kinds 1, 4, 5 and 6 have their own text, and any other kind, including 0, 2 and 3,
        // yields the third-quartile message.
        switch(kind){
            case 1:
                return AnalyticsLogger.log(percent, "Sending event to server - ");
            case 4:
                return "Video started: " + percent + "%";
            case 5:
                return "Video at first quartile: " + percent + "%";
            case 6:
                return "Video at midpoint: " + percent + "%";
            default:
                return "Video at third quartile: " + percent + "%";
        }
    }

    @Override
    public void invoke(Object listener) {
        // Kind 0 updates metrics fields, kind 2 reports a repeat-mode change, and every other kind
        // reports a state change with the stored int.
        switch(kind){
            case 0: {
                // The listener must be a MetricsCollector, or the cast throws.
                MetricsCollector collector = (MetricsCollector)(PlaybackAnalyticsListener)listener;
                // A reason of 1 also marks the collector as seeking, and that flag is never
                // cleared here.
                if (percent == 1) {
                    collector.seeking = true;
                }
                collector.discontinuityReason = percent;
                break;
            }
            case 2:
                ((PlayerListener)listener).onRepeatModeChanged(percent);
                break;
            default:
                ((PlayerListener)listener).onStateChanged(percent);
                break;
        }
    }

    public VideoProgressEvent(int percent, int kind) {
        this.kind = kind;
        this.percent = percent;
    }
}
