// A node of a TreeOwner's tree: its values by index (TreeValueLoader reads values.get(index)). Only the member read;
// unnamed/mediautils holds another TreeNode (over a LayoutNode).
package unnamed;

import java.util.List;

public final class TreeNode {
    public List values;
}
