// Type of ConnectionState's pending field; nothing reads it through this type, so it has no members.
package unnamed;

public interface PendingEvent {
}
