/*
 * Mutable request state. Its constructor resets the inherited start, end, active and count fields
 * and sets its own fields to their starting values: index 0, enabled, no type or items, position
 * -1 and an empty entries list.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class RequestState extends BaseRequestState {
    public int index;

    public int position;

    public boolean enabled;

    public List items;

    public final ArrayList entries;

    public Class type;

    public RequestState() {
        entries = new ArrayList<>();
        start = 0;
        end = 0;
        active = false;
        count = 0;
        type = null;
        index = 0;
        enabled = true;
        entries.clear();
        items = null;
        position = -1;
    }

    static {
        StringFog.decrypt("", "");
    }
}
