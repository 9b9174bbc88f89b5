/*
 * Immutable holder pairing a PairKey with an arbitrary value; the constructor accepts either as
 * null.
 */
package unnamed;

public final class KeyValuePair2 {
    public final PairKey key;
    public final Object value;

    public KeyValuePair2(PairKey pairKey, Object obj) {
        this.key = pairKey;
        this.value = obj;
    }
}
