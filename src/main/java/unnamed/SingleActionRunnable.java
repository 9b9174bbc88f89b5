/*
 * Action tagged by a kind byte that acts on one LayoutOwner. Kind 0 reapplies its layer bounds and
 * parameters; any other kind invalidates its parent's layer.
 */
package unnamed;

import kotlin.Unit;

public final class SingleActionRunnable implements Action {
	public final byte kind;
    public final LayoutOwner layoutNode;

    public SingleActionRunnable(LayoutOwner layoutNode, byte type) {
        this.kind = type;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object invoke() {
		switch (this.kind) {
			case 0: {
		
		        LayerBounds bounds = this.layoutNode.layerBounds;
		        this.layoutNode.updateLayer(bounds, this.layoutNode.layerParams);
		
		        return Unit.INSTANCE;
			}
		
		}

        LayoutOwner parentNode = this.layoutNode.parent;
        // A LayoutOwner without a parent is left alone.
        if (parentNode != null) {
            parentNode.invalidateLayer();
        }

        return Unit.INSTANCE;
    }
}
