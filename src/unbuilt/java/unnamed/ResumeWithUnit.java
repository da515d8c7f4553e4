/*
 * When invoked, resumes the stored continuation with Dispatchers.a and returns that same value;
 * the argument is ignored.
 */
package unnamed;

public final class ResumeWithUnit implements ContinuationInvoker {
    public final Continuation continuation;

    public ResumeWithUnit(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override // unnamed.ContinuationInvoker
    public final Object invoke(Object obj) {
        this.continuation.resumeWith(Dispatchers.a);
        return Dispatchers.a;
    }
}
