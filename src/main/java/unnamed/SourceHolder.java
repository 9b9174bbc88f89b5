package unnamed;

/**
 * Holds a single ConfigOwner reference, which is fixed at construction.
 */
public final class SourceHolder {
    public final ConfigOwner source;

    public SourceHolder(ConfigOwner source) {
        this.source = source;
    }
}
