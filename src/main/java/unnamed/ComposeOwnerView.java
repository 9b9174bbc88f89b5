// A compose view as the copied content-capture checker uses it: lays out what is pending and gives the root of its
// (unmerged) semantics tree.
package unnamed;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.semantics.SemanticsNode;

public final class ComposeOwnerView {
    public final Owner view;

    public ComposeOwnerView(Owner view) {
        this.view = view;
    }

    public void measureAndLayout(boolean sendPointerUpdate) {
        view.measureAndLayout(sendPointerUpdate);
    }

    public Semantics getSemanticsOwner() {
        return new Semantics();
    }

    /** The view's semantics tree. */
    public final class Semantics {
        public SemanticsNode getRootNode() {
            return view.getSemanticsOwner().getUnmergedRootSemanticsNode();
        }
    }
}
