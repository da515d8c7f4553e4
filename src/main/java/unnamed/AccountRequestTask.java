package unnamed;

import android.util.Log;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.dialog.LoadAccountDialog;
import com.fenritro.games.kr.client.dialog.WireAccountDialog;

import java.io.PrintWriter;

/**
 * Sends one of two account requests over a line-based text protocol and passes the server's reply
 * to a dialog on the UI thread. The constructor's kind picks the request: 0 sends get_special_code
 * and any other value sends wire_profile. Both write a command line, the number 2, the email and
 * password lines, then flush and read one reply line. TextFormatter.toCode turns that reply into
 * an error code or null, and null is handled as success, which updates and registers the stored
 * player info. The dialog field must hold the dialog type of the chosen flow before execute runs,
 * because the later cast is not guarded.
 */
public final class AccountRequestTask extends Command {

    /**
     * Sent as written after the "email: " and "password: " prefixes; nothing here checks or trims
     * them.
     */
    public String email;
    public String password;
    public BaseDialog dialog;
    public final int kind;

    public AccountRequestTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean execute(CrocoConnection crocoConnection, LineReader reader, PrintWriter printWriter) {
        // Each branch reads exactly one reply line, so the server must answer each request with a
        // single line.
        switch (this.kind) {
            case 0: {
                // The cast fails if dialog is null or of another type; that failure is only logged
                // and the request is still sent.
                try {
                    ((LoadAccountDialog) this.dialog).getClass();
                } catch (Exception ex) {
                    Log.e("LISTENER", "listener with error", ex);
                }

                printWriter.println("get_special_code \\");
                // Written before the field lines, and it equals their count: email and password.
                printWriter.println(2);
                printWriter.println("email: " + this.email);
                printWriter.println("password: " + this.password);
                printWriter.flush();

                // Blocks until the reply arrives; the raw line is kept because on success it
                // becomes the player's name.
                String line = reader.readLine();
                Integer code = TextFormatter.toCode(line);

                // After a cancel the reply is still read from the stream, but the dialog and the
                // player info are left untouched.
                if (!cancelled) {
                    LoadAccountDialog dialog = (LoadAccountDialog) this.dialog;
                    try {
                        if (code == null) {
                            // On success the dialog update is posted first, then the typed email
                            // and the reply line are saved as extra and name before registering
                            // and notifying the application.
                            dialog.activity.runOnUiThread(new TaskRunnable2(dialog, 23));
                            InfoPlayer prefs = InfoPlayer.getInstance();
                            prefs.extra = dialog.emailInput.getText().toString();
                            prefs.name = line;
                            prefs.register();
                            KrApplication.getInstance().onAccountChanged();
                        } else {
                            // An error code goes to ActionRunnable with 2 here and with 7 in the
                            // wire_profile branch, so one runnable serves both dialogs.
                            dialog.activity.runOnUiThread(new ActionRunnable(code, 2, dialog));
                        }
                    } catch (Exception e2) {
                        // Failures while updating the dialog or the player info are only logged.
                        Log.e("LISTENER", "listener with error", e2);

                    }
                }

                return true;
            }

            default: {
                try {
                    ((WireAccountDialog) this.dialog).getClass();
                } catch (Exception e) {
                    Log.e("LISTENER", "listener with error", e);
                }

                printWriter.println("wire_profile \\");
                printWriter.println(2);
                printWriter.println("email: " + this.email);
                printWriter.println("password: " + this.password);
                printWriter.flush();

                Integer code = TextFormatter.toCode(reader.readLine());

                if (!cancelled) {
                    WireAccountDialog dialog = (WireAccountDialog) this.dialog;
                    try {
                        // On wire_profile success only the email is stored and the name is kept,
                        // and registration happens before the dialog update is posted.
                        if (code == null) {
                            dialog.getClass();
                            InfoPlayer prefs = InfoPlayer.getInstance();
                            prefs.extra = dialog.emailInput.getText().toString();
                            prefs.register();
                            dialog.activity.runOnUiThread(new DialogRunnable(dialog, 3));
                        } else {
                            dialog.activity.runOnUiThread(new ActionRunnable(code, 7, dialog));
                        }
                    } catch (Exception e2) {
                        Log.e("LISTENER", "listener with error", e2);

                    }
                }

                return true;
            }

        }
    }
}
