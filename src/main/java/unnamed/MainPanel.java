// The MainPanel screen route: a singleton the navigation back stack holds (DeferredListAction pushes INSTANCE), like
// OverlayPreview. Inferred (plainest form): only its INSTANCE is used; every MainPanel equals every other.
package unnamed;

public final class MainPanel implements ScreenItem {
    public static final MainPanel INSTANCE = new MainPanel();

    private MainPanel() {
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof MainPanel;
    }

    @Override
    public int hashCode() {
        return 1738530731;
    }

    @Override
    public String toString() {
        return "MainPanel";
    }
}
