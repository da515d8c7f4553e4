package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;

/**
 * Progress dialog with a message followed by running dots (layout kr_connection_progress_dialog).
 * setMessage shows it (TaskRunnable kind 10); while it shows, the dots advance every DOTS_DELAY ms
 * (TaskRunnable2 kind 7). Once dismissed it is not shown again.
 */
public final class LoadingDialog extends Dialog {
    public static final long DOTS_DELAY = 500L;

    public final TextView messageView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String message = "";
    public String dots = "";
    public boolean dismissed;

    public final Runnable dotsCycle = new Runnable() {
        @Override
        public void run() {
            new TaskRunnable2(LoadingDialog.this, 7).run();
            LoadingDialog.this.handler.postDelayed(this, DOTS_DELAY);
        }
    };

    public LoadingDialog(Context context, boolean cancelOnTouchOutside, boolean cancelable) {
        super(context, R.style.Kr_Dialog);
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kr_connection_progress_dialog);
        this.messageView = (TextView) findViewById(R.id.kr_connectionProgressDialog_message);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(cancelable);
    }

    /** Shows the dialog, unless it was dismissed, with the new message; may be called from any thread. */
    public void setMessage(String message) {
        this.message = message;
        this.dots = "";
        this.handler.post(new TaskRunnable(10, this, message));
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.handler.postDelayed(this.dotsCycle, DOTS_DELAY);
    }

    @Override
    protected void onStop() {
        this.handler.removeCallbacks(this.dotsCycle);
        super.onStop();
    }

    @Override
    public void dismiss() {
        this.dismissed = true;
        super.dismiss();
    }
}
