/*
 * Watches an EditText and sends each newly inserted range of text to the shared TextProcessor.
 * While the processor is loading, it registers an init callback instead. onTextChanged records the
 * start and length of the inserted text, and afterTextChanged then uses them. restoreSelection
 * reprocesses a whole field and puts the cursor or selection back afterwards.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class SelectionPreservingWatcher implements TextWatcher {
    public final EditText editText;
    public int changeStart;
    public int changeCount;
    public ProcessorInitCallback pendingEditor;
    public boolean enabled;

    public SelectionPreservingWatcher(EditText editText) {
        super();
        this.editText = editText;
        this.enabled = true;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        this.changeStart = start;
        this.changeCount = count;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText target = this.editText;
        // Does nothing in the layout editor, when the watcher is disabled, or before a
        // TextProcessor instance exists.
        if (target.isInEditMode() || !this.enabled || TextProcessor.instance == null) {
            return;
        }

        int start = this.changeStart;
        int count = this.changeCount;

        // A pure deletion reports count 0 and is skipped. Typing 3 characters at index 5 processes
        // range 5 to 8.
        if (count <= 0) {
            return;
        }

        // State 1: process the changed range now; states 0 and 3: wait for the init callback.
        int mode = TextProcessor.getInstance().getLoadState();
        if (mode != 1) {
            if (mode == 0 || mode == 3) {
                // The callback is created once and then reused, so repeated edits register the
                // same object.
                TextProcessor.getInstance().registerCallback(this.pendingEditor != null ? this.pendingEditor : (this.pendingEditor = new ProcessorInitCallback(target)));
                return;
            }
            // Any other load state drops the edit without processing it.
            return;
        }
        TextProcessor.getInstance().process(editable, start, start + count);
    }

    public static void restoreSelection(EditText editText, int mode) {
        if (mode != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        // The bounds are saved before the full-text pass and set again after it. When both bounds
        // are -1, no selection is set.
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);
        TextProcessor processor = TextProcessor.getInstance();
        processor.process(text, 0, text == null ? 0 : text.length());
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(text, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(text, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(text, selectionEnd);
        }
    }
}
