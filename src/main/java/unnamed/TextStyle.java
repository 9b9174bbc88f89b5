// One resolved typeface kept by a paragraph, linked to the one resolved before it (as ui-text's
// TypefaceDirtyTrackerLinkedList): typeface is the result's value when it was resolved.
package unnamed;

public final class TextStyle {
    public final FontResult result;
    public final TextStyle next;
    public final Object typeface;

    public TextStyle(FontResult result, TextStyle next) {
        this.result = result;
        this.next = next;
        this.typeface = result.value;
    }
}
