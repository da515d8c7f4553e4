package unnamed;

import android.view.View;

public interface WindowInsetsListener {

    /**
     * Receives a view with its insets and returns an InsetsCompat.
     */
    InsetsCompat apply(View view, InsetsCompat insets);

}
