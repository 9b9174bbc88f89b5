/*
 * Wraps an input connection for a TextView so that surrounding-text deletes first go through
 * EglCore.handleDeleteSurrounding on the view's editable text. The wrapped connection handles the
 * delete only when that call returns false. Construction also lets emoji support update the
 * EditorInfo, but only when it is configured.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class TextViewInputConnection extends InputConnectionWrapper {
    public final TextView textView;

    public TextViewInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView2) {
        super(inputConnection, false);
        this.textView = textView2;
        if (EmojiSupport.isConfigured()) {
            EmojiSupport.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public boolean deleteSurroundingText(int i, int i2) {
        TextView textView2 = this.textView;
        return EglCore.handleDeleteSurrounding(this, textView2.getEditableText(), i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        TextView textView2 = this.textView;
        // The final true makes the handler treat the lengths as code points, matching this
        // InputConnection method, while the method above passes false for char counts.
        return EglCore.handleDeleteSurrounding(this, textView2.getEditableText(), i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
