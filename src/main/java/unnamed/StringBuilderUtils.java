// Holder of the toString steps that write a value, a label, a value and the next label.
package unnamed;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static void appendStrings(StringBuilder builder, String first, String separator, String second, String next) {
        builder.append(first).append(separator).append(second).append(next);
    }
}
