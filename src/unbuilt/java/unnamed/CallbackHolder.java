/*
 * Carries the arguments of one load-error event and delivers them to two kinds of listener. accept
 * calls onLoadError on a MediaSourceEventListener and takes the window index and period id from
 * the dispatcher in arg1. invoke passes the same values and the listener to
 * yads.AnalyticsEvents.onLoadError. The three args are untyped, so they must hold the types the
 * chosen path casts to, or a ClassCastException follows.
 */
package unnamed;

import java.io.IOException;

public final class CallbackHolder implements ListenerCall,yads.ListenerInvoker {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final IOException ioError;
    public final boolean cancelled;

    public CallbackHolder(Object arg1, Object arg2, Object arg3, IOException ioError, boolean cancelled) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.ioError = ioError;
        this.cancelled = cancelled;
    }

    @Override
    public void accept(Object paramObj) {
        EventDispatcher dispatcher = (EventDispatcher)this.arg1;
        LoadEventInfo loadInfo = (LoadEventInfo)this.arg2;
        MediaLoadData loadData = (MediaLoadData)this.arg3;

        ((MediaSourceEventListener)paramObj).onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadInfo, loadData, this.ioError, this.cancelled);
    }

    @Override
    public void invoke(Object paramObj) {
        yads.EventTime eventTime = (yads.EventTime)this.arg1;
        yads.LoadInfo loadInfo = (yads.LoadInfo)this.arg2;
        yads.LoadData loadData = (yads.LoadData)this.arg3;
        boolean wasCancelled = this.cancelled;
        yads.AnalyticsListener listener = (yads.AnalyticsListener)paramObj;

        yads.AnalyticsEvents.onLoadError(eventTime, loadInfo, loadData, ioError, wasCancelled, listener);
    }
}
