// ContentInfoBuilder as made below API 31: the caller sets clip and source (flags) on it.
package unnamed;

public final class BuilderLegacy extends ContentInfoBuilder {
    public BuilderLegacy() {
    }
}
