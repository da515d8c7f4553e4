/*
 * A completable job used as a deferred value whose await never blocks. Once the job is complete,
 * await returns the unboxed result or rethrows the failure cause.
 */
package unnamed;

public final class DeferredValue extends JobCore implements Deferred {

  public DeferredValue() {
    super(true);
    this.initialize(null);
  }

  @Override
  public final Object await() {
    Object state = this.getState();
    if (!(state instanceof Incomplete)) {
      if (state instanceof CompletedExceptionally) {
        throw sneakyThrow(((CompletedExceptionally) state).cause);
      }
      return TextFormatter.unboxState(state);
    }

    // An incomplete job only logs a warning and yields null.
    WarningLog.warn("This job has not completed yet");
    return null;
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
