/*
 * Reacts to lifecycle events in one of two ways, picked by type. Type 0 keeps a StateRegistry's
 * started flag in step: ON_START sets it, ON_STOP clears it, and other events leave it alone. Any
 * other type hands the target, owner and event to yads.va4.a.
 */
package unnamed;

public final class LifecycleEventHandler implements LifecycleEventListener {
    public final int type;
    public final Object target;

    public LifecycleEventHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleHolder owner, LifecycleEvent event) {
        switch (type) {
            case 0: {
                StateRegistry registry = (StateRegistry) target;
                if (event == LifecycleEvent.ON_START) {
                    registry.started = true;
                } else if (event == LifecycleEvent.ON_STOP) {
                    registry.started = false;
                }
                return;
            }
            default:
                yads.va4.a((yads.va4) target, owner, event);
                return;
        }
    }
}
