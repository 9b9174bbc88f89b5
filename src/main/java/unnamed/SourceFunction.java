// Type of ConnectionState's source field; nothing reads it through this type, so it has no members.
package unnamed;

public interface SourceFunction {
}
