/*
 * Looks up a Component by class, with a separate presence check.
 */
package unnamed;

public interface ComponentResolver {
    boolean hasComponent(Class componentClass);

    Component getComponent(Class componentClass);
}
