/*
 * A Closeable holder of several lazily supplied parts; closing gets the channel's value, casts it
 * to ResourceStream and closes only that.
 */
package unnamed;

import java.io.Closeable;

public final class ManagedResource implements Closeable {
    public LazyValue buffer;
    public MediaTrackHelper reader;
    public LazyValue handle;
    public ResourceCache cache;
    public LazyValue channel;
    public LazyValue writer;

    @Override
    public final void close() {
        ((ResourceStream) this.channel.get()).close();
    }
}
