package unnamed;

/**
 * Carries the dialog a deferred UI task (DispatchTask kind 14) works on.
 */
public final class CallContext {
    public final Object dialog;

    public CallContext(Object dialog) {
        this.dialog = dialog;
    }
}
