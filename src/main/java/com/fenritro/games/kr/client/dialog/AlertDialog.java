package com.fenritro.games.kr.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;

import unnamed.BaseDialog;
import unnamed.DispatchingClickListener;

/**
 * A message with up to two buttons (kr_dialog_positiveButton, kr_dialog_negativeButton) in the
 * dialog frame, without the frame's close button. The buttons stay hidden until setButton gives
 * them a text.
 */
public class AlertDialog extends BaseDialog {
    /** When set, a click on any button closes the dialog after the button's own listener ran. */
    public boolean dismissOnClick;

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kr_alert_dialog_content;
    }

    /** No title bar until setTitle gives one. */
    @Override
    public String getTitleText() {
        return null;
    }

    public void setButton(int viewId, String text, View.OnClickListener listener) {
        TextView button = findViewById(viewId);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new DispatchingClickListener(0, this, listener));
    }

    /** Shows the message with one button that closes it. */
    public static void showMessage(Context context, String message) {
        AlertDialog alertDialog = new AlertDialog(context);
        alertDialog.dismissOnClick = true;
        alertDialog.setCancelable(true);
        ((TextView) alertDialog.findViewById(R.id.kr_dialog_message)).setText(message);
        alertDialog.setButton(R.id.kr_dialog_positiveButton, context.getString(R.string.kr_alertDialog_warning_positiveButton_text), null);
        alertDialog.show();
    }

    public static void dismissDialog(AlertDialog alertDialog) {
        alertDialog.dismiss();
    }
}
