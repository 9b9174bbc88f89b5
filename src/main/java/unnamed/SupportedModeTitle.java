/*
 * A TextSpec made of a feature name and a mode name, with value equality over both parts and a
 * string form that lists them.
 */
package unnamed;

public final class SupportedModeTitle extends TextSpec {
    public final TextSpec featureName;
    public final TextSpec modeName;

    public SupportedModeTitle(TextSpec featureName, TextSpec modeName) {
        this.featureName = featureName;
        this.modeName = modeName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Equality needs both parts equal, and the parts must be non-null, since equals is
            // called on them directly.
            if (o instanceof SupportedModeTitle) {
                SupportedModeTitle other = (SupportedModeTitle) o;
                if (featureName.equals(other.featureName) && modeName.equals(other.modeName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the feature hash plus the mode hash, so swapping the two parts
        // usually changes the hash.
        int featureHash = featureName.hashCode() * 31;
        return modeName.hashCode() + featureHash;
    }

    @Override
    public final String toString() {
        return "SupportedModeTitle(featureName=" + featureName + ", modeName=" + modeName + ")";
    }
}
