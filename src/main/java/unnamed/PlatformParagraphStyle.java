/*
 * Immutable value holding two paragraph options, includeFontPadding and emojiSupportMatch,
 * compared field by field. Default and the no-argument constructor both give false and 0, so they
 * are equal.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public static final PlatformParagraphStyle Default = new PlatformParagraphStyle(0, false);
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof PlatformParagraphStyle)) {
            return false;
        }
        if(this.includeFontPadding != ((PlatformParagraphStyle) object).includeFontPadding) {
            return false;
        }
        return this.emojiSupportMatch == ((PlatformParagraphStyle) object).emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        // Computes emojiSupportMatch + 31 * Boolean.hashCode(includeFontPadding); false and 0 give
        // 0 + 31 * 1237 = 38347. Equal objects therefore share a hash.
        return Integer.hashCode(this.emojiSupportMatch) + (Boolean.hashCode(this.includeFontPadding) * 0x1F);
    }

    @Override
    public final String toString() {
        // Prints emojiSupportMatch through EmojiSupportUtils.describe rather than as its raw int.
        String s1 = EmojiSupportUtils.describe(this.emojiSupportMatch);
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + s1 + ')';
    }

    /**
     * Takes the int before the boolean, the reverse of the field order, so argument order matters
     * at call sites.
     */
    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }
}
