// The layout-id node LayoutIdModifierElement makes: a ModifierNode on the served ParentDataModifierNode and
// LayoutIdParentData, standing as its own parent data so a layout reads its layoutId (as Compose's LayoutIdModifier).
package unnamed;

import androidx.compose.ui.layout.LayoutIdParentData;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class SuccessResult extends ModifierNode implements ParentDataModifierNode, LayoutIdParentData {
    public Object layoutId;

    @Override
    public Object getLayoutId() {
        return this.layoutId;
    }

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        return this;
    }
}
