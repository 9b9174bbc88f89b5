// Holder of the name helper the list screens' labels use.
package unnamed;

public final class NameUtils {
    private NameUtils() {
    }

    /** A stored name as a label shows it: "" for a missing name. */
    public static String normalizeName(String name) {
        return name == null ? "" : name;
    }
}
