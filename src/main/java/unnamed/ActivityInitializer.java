package unnamed;

import android.app.Activity;

/** Sets something up for an activity. */
public interface ActivityInitializer {
    void initialize(Activity activity);
}
