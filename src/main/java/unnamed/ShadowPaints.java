/*
 * Creates the Paint and Path objects and the gradient arrays used for shadow drawing. The alpha
 * levels 68, 20 and 0 are applied to one base color through ColorAlpha.withAlpha.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    public static final int[] ambientColors;
    public static final float[] ambientStops;
    public static final int[] spotColors;
    public static final float[] spotStops;
    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public final int ambientAlpha;
    public final Paint ambientPaint;
    public final int spotAlpha;
    public final Paint clearPaint;
    public final Path shadowPath;
    public final int zeroAlpha;

    static {
        // The stop arrays match the color arrays by length: three ambient entries and four spot
        // entries. The color arrays start as all zeros and are not filled here.
        ambientStops = new float[]{0.0f, 0.5f, 1.0f};
        spotStops = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
        ambientColors = new int[3];
        spotColors = new int[4];
    }

    public ShadowPaints() {
        this.shadowPath = new Path();
        this.clearPaint = new Paint();
        this.ambientPaint = new Paint();
        this.ambientAlpha = ColorAlpha.withAlpha(-16777216, 68);
        this.spotAlpha = ColorAlpha.withAlpha(-16777216, 20);
        this.zeroAlpha = ColorAlpha.withAlpha(-16777216, 0);
        this.ambientPaint.setColor(this.ambientAlpha);
        // Color 0 has zero alpha, so clearPaint alone draws nothing visible.
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // The copy constructor takes blurPaint's settings as they are at this point, including the
        // FILL style. Later changes to one paint do not affect the other.
        this.blurPaintCopy = new Paint(this.blurPaint);
    }
}
