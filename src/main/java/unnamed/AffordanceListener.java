/*
 * Callbacks for affordance start and end, deep-link start, and shown, dismissed and error events
 * that carry a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface AffordanceListener {

    void onAffordanceEnded();

    void onAffordanceStarted();

    void onDeepLinkStarted();

    void onDismissed(Bundle bundle);

    void onError(Bundle bundle);

    void onShown(Bundle bundle);
}
