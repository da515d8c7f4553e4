/*
 * Wraps an AdProcessCallback as an AdProcessHolder that can also be passed where a ProcessHandle
 * is expected.
 */
package unnamed;

import io.bidmachine.AdProcessCallback;

public final class ProcessCallbackAdapter extends AdProcessHolder implements ProcessHandle {

    public ProcessCallbackAdapter(AdProcessCallback callback) {
        super(callback);
    }
}
