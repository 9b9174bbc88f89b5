// A load that ended with nothing to show (BaseLayerLoader.toResult maps it, like NoneState, to the empty profile); a
// stateless singleton. ContentLambda's camera controls only load INSTANCE into an unused local (inferred: the same
// shrunk object, as the map names both uses).
package unnamed;

public final class EmptyState extends LoadState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }

    @Override
    public String toString() {
        return "EmptyState";
    }
}
