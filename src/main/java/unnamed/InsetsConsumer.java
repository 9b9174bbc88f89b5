/*
 * Holds small static helpers: one returns the platform's consumed window insets and two throw a
 * bare ClassCastException. Its text filter passes text through unchanged.
 */
package unnamed;

import android.view.WindowInsets;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;

public final class InsetsConsumer implements TextStyleHolder {
    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwClassCastException() {
        throw new ClassCastException();
    }

    /** The same throw under the name the autofill and animation loops call it. */
    public static void throwCast() {
        throw new ClassCastException();
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        // The identity mapping fits here because the text is not altered, so each offset maps to
        // itself.
        return new TransformedText(text, OffsetMapping.Companion.getIdentity());
    }
}
