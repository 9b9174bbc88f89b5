// A component that a ComponentResolver looks up by class; declares no members.
package unnamed;

public interface Component {
}
