// Holder of the argument check that AnchorType.checkedEmptyString runs: the text must not be empty.
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws IllegalArgumentException for empty text, as Kotlin's require does. */
    public static void checkNotEmpty(String text) {
        if (text.length() == 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
