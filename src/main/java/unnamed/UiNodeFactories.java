// The layout-node factory the settings screens create nodes with (UiNodeFactories.CONSTRUCTOR): NodeConstructors'.
package unnamed;

public final class UiNodeFactories extends NodeConstructors {
    private UiNodeFactories() {
    }
}
