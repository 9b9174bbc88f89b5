// The OverlayOptions screen route: a singleton the navigation back stack holds (DeferredListAction pushes INSTANCE), like
// OverlayPreview. Inferred (plainest form): only its INSTANCE is used; every OverlayOptions equals every other.
package unnamed;

public final class OverlayOptions implements ScreenItem {
    public static final OverlayOptions INSTANCE = new OverlayOptions();

    private OverlayOptions() {
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof OverlayOptions;
    }

    @Override
    public int hashCode() {
        return 1775971406;
    }

    @Override
    public String toString() {
        return "OverlayOptions";
    }
}
