// Holder of a string-building helper: a StringBuilder started with three pieces of text, for callers that append more.
package unnamed;

public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder of(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
