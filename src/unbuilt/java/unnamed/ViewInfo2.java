package unnamed;

import android.view.View;

public final class ViewInfo2 {
    public final ViewHelper adapter;
    public final String viewClassName;

    public ViewInfo2(View view) {
        this.adapter = new ViewHelper(view);
        this.viewClassName = view.getClass().getCanonicalName();
    }
}
