/*
 * Forwards a one-argument invoke to a static uj1 method with the fixed target, kind choosing the
 * overload and the unboxing.
 */
package unnamed;

import yads.uj1;

public final class ArgFunction implements ContinuationInvoker {
    public final int kind;

    public final yads.ak1 target;

    public ArgFunction(yads.ak1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        yads.ak1 target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 needs an Integer, and kinds 1 and 2 need a Boolean; another type throws
                // ClassCastException and null throws NullPointerException.
                return uj1.a(target, ((Integer)value).intValue());
            case 1:
                return uj1.a(target, ((Boolean)value).booleanValue());
            case 2:
                return uj1.b(target, ((Boolean)value).booleanValue());
            default:
                return uj1.a(target, value);
        }
    }
}
