/*
 * Runnable that captures a TextView, a typeface and a style at construction and passes them to
 * TypefaceHelper.applyStyle when run, so the call can be deferred to whatever runs it.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceApplier implements Runnable {
    public final Typeface typeface;
    public final TextView textView;
    public final int style;

    public TypefaceApplier(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        Typeface typeface = this.typeface;
        int style = this.style;
        TypefaceHelper.applyStyle(textView, typeface, style);
    }
}
