/*
 * Runnable that performs one of two deferred actions with a fragment on a manager object. Kind 0
 * passes the fragment to the manager's method a; any other kind calls remove with the fragment on
 * both of the manager's fields b and c.
 */
package unnamed;

public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final androidx.fragment.app.h manager;
    public final androidx.fragment.app.c0 fragment;
    public FragmentRunnable(androidx.fragment.app.h manager, androidx.fragment.app.c0 fragment, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        androidx.fragment.app.c0 fragment = this.fragment;
        androidx.fragment.app.h manager = this.manager;
        switch (kind) {
            case 0:
                manager.a(fragment);
                return;
            default:
                manager.b.remove(fragment);
                manager.c.remove(fragment);
                return;
        }
    }

}
