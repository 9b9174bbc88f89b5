// Transformation method that wraps a TextView's own one and runs its output through the emoji processor once the emoji data has loaded (a copy of androidx.emoji2's package-private EmojiTransformationMethod, on EmojiProcessor).
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class EmojiTransformationMethod implements TransformationMethod {
    /** The view's own transformation method, or null; TextViewEmojiHelper unwraps it again when disabled. */
    public final TransformationMethod transformationMethod;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.transformationMethod = transformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In edit mode the text is returned unprocessed, as EmojiInputFilter does.
        if (view.isInEditMode()) {
            return source;
        }
        if (transformationMethod != null) {
            source = transformationMethod.getTransformation(source, view);
        }
        // Load state 1 is "loaded" (EmojiInputFilter processes in the same state); otherwise the text passes unchanged.
        if (source != null && EmojiProcessor.get().getLoadState() == 1) {
            return EmojiProcessor.get().process(0, source.length(), 0, source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
