// Marker type of the composer's sentinel values (such as the empty slot); declares no members.
package unnamed;

public interface Marker {
}
