// Marker for a source whose changes can be watched; DataSource joins it with ValueHolder6.
package unnamed;

public interface Observable {
}
