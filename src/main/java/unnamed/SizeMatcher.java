/*
 * Abstract strategy that scores two preview sizes and maps one onto a rectangle of the other.
 */
package unnamed;

import android.graphics.Rect;

public abstract class SizeMatcher {

    public abstract float score(PreviewSize a, PreviewSize b);

    public abstract Rect computeRect(PreviewSize src, PreviewSize dst);
}
