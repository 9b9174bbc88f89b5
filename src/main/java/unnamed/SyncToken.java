// Lock object; the kind byte tells which shared counter it guards (TextStyleCacheKey's is kind 6).
package unnamed;

public final class SyncToken {
    public final byte kind;

    public SyncToken(byte kind) {
        this.kind = kind;
    }
}
