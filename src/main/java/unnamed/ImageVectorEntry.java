/*
 * Immutable key pairing an image vector with configuration flags; equality and hashing both use
 * the two fields, so equal entries hash alike.
 */
package unnamed;

public final class ImageVectorEntry {
    public final TextStyleCacheKey imageVector;
    public final int configFlags;

    public ImageVectorEntry(TextStyleCacheKey textStyleCacheKey, int i) {
        this.imageVector = textStyleCacheKey;
        this.configFlags = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageVectorEntry) {
            ImageVectorEntry imageVectorEntry = (ImageVectorEntry) obj;
            if (this.imageVector.equals(imageVectorEntry.imageVector) && this.configFlags == imageVectorEntry.configFlags) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the vector's hash plus the flags: a vector hash of 2 with flags 5
        // gives 67. A null imageVector throws here and in equals.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ")";
    }
}
