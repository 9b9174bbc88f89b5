// State holding a packed offset (two floats in one long).
package unnamed;

public interface OffsetState {
    long get();
}
