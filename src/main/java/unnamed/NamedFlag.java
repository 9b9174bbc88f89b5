/*
 * A text flag with an enabled bit. Equality requires the exact class, with both the bit and the
 * text matching. toString returns the text quoted through QuoteUtils when the flag is enabled, and
 * bare otherwise.
 */
package unnamed;

public final class NamedFlag extends BaseFlag {
    public final boolean enabled;
    public final String text;

    public NamedFlag(String str, boolean z) {
        this.enabled = z;
        // A null text throws here, so text is never null afterwards and hashCode can call it
        // directly.
        this.text = str.toString();
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NamedFlag.class != obj.getClass()) {
            return false;
        }
        NamedFlag namedFlag = (NamedFlag) obj;
        return this.enabled == namedFlag.enabled && CommonUtils.areEqual(this.text, namedFlag.text);
    }

    @Override
    public final int hashCode() {
        // For enabled true and text "a", this gives 1231 × 31 + 97 = 38258.
        return (Boolean.hashCode(this.enabled) * 31) + this.text.hashCode();
    }

    @Override
    public final String toString() {
        if (this.enabled) {
            StringBuilder builder = new StringBuilder();
            QuoteUtils.appendQuoted(builder, this.text);
            return builder.toString();
        }
        return this.text;
    }
}
