// Base of the content a paste hands on (UriClipData is the clip-text case).
package unnamed;

public abstract class PasteContent extends ConnectionIntent {
}
