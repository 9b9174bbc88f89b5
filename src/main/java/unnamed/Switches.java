// Holder of the material3 Switch as the settings forms call it (Switches.toggle): ComposableRenderer's.
package unnamed;

public final class Switches extends ComposableRenderer {
    private Switches() {
    }
}
