/*
 * Continuation frame passed to owner.execute. invokeSuspend stores the resumed result, marks
 * labelBits and calls execute again with this frame, so execute runs again with the stored result
 * and state.
 */
package unnamed;

public final class SuspendStateMachine extends SuspendBase {
    public Object savedFirst;
    public Object result;
    public MutableStateRef savedState2;
    public Object savedSecond;
    public FlowSink savedFlow;
    public MutableStateRef savedState1;
    public MutableStateRef savedState3;
    public int labelBits;
    public final StateMachineOwner owner;

    public SuspendStateMachine(StateMachineOwner owner, SuspendBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        this.labelBits |= 0x80000000;
        return this.owner.execute(null, null, this);
    }
}
