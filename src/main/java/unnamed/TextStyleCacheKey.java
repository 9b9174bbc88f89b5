/*
 * Immutable key for text style settings, with field-by-field equals and a chained 31-based
 * hashCode over the same fields. Each instance also takes a number drawn from a shared counter.
 */
package unnamed;

public final class TextStyleCacheKey {
    /**
     * Incremented only under counterLock, so concurrent constructors get distinct numbers until
     * the int wraps.
     */
    public static int instanceCounter;
    public static final SyncToken counterLock = new SyncToken((byte) 6);
    public final String fontFamily;
    public final float fontSize;
    public final float fontWeight;
    public final float lineHeight;
    public final float letterSpacing;
    public final StyleNode fontStyle;
    public final long color;
    public final int overflow;
    public final boolean softWrap;
    // Not part of equality or the hash.
    public final int instanceId;

    public TextStyleCacheKey(String fontFamily, float fontSize, float fontWeight, float lineHeight, float letterSpacing, StyleNode fontStyle, long color, int overflow, boolean softWrap) {
        int counter;
        synchronized (counterLock) {
            counter = instanceCounter++;
        }
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.fontStyle = fontStyle;
        this.color = color;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.instanceId = counter;
    }

    @Override
    public final boolean equals(Object thing) {
        if (this == thing) {
            return true;
        }
        if (!(thing instanceof TextStyleCacheKey)) {
            return false;
        }
        TextStyleCacheKey otherKey = (TextStyleCacheKey) thing;
        String s = otherKey.fontFamily;
        // fontSize and fontWeight compare through Dimensions.areEqual, but lineHeight and
        // letterSpacing compare with raw !=. Two distinct keys holding NaN in either field
        // therefore never match. fontStyle must be non-null.
        if (!ObjectEquality.areEqual(this.fontFamily, s) || !Dimensions.areEqual(this.fontSize, otherKey.fontSize) || !Dimensions.areEqual(this.fontWeight, otherKey.fontWeight) ||
                this.lineHeight != otherKey.lineHeight || this.letterSpacing != otherKey.letterSpacing
                || !this.fontStyle.equals(otherKey.fontStyle)) return false;
        long colorThis = this.color;
        long colorOther = otherKey.color;

        // color compares through PackedLongs.areEqual; overflow and softWrap compare by value.
        return PackedLongs.areEqual(colorThis, colorOther) && this.overflow == otherKey.overflow && this.softWrap == otherKey.softWrap;
    }

    @Override
    public final int hashCode() {
        // Each step feeds the previous result in as the seed with multiplier 31, and softWrap's
        // hash is added last without a multiply. fontFamily and fontStyle must be non-null here.
        int h = fontFamily.hashCode() * 31;
        int sizeHash = HashUtils.hashFloat(this.fontSize, h, 31);
        int weightHash = HashUtils.hashFloat(this.fontWeight, sizeHash, 31);
        int lineHeightHash = HashUtils.hashFloat(this.lineHeight, weightHash, 31);
        int spacingHash = HashUtils.hashFloat(this.letterSpacing, lineHeightHash, 31);
        int styleHash = (fontStyle.hashCode() + spacingHash) * 31;
        int colorHash = HashUtils.hashLong(styleHash, 31, this.color);
        int overflowHash = HashUtils.hashInt(this.overflow, colorHash, 31);
        return Boolean.hashCode(this.softWrap) + overflowHash;
    }
}
