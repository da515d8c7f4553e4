/*
 * Immutable log upload request holding the request wall-clock and uptime milliseconds, client
 * details, an optional numeric source, an optional source name and the event list. Its quality
 * tier is always QosLevel.DEFAULT and is never stored. equals, hashCode and toString each walk
 * these fields in the same order and fold the tier in as a constant.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends AbstractLogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientDetails clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long time, long uptime, ClientDetails info, Integer source, String sourceName, ArrayList events) {
        super();
        QosLevel defaultQos = QosLevel.DEFAULT;
        this.requestTimeMs = time;
        this.requestUptimeMs = uptime;
        this.clientInfo = info;
        this.logSource = source;
        this.logSourceName = sourceName;
        this.logEvents = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof AbstractLogRequest)) {
            return false;
        }
        // clientInfo and logEvents are compared by calling equals on this object's values, so they
        // must be non-null. logSource and logSourceName may be null on either side.
        LogRequest request = (LogRequest) (AbstractLogRequest) other;
        if (this.requestTimeMs != request.requestTimeMs) {
            return false;
        }

        if (this.requestUptimeMs != request.requestUptimeMs) {
            return false;
        }

        if (!this.clientInfo.equals(request.clientInfo)) {
            return false;
        }

        Integer sourceId = this.logSource;
        if (sourceId == null ? request.logSource != null : !sourceId.equals(request.logSource)) {
            return false;
        }

        String sourceName = this.logSourceName;
        if (sourceName == null ? request.logSourceName != null : !sourceName.equals(request.logSourceName)) {
            return false;
        }

        if (!this.logEvents.equals(request.logEvents)) {
            return false;
        }
        // The tier is the same constant on both sides, so this line never changes the outcome.
        QosLevel qos = QosLevel.DEFAULT;
        return qos.equals(qos);
    }

    @Override
    public final int hashCode() {
        long time = this.requestTimeMs;
        long uptime = this.requestUptimeMs;
        // Each long is folded like Long.hashCode. Each step XORs in one field hash and multiplies
        // by 1000003. For example, a requestTimeMs of 1 gives 1 ^ 1000003 = 1000002 in the first
        // step.
        int base = (int) (time ^ (time >>> 32)) ^ 1000003;
        base = base * 1000003 ^ (int) (uptime ^ (uptime >>> 32));
        base = (base * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer sourceId = this.logSource;
        // A null source, or below a null name, contributes 0.
        int sourceHash = sourceId == null ? 0 : sourceId.hashCode();
        base = (base ^ sourceHash) * 1000003;

        String sourceName = this.logSourceName;
        int nameHash = sourceName == null ? 0 : sourceName.hashCode();
        base = (base ^ nameHash) * 1000003;

        int eventsHash = this.logEvents.hashCode();
        base = (base ^ eventsHash) * 1000003;
        QosLevel qos = QosLevel.DEFAULT;
        return base ^ qos.hashCode();
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + QosLevel.DEFAULT + "}";
    }
}
