// The measured intrinsics of one paragraph of text (as Compose's AndroidParagraphIntrinsics): its typeface resolver and the typefaces resolved so far.
package unnamed;

public class ParagraphMeasure {
    /** Resolves the spans' fonts (a TypefaceResolver). */
    public Object fontResolver;
    /** The typefaces resolved so far, newest first. */
    public TextStyle lastResolved;
}
