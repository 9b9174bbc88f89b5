// Holder of the placement call that TaggedCallback's layout lambdas make under the project name LayoutPlacer; hands on
// to the served Compose Placeable.PlacementScope.place.
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class LayoutPlacer {
    private LayoutPlacer() {
    }

    /** Places placeable at (left, top) in the scope, with no z-index. */
    public static void placeAt(PlacementScope scope, Placeable placeable, int top, int left) {
        scope.place(placeable, left, top, 0f);
    }
}
