/*
 * Holds the values that identify a cache entry and compares them by content. The byte arrays
 * compare element by element, so keys built from equal but distinct arrays still match.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public String name;
    public byte[] salt;
    public byte[] hash;
    public byte[] iv;
    public int iterations;
    public Size2 metadata;
    /**
     * version takes no part in equals or hashCode, so keys that differ only here are equal.
     */
    public int version;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (CacheKey.class == otherClass) {
                CacheKey that = (CacheKey) other;
                // name and metadata are dereferenced on this side, so a null in either throws
                // NullPointerException.
                if (this.name.equals(that.name) && Arrays.equals(this.salt, that.salt) && Arrays.equals(this.hash, that.hash)
                        && Arrays.equals(this.iv, that.iv) && this.iterations == that.iterations && this.metadata.equals(that.metadata)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // metadata is left out of the hash; equal keys still hash alike because every hashed field
        // is also compared in equals.
        int result = name.hashCode();
        result = 31 * result + Arrays.hashCode(salt);
        result = 31 * result + Arrays.hashCode(hash);
        result = 31 * result + Arrays.hashCode(iv);
        result = 31 * result + iterations;
        return result;
    }
    /** Whether two packed sizes (width in the high, height in the low 32 bits) are the same. */
    public static boolean a(long size, long other) {
        return size == other;
    }
}
