// Owner of a tree of nodes that a MeasureFunction measures; TreeValueLoader reads its node. Only the member read.
package unnamed;

public class TreeOwner {
    /** The owner's tree node (a TreeNode where TreeValueLoader reads it). */
    public Object node;
}
