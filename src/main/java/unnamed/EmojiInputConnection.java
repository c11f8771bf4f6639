/*
 * Wraps an input connection so that both delete calls first go through the emoji helper's delete
 * handling, falling back to the wrapped connection when that returns false. On construction, if
 * the shared ValueHolder2 instance exists and reports load state 1, it writes a metadata version
 * from the loaded metadata table and a false replace-all flag into the editor's extras.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView editText;
    public final DoubleAdapters emojiHelper;

    public EmojiInputConnection(EditorInfo editorInfo, InputConnection ic, TextView textView) {
        // Passing false makes the wrapper non-mutable, so the target connection given here cannot
        // be swapped later.
        super(ic, false);
        DoubleAdapters adapters = new DoubleAdapters(26);
        this.editText = textView;
        this.emojiHelper = adapters;
        // Checking the static instance first leaves the extras untouched when no ValueHolder2 has
        // been set up.
        if (ValueHolder2.instance != null) {
            ValueHolder2 enabled = ValueHolder2.get();
            if (enabled.getLoadState() == 1) {
                if (editorInfo == null) {
                    return;
                }
                // A fresh EditorInfo may have no extras bundle, so one is created before anything
                // is written to it.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                EventBusHolder eventBus = enabled.eventBusHolder;
                eventBus.getClass();
                BaseBundle bundle = editorInfo.extras;
                BufferTable emojiMetaData = (ContentView2) ((ValueBox) eventBus.delegate).value;
                // A zero offset counts as an absent field and gives version 0; otherwise the int
                // is read at the offset plus the table's position.
                int fieldOffset = emojiMetaData.offset(4);
                bundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", fieldOffset != 0 ? ((ByteBuffer) emojiMetaData.buffer).getInt(fieldOffset + emojiMetaData.position) : 0);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable text = this.editText.getEditableText();
        this.emojiHelper.getClass();
        // A true result means the helper handled the delete itself; otherwise the wrapped
        // connection does a plain delete.
        return DoubleAdapters.handleDelete(this, text, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable text = this.editText.getEditableText();
        this.emojiHelper.getClass();
        // The true flag asks the helper to count the lengths in code points rather than chars.
        return DoubleAdapters.handleDelete(this, text, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
