/*
 * Exposes a receive channel as a flow. With capacity -3, which the one-argument constructor sets,
 * collect and produce use the channel directly. Any other capacity, given through create, falls
 * back to the base class's collect and produce. collectTo drains the channel into a given producer
 * scope.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Channel to flow.
 */
public final class ChannelAsFlow extends BaseChannelFlow {
	private volatile int consumed$volatile;
	public final ReceiveChannel channel;

	static {
		AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed$volatile");
	}

	@Override
	public final String describe() {
		return "channel=" + channel;
	}

	@Override
	public final Object collectTo(final ProducerScope scope, final Continuation continuation) {
		// Any result other than the suspension marker becomes Unit, so callers see only suspended
		// or done.
		final Object result = Analytics.emitFromChannel(new ChannelCollector(scope, 2), channel, false, continuation);
		return result == SuspendMarkers.COROUTINE_SUSPENDED ? result : Dispatchers.UNIT;
	}

	@Override
	public final Object collect(final Emitter emitter, final Continuation continuation) {
		// The -3 path streams the channel straight to the emitter and skips the base class's
		// handling.
		if (this.capacity == -3) {
			final Object result = Analytics.emitFromChannel(emitter, this.channel, false, continuation);
			if (result == SuspendMarkers.COROUTINE_SUSPENDED) {
				return result;
			}
		} else {
			final Object result = super.collect(emitter, continuation);
			if (result == SuspendMarkers.COROUTINE_SUSPENDED) {
				return result;
			}
		}
		return Dispatchers.UNIT;
	}

	@Override
	public final BaseChannelFlow create(final CoroutineContext context, final int capacity, final OverflowPolicy overflow) {
		// Keeps the same channel and changes only context, capacity and overflow, so any capacity
		// other than -3 leaves the direct path.
		return new ChannelAsFlow(this.channel, context, capacity, overflow);
	}

	@Override
	public final Flow dropOperators() {
		// Returns to the one-argument defaults, which restores direct collection.
		return new ChannelAsFlow(this.channel);
	}

	@Override
	public final ReceiveChannel produce(final CoroutineScope scope) {
		// For -3 the caller gets this channel itself rather than one produced by the base class.
		return this.capacity == -3 ? this.channel : super.produce(scope);
	}

	public ChannelAsFlow(final ReceiveChannel channel, final CoroutineContext context, final int capacity, final OverflowPolicy overflow) {
		super(context, capacity, overflow);
		this.channel = channel;
	}

	public ChannelAsFlow(final ReceiveChannel channel) {
		this(channel, LogTags2.INSTANCE, -3, OverflowPolicy.SUSPEND);
	}
}
