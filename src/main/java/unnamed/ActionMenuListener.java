// Supplier that a text context menu asks for its current data (a MenuSpec, or null when there is nothing to show).
package unnamed;

public interface ActionMenuListener {
    Object current();
}
