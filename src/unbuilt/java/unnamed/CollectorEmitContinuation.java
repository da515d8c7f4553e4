/*
 * Suspension state for EmittingCollector.emit: invokeSuspend stores the resumed value, sets
 * label's sign bit, and re-enters emit with this continuation.
 */
package unnamed;

public final class CollectorEmitContinuation extends ContinuationBase {
  public int label;
  public final EmittingCollector collector;
  public Object value;

  public CollectorEmitContinuation(EmittingCollector collector, EmitContext continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    value = obj;
    label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
