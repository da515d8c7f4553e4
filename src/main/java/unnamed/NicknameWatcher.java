package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Checks the nickname of a MainSettingsView as it is typed: each change runs the check of
 * TaskRunnable kind 21, which enables or disables the save button and shows the error.
 */
public final class NicknameWatcher implements TextWatcher {
    public final Object settingsView;
    public final int kind;

    public NicknameWatcher(Object settingsView, int kind) {
        this.settingsView = settingsView;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        new TaskRunnable(21, this, s).run();
    }
}
