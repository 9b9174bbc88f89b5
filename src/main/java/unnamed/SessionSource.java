// Where a SessionHolder's session comes from; declares no members yet.
package unnamed;

public interface SessionSource {
}
