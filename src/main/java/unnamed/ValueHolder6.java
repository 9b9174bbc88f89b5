/*
 * A readable value that exposes its current content through getValue.
 */
package unnamed;

public interface ValueHolder6
        extends ReadableValue {
    Object getValue();
}
