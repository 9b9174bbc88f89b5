/*
 * Paste content holding a clip string; it is compared, hashed and printed by that string alone.
 */
package unnamed;

public final class UriClipData extends PasteContent {
    public final String clip;

    public UriClipData(String clip) {
        super();
        this.clip = clip;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two different instances are equal only when both are UriClipData with equal clip
            // strings.
            if (!(obj instanceof UriClipData) || !ObjectEquality.areEqual(this.clip, ((UriClipData) obj).clip)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // clip must be non-null, because hashCode calls it directly.
        return this.clip.hashCode();
    }

    @Override
    public final String toString() {
        return AnchorType.concat("PasteUri(clip=", this.clip, ")");
    }
}
