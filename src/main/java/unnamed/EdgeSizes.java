// Project name of the served foundation WindowInsets for the app's own insets (MaxSizeCombiner), which give each side
// as top/bottom/left/right: the served getters hand on to them.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface EdgeSizes extends WindowInsets {
    int top(Density density);

    int bottom(Density density);

    int left(Density density, LayoutDirection direction);

    int right(Density density, LayoutDirection direction);

    @Override
    default int getTop(Density density) {
        return top(density);
    }

    @Override
    default int getBottom(Density density) {
        return bottom(density);
    }

    @Override
    default int getLeft(Density density, LayoutDirection direction) {
        return left(density, direction);
    }

    @Override
    default int getRight(Density density, LayoutDirection direction) {
        return right(density, direction);
    }
}
