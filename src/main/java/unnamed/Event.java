// Common type of the events an EventHandler receives; declares no members.
package unnamed;

public interface Event {
}
