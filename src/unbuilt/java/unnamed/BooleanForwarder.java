package unnamed;

/**
 * Forwards a single argument as a boolean to the stored controller: mode 0 calls js4.a and any
 * other mode calls js4.b.
 */
public final class BooleanForwarder implements ContinuationInvoker {

    public final int mode;
    public final yads.js4 target;

    public BooleanForwarder(yads.js4 flagController, int mode) {
        this.mode = mode;
        this.target = flagController;
    }

    @Override
    public Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // Unboxing fails for a null or non-Boolean argument.
                return yads.js4.a(target, (boolean) obj);
            default:
                return yads.js4.b(target, (boolean) obj);
        }
    }
}
