/*
 * Holds validated newline and indent strings for text layout, along with a trim flag.
 */
package unnamed;

public final class IndentConfig {
    /**
     * Empty strings pass both checks.
     */
    public static final IndentConfig EMPTY = new IndentConfig("", "", false);
    public final String newline;
    public final String indent;
    public final boolean trimEnabled;

    static {
        new IndentConfig("\n", "  ", true);
    }

    public IndentConfig(String newline, String indent, boolean trimEnabled) {
        // The newline may be empty or any mix of \r and \n, and the indent may be empty or any mix
        // of spaces and tabs. If either check fails, an illegal-argument error is reported and
        // construction does not complete.
        if (!newline.matches("[\r\n]*")) {
            ErrorReporter.illegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        if (!indent.matches("[ \t]*")) {
            ErrorReporter.illegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.trimEnabled = trimEnabled;
    }
}
