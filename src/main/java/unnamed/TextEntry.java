// A paragraph's typeface lookup as FilterLambda kind 10 captures it (ui-text's resolveTypeface lambda): the paragraph
// whose resolver and resolved-typeface list it uses.
package unnamed;

public final class TextEntry {
    public final Object paragraph;

    public TextEntry(Object paragraph) {
        this.paragraph = paragraph;
    }
}
