/*
 * Interface whose implementations produce Material ShapeAppearanceModel values from no argument, a
 * float or an int array, and report emptiness.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface BrushFactory {
    ShapeAppearanceModel copy();

    boolean isEmpty();

    ShapeAppearanceModel scaled(float f);

    ShapeAppearanceModel withColors(int[] iArr);
}
