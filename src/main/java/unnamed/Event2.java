// Common type of the events that EmptyImpl stands for; declares no members.
package unnamed;

public interface Event2 {
}
