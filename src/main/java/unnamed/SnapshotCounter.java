// A counter that starts at zero (ValueFactory kind 18 builds the shared default one).
package unnamed;

// Inferred: no caller reads it yet; it counts up from zero.
public final class SnapshotCounter {
    public int count;

    public int next() {
        return ++count;
    }
}
