// Holder of the default window-size query (the activity's own window bounds).
package unnamed;

public final class WindowInfoDefaults {
    public static final WindowInfo DEFAULT = new WindowInfo(null);

    private WindowInfoDefaults() {
    }
}
