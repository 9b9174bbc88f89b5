package unnamed;

import android.graphics.Rect;

/**
 * Implementations supply a score for a pair of SizeSpecs and a Rect computed from src and dst.
 */
public abstract class SizeMatcher {

    public abstract float score(SizeSpec a, SizeSpec b);

    public abstract Rect computeRect(SizeSpec src, SizeSpec dst);
}
