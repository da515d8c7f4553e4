/*
 * Base AsyncTask whose completion starts the next queued task. onPostExecute hands the String
 * result to onTaskFinished, which clears the controller's current slot, polls its queue and runs
 * the next task on its thread pool, or leaves the slot null when the queue is empty. Without a
 * controller nothing is chained.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class SerialTaskBase extends AsyncTask {
    public final MultiRoleAdapter adapter;
    public AdViewController executor;

    public SerialTaskBase(MultiRoleAdapter multiRoleAdapter) {
        this.adapter = multiRoleAdapter;
    }

    // Starts the next queued task once this one has finished
    public void onTaskFinished(String str) {
        AdViewController adViewController = this.executor;
        if (adViewController != null) {
            adViewController.tertiary = null;
            AsyncTask nextTask = (SerialTaskBase) ((ArrayDeque) adViewController.secondary).poll();
            adViewController.tertiary = nextTask;
            if (nextTask != null) {
                nextTask.executeOnExecutor((ThreadPoolExecutor) adViewController.primary);
            }
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object result) {
        onTaskFinished((String) result);
    }
}
