/*
 * Connection intent carrying a URL to parse; two instances are equal exactly when their URLs are
 * equal, and hashCode and toString derive from the URL alone.
 */
package unnamed;

public final class ParseUrl extends ConnectionIntent {
    public final String url;

    public ParseUrl(String str) {
        // Rejects null with NullPointerException.
        str.getClass();
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ParseUrl)) {
            return false;
        }

        if (!ObjectEquality.areEqual(url, ((ParseUrl) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return AnchorType.concat("Parse(url=", url, ")");
    }
}
