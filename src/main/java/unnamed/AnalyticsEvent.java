/*
 * Each constant carries a string that toString returns, so CLICK prints "click".
 */
package unnamed;

public enum AnalyticsEvent {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String value;

    AnalyticsEvent(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
