/*
 * Once the emoji font has loaded, the whole text of a TextView is run back through EmojiProcessor.
 * This happens only while the view and filter still exist, that filter is still installed on the
 * view, and the view is attached. The selection is read from the processed text and reapplied
 * after setText.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;
import androidx.emoji2.text.EmojiCompat;
import java.lang.ref.WeakReference;

// Called once the emoji font has loaded: runs the text of a TextView that still has the EmojiInputFilter through the processor.

public final class LoadCallback extends EmojiCompat.InitCallback {
    /**
     * Weak references keep a pending callback from holding the view or filter alive, so either may
     * read null later.
     */
    public final WeakReference<TextView> viewRef;
    public final WeakReference<EmojiInputFilter> filterRef;

    public LoadCallback(TextView textView, EmojiInputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        TextView textView = this.viewRef.get();
        EmojiInputFilter filter = this.filterRef.get();
        if (textView == null || filter == null || !hasFilter(textView, filter) || !textView.isAttachedToWindow()) {
            return;
        }
        CharSequence text = textView.getText();
        CharSequence result = EmojiProcessor.get().process(0, text.length(), 0, text);
        // Getters return -1 when a selection end is absent.
        int selectionStart = Selection.getSelectionStart(result);
        int selectionEnd = Selection.getSelectionEnd(result);
        textView.setText(result);
        if (result instanceof Spannable) {
            Spannable spannable = (Spannable) result;
            // With both ends known the range is restored; with only one, the cursor goes there.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(spannable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(spannable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(spannable, selectionEnd);
            }
        }
    }

    private static boolean hasFilter(TextView textView, InputFilter filter) {
        InputFilter[] filters = textView.getFilters();
        if (filters == null) {
            return false;
        }
        for (InputFilter each : filters) {
            // Compared by identity: only this exact filter instance counts.
            if (each == filter) {
                return true;
            }
        }
        return false;
    }
}
