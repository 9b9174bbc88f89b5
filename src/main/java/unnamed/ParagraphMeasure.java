// The measured intrinsics of one paragraph of text (as Compose's AndroidParagraphIntrinsics); declares no members yet.
package unnamed;

public class ParagraphMeasure {
}
