/*
 * Abstract renderer base; subclasses implement render using a context provider, a process handle
 * and a configuration.
 */
package unnamed;

import io.bidmachine.ContextProvider;
import io.bidmachine.RendererConfiguration;

public abstract class BaseRenderer extends AdRendererBase {

    public abstract void render(ContextProvider provider, ProcessHandle handle, RendererConfiguration configuration);
}
