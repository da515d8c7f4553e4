/*
 * Immutable value of five fields with field-wise equality, a matching hash and a string form. The
 * flag constructor clears chosen fields: bit 0x2 clears the cancel handler, 0x4 the cancellation
 * listener and 0x10 the cancel cause, and the idempotent resume is always left null. copy makes a
 * new instance that keeps the source's result, listener and resume token. It takes the handler and
 * the cause from either the source or the arguments.
 */
package unnamed;

/**
 * Completed continuation state: result, cancel handler, cancellation callback,
 * idempotent resume token and cancel cause.
 */
public final class CompletedResult {
	public final Object result;
	public final CancelHandler cancelHandler;
	public final CancellationListener onCancellation;
	public final Object idempotentResume;
	public final Throwable cancelCause;
	public CompletedResult(final Object result, final CancelHandler cancelHandler, final CancellationListener onCancellation, final Object idempotentResume, final Throwable cancelCause) {
		super();
		this.result = result;
		this.cancelHandler = cancelHandler;
		this.onCancellation = onCancellation;
		this.idempotentResume = idempotentResume;
		this.cancelCause = cancelCause;
	}

	// Bit 0x2 keeps the source's cancel handler, bit 0x10 keeps its cancel cause.
	public static CompletedResult copy(CompletedResult source, CancelHandler cancelHandler, Throwable cancelCause, final int n) {
		final Object result = source.result;
		// Example: n = 0x12 keeps both source values; n = 0 takes both arguments even when they
		// are null.
		final CancelHandler newCancelHandler = (n & 0x2) != 0x0 ? source.cancelHandler : cancelHandler;
		final CancellationListener onCancellation = source.onCancellation;
		final Object idempotentResume = source.idempotentResume;
		final Throwable newCancelCause = (n & 0x10) != 0x0 ? source.cancelCause : cancelCause;
		return new CompletedResult(result, newCancelHandler, onCancellation, idempotentResume, newCancelCause);
	}

	public CompletedResult(final Object o, final CancelHandler cancelHandler, CancellationListener onCancellation, final Throwable t, final int n) {
		// Example: n = 0x6 with a non-null handler and listener gives null for both and keeps o
		// and t. The 0x2 and 0x10 bits clear values here, whereas in copy they keep the source's
		// values.
		this(o, (n & 0x2) != 0x0 ? null : cancelHandler, (n & 0x4) != 0x0 ? null : onCancellation, null, (n & 0x10) != 0x0 ? null : t);
	}

	@Override public final String toString() {
		return "CompletedContinuation(result="+ result +", cancelHandler="+ cancelHandler +", onCancellation="+ onCancellation +", idempotentResume="+ idempotentResume +", cancelCause="+ cancelCause +')';
	}

	@Override public final int hashCode() {
		// Folds the five fields in declaration order with multiplier 31, and a null field counts
		// as 0.
		return ((((( result == null ? 0 : result.hashCode()) * 31+( cancelHandler == null ? 0 : cancelHandler.hashCode()))* 31+( onCancellation == null ? 0 : onCancellation.hashCode()))* 31+( idempotentResume == null ? 0 : idempotentResume.hashCode()))* 31+( cancelCause != null ? cancelCause.hashCode() : 0));
	}

	@Override public final boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof CompletedResult)) return false;
		final CompletedResult other = (CompletedResult) o;
		// Compares the fields one by one through ErrorLogger2.areEqual and returns false at the
		// first mismatch.
		if (!ErrorLogger2.areEqual(this.result, other.result)) return false;
		if (!ErrorLogger2.areEqual(this.cancelHandler, other.cancelHandler)) return false;
		if (!ErrorLogger2.areEqual(this.onCancellation, other.onCancellation)) return false;
		if (!ErrorLogger2.areEqual(this.idempotentResume, other.idempotentResume)) return false;
		if (!ErrorLogger2.areEqual(this.cancelCause, other.cancelCause)) return false;
		return true;
	}
}
