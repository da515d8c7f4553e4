/*
 * Releases the handle of every CancelHandler when a cancellation is reported, ignoring the
 * throwable.
 */
package unnamed;

public final class HandlerDisposer implements CancelListener {
    public final CancelHandler[] handles;

    public HandlerDisposer(CancelHandler[] handles) {
        this.handles = handles;
    }

    @Override // unnamed.CancelListener
    public final void onCancel(Throwable th) {
        disposeAll();
    }

    /**
     * Handles are released in array order; a null handle goes to throwUninitialized and ends the
     * loop, leaving the handles after it unreleased.
     */
    public final void disposeAll() {
        for (CancelHandler handler : this.handles) {
            Releasable handle = handler.handle;
            if (handle != null) {
                handle.release();
            } else {
                ErrorLogger2.throwUninitialized("handle");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + ']';
    }
}
