// Holder of typeface helpers; applyStyle hands on to TextView.setTypeface(typeface, style).
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceHelper {
    private TypefaceHelper() {
    }

    public static void applyStyle(TextView textView, Typeface typeface, int style) {
        textView.setTypeface(typeface, style);
    }
}
