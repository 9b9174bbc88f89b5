/*
 * Sets each line it spans to lineHeight rounded up, scaling descent and deriving ascent. Example:
 * lineHeight 20.3, ascent -16, descent 4 give target 21, ratio 1.05, descent 5, ascent -16.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int originHeight = fm.descent - fm.ascent;
        // A zero or negative metric height leaves fm unchanged and avoids dividing by zero.
        if (originHeight <= 0) {
            return;
        }

        int targetHeight = (int) (float) Math.ceil(this.lineHeight);
        float ratio = targetHeight * 1.0f / originHeight;
        fm.descent = (int) Math.ceil((double) fm.descent * ratio);
        fm.ascent = fm.descent - targetHeight;
    }
}
