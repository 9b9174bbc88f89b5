// Base of the vector path commands kept as project classes (RelativeQuadTo): Compose's PathNode, whose served class
// is sealed and so can't be extended here. The constructor's int is kept as the command's flags (inferred: its one
// subclass, a quadratic curve, passes 1; nothing in the tree reads it).
package unnamed;

public abstract class PathNode {
    public final int flags;

    protected PathNode(int flags) {
        this.flags = flags;
    }
}
