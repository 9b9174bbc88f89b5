/*
 * Single-method source that returns the SourceItem for an integer position.
 */
package unnamed;

public interface ItemSource2 {
    SourceItem get(int i);
}
