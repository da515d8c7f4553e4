/*
 * Defers a call to one of two static tp5 methods with the stored owner and name until invoke runs,
 * choosing tp5.b for mode 0 and tp5.a for any other value.
 */
package unnamed;

import yads.tp5;

public final class TaskSupplier implements Producer {
    public final int mode;
    public final tp5 owner;
    public final String name;

    public TaskSupplier(tp5 owner, String name, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return tp5.b(owner, name);
            default:
                return tp5.a(owner, name);
        }
    }
}
