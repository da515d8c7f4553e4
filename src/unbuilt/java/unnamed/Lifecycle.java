/*
 * Abstract lifecycle that subclasses back with observer registration and a current state. Each
 * instance also owns an AtomicReference, empty at creation and exposed through
 * getInternalScopeRef.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Lifecycle {
    public abstract void addObserver(StateObserver observer);

    public abstract void removeObserver(StateObserver observer);

    /**
     * Returns the current state of Lifecycle.
     */
    public abstract State getCurrentState();

    public final AtomicReference<Object> getInternalScopeRef() {
        return internalScopeRef;
    }

    private AtomicReference<Object> internalScopeRef = new AtomicReference<Object>();
}
