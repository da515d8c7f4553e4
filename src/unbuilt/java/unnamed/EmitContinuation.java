/*
 * Continuation for a suspending emit: on resumption it records the result, sets the sign bit of
 * state and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation extends SuspendContinuation {
    public EmitTarget collector;
    public int state;
    public Object result;
    public final EmitTarget flow;

    public EmitContinuation(EmitTarget flow, EmitContext emitContext) {
        super(emitContext);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE leaves the lower bits of state intact.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
