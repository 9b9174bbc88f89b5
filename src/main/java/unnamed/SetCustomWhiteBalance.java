/*
 * Immutable action holding an integer factor, tagged 21 through its ByteKeyedAction base;
 * equality, hashing and text depend only on the factor.
 */
package unnamed;

// Action data class for custom white balance setting
public final class SetCustomWhiteBalance extends ByteKeyedAction {

    public final int factor;

    public SetCustomWhiteBalance(int factor) {
        super((byte) 21);
        this.factor = factor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so only another SetCustomWhiteBalance with the same factor is equal.
        if (!(o instanceof SetCustomWhiteBalance)) return false;
        SetCustomWhiteBalance that = (SetCustomWhiteBalance) o;
        return this.factor == that.factor;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.factor);
    }

    @Override
    public String toString() {
        return HashUtils.format(this.factor, "SetCustomWhiteBalance(factor=", ")");
    }
}
