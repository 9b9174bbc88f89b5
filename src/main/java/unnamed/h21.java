package unnamed;

/**
 * Debug log calls that the shrunk build merged into one holder. The build dropped their messages and
 * arguments, so nothing is left for them to write.
 */
public final class h21 {
    private h21() {
    }

    /** A debug log call whose message was dropped. */
    public static void e() {
    }
}
