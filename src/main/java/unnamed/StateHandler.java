// Type of ConnectionState's handler field; nothing reads it through this type, so it has no members.
package unnamed;

public interface StateHandler {
}
