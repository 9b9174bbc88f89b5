package unnamed;

// Holder of the data classes' toString step that appends two labelled fields at once.

public final class BuilderUtils {
    private BuilderUtils() {
    }

    /** Appends label1, value1, label2 and value2 in that order; a null value is appended as "null". */
    public static void appendFields(StringBuilder builder, String label1, String value1, String label2, String value2) {
        builder.append(label1);
        builder.append(value1);
        builder.append(label2);
        builder.append(value2);
    }

    /** Appends value1, label2, value2 and label3 in that order; a null value is appended as "null". */
    public static void appendStrings(StringBuilder builder, String value1, String label2, String value2, String label3) {
        builder.append(value1);
        builder.append(label2);
        builder.append(value2);
        builder.append(label3);
    }
}
