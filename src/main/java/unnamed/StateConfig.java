// Type of ConnectionState's config field; nothing reads it through this type, so it has no members.
package unnamed;

public interface StateConfig {
}
