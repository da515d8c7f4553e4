package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Channel to flow.
 */
public final class ChannelAsFlow extends BaseChannelFlow {
	/**
	 * A capacity of -3, as set by the single-argument constructor, makes this flow read the
	 * channel directly.
	 */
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
		final Object ajob = Analytics.emitFromChannel(new ChannelCollector(scope, 2), channel, false, continuation);
		// Any result other than the suspend marker is reported as UNIT.
		return ajob == SuspendMarkers.COROUTINE_SUSPENDED ? ajob : Dispatchers.UNIT;
	}

	@Override
	public final Object collect(final Emitter emitter, final Continuation continuation) {
		// Only with capacity -3 does the channel go straight to the emitter; any other capacity
		// uses the base class's collection.
		if (this.capacity == -3) {
			final Object ajob = Analytics.emitFromChannel(emitter, this.channel, false, continuation);
			if (ajob == SuspendMarkers.COROUTINE_SUSPENDED) {
				return ajob;
			}
		} else {
			final Object a = super.collect(emitter, continuation);
			if (a == SuspendMarkers.COROUTINE_SUSPENDED) {
				return a;
			}
		}
		return Dispatchers.UNIT;
	}

	@Override
	public final BaseChannelFlow create(final CoroutineContext context, final int n, final OverflowPolicy overflow) {
		return new ChannelAsFlow(this.channel, context, n, overflow);
	}

	@Override
	public final Flow dropOperators() {
		// Keeps only the channel; context, capacity and overflow return to their defaults.
		return new ChannelAsFlow(this.channel);
	}

	@Override
	public final ReceiveChannel produce(final CoroutineScope scope) {
		// With capacity -3 the wrapped channel itself is handed out, and no producer is started.
		return this.capacity == -3 ? this.channel : super.produce(scope);
	}

	public ChannelAsFlow(final ReceiveChannel channel, final CoroutineContext context, final int n, final OverflowPolicy overflow) {
		super(context, n, overflow);
		this.channel = channel;
	}

	public ChannelAsFlow(final ReceiveChannel channel) {
		this(channel, LogTags2.INSTANCE, -3, OverflowPolicy.SUSPEND);
	}
}
