// What a text field's context menu reads of the field (ComposeLambda2 kind 20, a copy of a Compose text-selection
// internal): whether it is editable, its text, its selection, the offset mapping to the shown text and its resolver.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public class ConnectionInfo {
    /** The selection as a packed text range of the original text; null when there is none. */
    public final PackedSize sizeOverride;
    /** Maps offsets of the original text to the shown text. */
    public final OffsetMapper offsetMapping;
    /** The selection's classifier; null for none. */
    public final Resolver resolver;
    private final boolean editable;
    private final AnnotatedString text;

    public ConnectionInfo(boolean editable, AnnotatedString text, PackedSize selection, OffsetMapper offsetMapping,
            Resolver resolver) {
        this.editable = editable;
        this.text = text;
        this.sizeOverride = selection;
        this.offsetMapping = offsetMapping;
        this.resolver = resolver;
    }

    /** Whether the field takes edits. */
    public boolean isReady() {
        return editable;
    }

    /** The field's text; null when there is none. */
    public AnnotatedString annotatedText() {
        return text;
    }
}
