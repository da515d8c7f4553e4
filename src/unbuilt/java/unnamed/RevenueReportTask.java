/*
 * Sends one revenue payload, built from the owner and the revenue record, through the owner's
 * sender as a single-item list together with a string from StringFog.decrypt. Mode 0 only sends;
 * any other mode also marks the owner as reported once the send returns.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;

public final class RevenueReportTask extends ScheduledAction {
    public final int mode;
    public final AdQualityReporter owner;
    public final ISAdQualityCustomMediationRevenue revenue;

    public RevenueReportTask(AdQualityReporter owner, ISAdQualityCustomMediationRevenue revenue, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.revenue = revenue;
    }

    @Override
    public void reportRevenue() {
        switch (mode) {
            case 0:
                String decrypted = StringFog.decrypt("", "");
                owner.sender.send(decrypted, Collections.singletonList(AdQualityReporter.toPayload(owner, revenue)));
                return;
            default:
                decrypted = StringFog.decrypt("", "");
                owner.sender.send(decrypted, Collections.singletonList(AdQualityReporter.toPayload(owner, revenue)));
                // Set only after send returns, so an exception while sending leaves the flag
                // unchanged.
                owner.reported = true;
        }
    }
}
