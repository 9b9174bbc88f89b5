/*
 * Value object wrapping a set of safe-margin ratios, with equality and hashing taken from the set.
 */
package unnamed;

import java.util.Set;

public final class SafeMarginRatios extends RatioBase {
    public final Set ratios;

    public SafeMarginRatios(Set ratios) {
        this.ratios = ratios;
    }

    @Override
    public final String toString() {
        return "SetSafeMarginRatios(ratios=" + this.ratios + ")";
    }

    @Override
    public final int hashCode() {
        return this.ratios.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SafeMarginRatios)) {
            return false;
        } else {
            SafeMarginRatios that = (SafeMarginRatios) other;
            // Set equality ignores order, so two instances with the same elements are equal;
            // hashCode above follows the same set.
            return this.ratios.equals(that.ratios);
        }
    }
}
