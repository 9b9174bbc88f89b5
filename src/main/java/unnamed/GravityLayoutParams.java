/*
 * Margin layout params with an added gravity int and flags byte. The copy constructor carries
 * gravity over and the generic-params constructor sets it to 0. The size and attribute
 * constructors leave both fields at their Java default of 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GravityLayoutParams extends ViewGroup.MarginLayoutParams {

    public int gravity;

    public byte flags;

    public GravityLayoutParams(GravityLayoutParams source) {
        super((ViewGroup.MarginLayoutParams) source);
        gravity = 0;
        gravity = source.gravity;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        gravity = 0;
    }

    public GravityLayoutParams(int width, int height) {
        super(width, height);
    }

    public GravityLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
