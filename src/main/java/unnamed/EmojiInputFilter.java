/*
 * Input filter for a TextView that runs incoming text through the EmojiProcessor singleton when
 * its load state allows. In the other accepted states it registers a LoadCallback, built from the
 * view and this filter, which is created once and reused on later calls.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    /**
     * @param tv The TextView to which this filter should be attached
     */
    public EmojiInputFilter(TextView tv) {
        this.textView = tv;
    }

    public LoadCallback cachedFilter;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView tv = this.textView;
        if (tv.isInEditMode()) return source;

        int replaceStrategy = EmojiProcessor.get().getLoadState();

        // Only load states 0, 1 and 3 go further; any other state returns the source unchanged.
        if (replaceStrategy != 0 && replaceStrategy != 1) {
            if (replaceStrategy != 3) return source;
        }

        CharSequence charSequence = source;
        int startVar = start;
        int endVar = end;
        EmojiProcessor processor;

        if (replaceStrategy == 1) {
            // Returns early when the view's own current text instance is being set into an empty
            // destination, that is dest length 0 with dstart and dend both 0.
            if (dend == 0 && dstart == 0 && dest.length() == 0 && source == tv.getText()) {
                return source;
            }
            if (source == null) return source;
            // Only the start..end slice is processed, so a partial range is cut out and rebased to
            // 0..length before processing.
            if (startVar != 0 || endVar != source.length()) {
                charSequence = source.subSequence(startVar, endVar);
                startVar = 0;
                endVar = charSequence.length();
            }
            return EmojiProcessor.get().process(startVar, endVar, 0, charSequence);
        }

        // States 0 and 3 reach this point: the callback is registered and the source is returned
        // unprocessed.
        processor = EmojiProcessor.get();
        LoadCallback callback = this.cachedFilter;
        if (callback == null) {
            callback = new LoadCallback(tv, this);
            this.cachedFilter = callback;
        }
        processor.registerCallback(callback);

        return charSequence;
    }
}
