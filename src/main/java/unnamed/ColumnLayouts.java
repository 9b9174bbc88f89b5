// The column measure policy as the camera settings screen calls it (ColumnLayouts.policy): ColumnLayout's.
package unnamed;

public final class ColumnLayouts extends ColumnLayout {
    private ColumnLayouts() {
    }
}
