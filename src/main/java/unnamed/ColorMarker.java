// Marker type that SystemBarStyle looks for as the first element of a child view's four-element tag list; no code of the app makes one, so the test never matches.
package unnamed;

public final class ColorMarker {
    private ColorMarker() {
    }
}
