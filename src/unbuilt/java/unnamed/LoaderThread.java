/*
 * Thread whose run calls owner.load with the context, key and callback stored at construction, so
 * the load happens on this thread once it is started.
 */
package unnamed;

import android.content.Context;

public final class LoaderThread extends Thread {
    public final RequestContext owner;
    public final Context context;
    public final String key;
    public final TypedHolder callback;

    public LoaderThread(RequestContext owner, Context context, String key, TypedHolder callback) {
        super();
        this.owner = owner;
        this.context = context;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.load(this.context, key, callback);
    }
}
