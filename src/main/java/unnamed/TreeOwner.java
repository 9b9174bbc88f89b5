// Owner of a tree of nodes that a MeasureFunction measures; declares no members yet.
package unnamed;

public interface TreeOwner {
}
