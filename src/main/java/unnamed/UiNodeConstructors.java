// The layout-node constructor as FilterLambda names it (UiNodeConstructors.layoutNode): NodeConstructors'.
package unnamed;

public final class UiNodeConstructors extends NodeConstructors {
    private UiNodeConstructors() {
    }
}
