// Text spans merged into one class and picked by kind; kind 1 draws and measures its text with the typeface (as
// ui-text's TypefaceSpan).
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class SpanHolder extends MetricAffectingSpan {
    public final Typeface typeface;
    public final byte kind;

    public SpanHolder(Typeface typeface, byte kind) {
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
