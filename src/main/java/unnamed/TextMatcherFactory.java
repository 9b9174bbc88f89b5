/*
 * Base factory carrying a label and a nullable code; subclasses create a TextMatch for a span of
 * text.
 */
package unnamed;

public abstract class TextMatcherFactory {
    public final String label;
    public final Integer code;

    public TextMatcherFactory(Integer code, String label) {
        this.code = code;
        this.label = label;
    }

    public abstract TextMatch create(Object source, CharSequence text, int start, int end);
}
