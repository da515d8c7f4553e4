package unnamed;

import android.content.Context;

/** Loads ads from a source that can be asked whether it is available. */
public interface AdLoader {
    void load(Context context);

    boolean isAvailable();
}
