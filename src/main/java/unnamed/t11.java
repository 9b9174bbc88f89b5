package unnamed;

/**
 * Static checks that the shrunk build merged into one holder.
 */
public final class t11 {
    private t11() {
    }

    /** An index outside a list's range. */
    public static void g(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A when over an enum that matched none of its branches (Kotlin's NoWhenBranchMatchedException). */
    public static void d() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
