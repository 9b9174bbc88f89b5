/*
 * Single-method interface whose close() declares no checked exceptions.
 */
package unnamed;

public interface Releasable {
    void close();
}
