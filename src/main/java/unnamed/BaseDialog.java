/*
 * Builds a dialog frame with a title bar and close button, inflates each subclass's layout into
 * its content area, and keeps system bars hidden. The constructor fixes the frame, show() hides
 * the bars before focus is taken, and focus regain hides them again. Title setters and
 * setCancelable keep the title bar and close button in step with dialog state.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.dialog.AlertDialog;

public abstract class BaseDialog extends android.app.Dialog {
    public final View closeButton;
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * getTitleText and getLayoutResId are called here, before subclass field initializers run, so
     * overrides must not depend on their own instance fields.
     */
    public BaseDialog(Context context) {
        super(context, R.style.Kr_Dialog);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setCanceledOnTouchOutside(false);
        Analytics.logEvent("Dialog", "Opened", getClass().getSimpleName());
        // It must be requested before setContentView or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kr_dialog);
        setTitleText(getTitleText());
        ViewGroup viewGroup = findViewById(R.id.kr_dialog_content);
        // The container is looked up in the frame set by setContentView above, so this step
        // depends on that call having run first.
        this.inflater.inflate(getLayoutResId(), viewGroup);
        this.closeButton = findViewById(R.id.kr_dialog_close);
        this.closeButton.setOnClickListener(new DialogClickListener(this, 0));
        // Subclasses whose hasCloseButton returns false, AlertDialog by default, start with the
        // close button gone.
        if (!hasCloseButton()) {
            this.closeButton.setVisibility(View.GONE);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Null hides the whole title bar; any non-null value sets the text and shows the bar.
     */
    public final void setTitleText(CharSequence title) {
        if (title != null) {
            ((TextView) findViewById(R.id.kr_dialog_title_text)).setText(title);
            findViewById(R.id.kr_dialog_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.kr_dialog_title).setVisibility(View.GONE);
        }
    }

    public boolean hasCloseButton() {
        return !(this instanceof AlertDialog);
    }

    public abstract int getLayoutResId();

    public abstract String getTitleText();

    /**
     * Runs on every focus gain, so bars shown while the dialog lacked focus are hidden again once
     * it returns.
     */
    @Override // android.app.Dialog, android.view.Window.Callback
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            WindowUtils.hideSystemUi(getWindow());
        }
    }

    @Override // android.app.Dialog
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // The close button shows only if the dialog is cancelable and the subclass allows it.
        this.closeButton.setVisibility((cancelable && hasCloseButton()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The resource id is resolved to a string so the custom title view shows the same text as the
     * platform title.
     */
    @Override // android.app.Dialog
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        setTitleText(this.context.getString(titleId));
    }

    @Override // android.app.Dialog
    public final void show() {
        Window window = getWindow();
        // The window is shown not focusable so the bars are hidden before it takes focus.
        // Focus is restored at the end.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        WindowUtils.hideSystemUi(window);
        // Below API 30 a listener for system UI visibility changes is attached to the decor view;
        // from 30 up only the hideSystemUi call above is made.
        if (Build.VERSION.SDK_INT < 30) {
            View decorView = window.getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new FullscreenVisibilityListener(decorView, window));
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override // android.app.Dialog
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        setTitleText(title);
    }
}
