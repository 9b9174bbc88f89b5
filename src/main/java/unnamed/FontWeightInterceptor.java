/*
 * A value type carrying one font weight adjustment. Two interceptors are equal exactly when their
 * adjustments match, and hashCode and toString both derive from that same int.
 */
package unnamed;

public final class FontWeightInterceptor implements ResolveInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontWeightInterceptor)) {
            return false;
        } else {
            FontWeightInterceptor that = (FontWeightInterceptor) other;
            if (this.fontWeightAdjustment != that.fontWeightAdjustment) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        // The label text and closing parenthesis go to HashUtils.surround together with the
        // adjustment value.
        return HashUtils.surround(this.fontWeightAdjustment, "AndroidFontResolveInterceptor(fontWeightAdjustment=", ")");
    }
}
