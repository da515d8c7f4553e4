/*
 * Holds what is needed to complete a future from outside. set and setException complete the
 * referenced owner and, only when that succeeds, drop every reference. finalize fails an owner
 * still pending when the holder is collected, and completes the chained future with null if
 * neither set method ever ran.
 */
package unnamed;

public final class CompleterHolder {

    public CompleterRef completer;
    public ChainedFuture future;
    public Object tag;
    public boolean completed;

    public final void set(Object value) {
        this.completed = true;
        CompleterRef completerRef = this.completer;
        if (completerRef != null) {
            Owner owner = completerRef.owner;
            if (value == null) {
                // A null slot means not yet completed for the compare-and-set below, so a null
                // result is stored as BaseFuture.NULL_VALUE.
                value = BaseFuture.NULL_VALUE;
            }

            // Only the first completion wins the compare-and-set; a losing call keeps the
            // references, yet completed stays true.
            if (BaseFuture.VALUE_UPDATER.casValue(owner, null, value)) {
                BaseFuture.releaseWaiters(owner);
                this.tag = null;
                this.completer = null;
                this.future = null;
            }
        }
    }

    public final void setException(Throwable throwable) {
        this.completed = true;
        CompleterRef completerRef = this.completer;
        if (completerRef != null) {
            boolean exceptionSet = completerRef.owner.setException(throwable);
            if (exceptionSet) {
                this.tag = null;
                this.completer = null;
                this.future = null;
            }
        }
    }

    @Override
    public final void finalize() {
        CompleterRef completerRef = this.completer;
        if (completerRef != null) {
            BaseFuture owner = completerRef.owner;
            // Fails only an owner not yet done, putting the tag in the message to help identify
            // which future was abandoned.
            if (!owner.isDone()) {
                String msg = "The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag;
                owner.setException(new CompleterException(msg, 2));
            }
        }

        // completed is set even when the owner rejected the value, so this runs only if set and
        // setException were never called.
        if (!this.completed) {
            ChainedFuture future = this.future;
            if (future != null) {
                future.complete(null);
            }
        }

    }
}
