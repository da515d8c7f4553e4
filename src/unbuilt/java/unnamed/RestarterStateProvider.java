/*
 * Supplies a Bundle when saved state is collected, in one of two modes set by the constructor.
 * When built from a registry, it registers itself under the Restarter key and saves its
 * insertion-ordered set of class names under classes_to_restore. When built from an activity, it
 * calls getDelegate and saves an empty bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class RestarterStateProvider implements StateProvider {
    public final int type;
    public final Object target;

    public RestarterStateProvider(StateRegistry registry) {
        type = 1;
        target = new LinkedHashSet<>();
        // Registration comes after type and target are set, so the registry only ever receives a
        // complete provider.
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (this.type) {
            case 0: {
                Bundle bundle = new Bundle();
                ((AppCompatActivity) this.target).getDelegate();
                return bundle;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("classes_to_restore", new ArrayList<>((LinkedHashSet) this.target));
                return bundle;
            }
        }
    }

    public RestarterStateProvider(AppCompatActivity activity) {
        type = 0;
        target = activity;
    }
}
