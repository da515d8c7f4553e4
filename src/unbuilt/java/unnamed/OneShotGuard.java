package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A {@link SlotBase} that can be held by only one owner at a time. */
public final class OneShotGuard extends SlotBase {

  public final AtomicReference claimed = new AtomicReference<>(null);

  @Override
  public final boolean tryAcquire(SlotOwner owner) {
    FlowState state = (FlowState) owner;
    if (claimed.get() != null) return false;
    claimed.set(Utils.MARKER);
    return true;
  }

  @Override
  public final EmitContext[] release(SlotOwner owner) {
    FlowState state = (FlowState) owner;
    claimed.set(null);
    return Continuations.EMPTY_ARRAY;
  }

}
