package unnamed;

import android.view.View;

public interface WindowInsetsListener {

    /**
     * Receives a view with its insets and returns the resulting insets.
     */
    Object apply(View view, Object insets);

}
