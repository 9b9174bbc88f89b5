/*
 * Reads one state entry's attributes from an XML parser position into fields. Any float dimension
 * that is not present stays NaN, and a missing layout reference stays -1. Attributes are visited
 * by styleable index. A reference whose resource type is layout also loads a LayoutConstraintSet
 * from that resource, and the result is not kept. Unknown indices are only logged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

public final class ConstraintStateParser {
    public float elevation;
    public int layoutResId;
    public float translationX;
    public float translationY;
    public float translationZ;

    public ConstraintStateParser(Context context, XmlResourceParser xmlResourceParser) {
        this.elevation = Float.NaN;
        this.translationX = Float.NaN;
        this.translationY = Float.NaN;
        this.translationZ = Float.NaN;
        this.layoutResId = -1;
        TypedArray styledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), StyleableAttrs.stateVariant);
        int indexCount = styledAttributes.getIndexCount();
        // Only attributes actually present appear in the index list, so unset fields keep their
        // NaN or -1 defaults.
        for (int i = 0; i < indexCount; i++) {
            int index = styledAttributes.getIndex(i);
            if (index == 0) {
                this.layoutResId = styledAttributes.getResourceId(index, this.layoutResId);
                String resourceTypeName = context.getResources().getResourceTypeName(this.layoutResId);
                context.getResources().getResourceName(this.layoutResId);
                if ("layout".equals(resourceTypeName)) {
                    new LayoutConstraintSet().apply(context, this.layoutResId);
                }
            } else if (index == 1) {
                this.translationZ = styledAttributes.getDimension(index, this.translationZ);
            } else if (index == 2) {
                this.translationX = styledAttributes.getDimension(index, this.translationX);
            } else if (index == 3) {
                this.translationY = styledAttributes.getDimension(index, this.translationY);
            } else if (index == 4) {
                this.elevation = styledAttributes.getDimension(index, this.elevation);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // The TypedArray must be recycled after the last read, and nothing reads styledAttributes
        // after this point.
        styledAttributes.recycle();
    }
}
