/*
 * Load-failure state that carries a reason string; equality, hashing and the
 * BadResponse(reason=...) text all depend on that reason alone.
 */
package unnamed;

public final class BadResponseError extends LoadState {
    public final String reason;

    /**
     * With no argument the reason is the fixed text "Bad response".
     */
    public BadResponseError() {
        this("Bad response");
    }

    public BadResponseError(String str) {
        this.reason = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BadResponseError) && ComposeSlotComparator.areEqual(this.reason, ((BadResponseError) obj).reason);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes only the reason, so two errors with equal reasons share a hash code, as equals
        // requires.
        return this.reason.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return AnchorType.concat("BadResponse(reason=", this.reason, ")");
    }
}
