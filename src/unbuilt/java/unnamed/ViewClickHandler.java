/*
 * One-argument lambda that, given a View, binds click handling for it from the stored session,
 * click config and listener list, then returns Dispatchers.UNIT.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewClickHandler extends LambdaBase implements ContinuationInvoker {
    public final AdSession session;
    public final ClickConfig config;
    public final CopyOnWriteArrayList listeners;

    public ViewClickHandler(AdSession adSession, ClickConfig clickConfig, CopyOnWriteArrayList listeners) {
        super(1);
        this.session = adSession;
        this.config = clickConfig;
        // The list is kept by reference, so listeners added later are visible when invoke runs.
        this.listeners = listeners;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument raises ClassCastException.
        View it = (View) obj;
        Preconditions.bindClick(this.session, this.config, it, this.listeners);
        return Dispatchers.UNIT;
    }
}
