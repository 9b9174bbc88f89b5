// The measured intrinsics of one paragraph of text (as Compose's AndroidParagraphIntrinsics): its typeface resolver and the typefaces resolved so far.
package unnamed;

public class ParagraphMeasure {
    /** Resolves the spans' fonts (a FontResolver). */
    public Object fontResolver;
    /** The typefaces resolved so far, newest first. */
    public TextStyle lastResolved;

    /**
     * One resolved typeface kept by a paragraph, linked to the one resolved before it (as ui-text's
     * TypefaceDirtyTrackerLinkedList), under the name FilterLambda kind 10 gives it; nested so that it doesn't shadow
     * the served TextStyle in package unnamed: typeface is the result's value when it was resolved.
     */
    public static final class TextStyle {
        public final FontResult result;
        public final TextStyle next;
        public final Object typeface;

        public TextStyle(FontResult result, TextStyle next) {
            this.result = result;
            this.next = next;
            this.typeface = result.value;
        }
    }
}
