/*
 * Modifier element that draws a shadow with a fixed 3.0 elevation, a shape, a clip flag, and
 * ambient and spot colors. create builds a LayerBlockNode from a ShadowLayerBlock that reads this
 * element. update replaces that block and, if the node is attached, pushes the new block to the
 * layer coordinator straight away. equals, hashCode and toString all use the fixed elevation
 * together with the four fields.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends ModifierNodeElement2 {
    public final long ambientColor;
    public final boolean clip;
    public final RenderOptions shape;
    public final long spotColor;

    public ShadowGraphicsLayerElement(RenderOptions shape, boolean clip, long ambientColor, long spotColor) {
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShadowGraphicsLayerElement) {
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) obj;
                // The elevation is a constant, so only shape, clip and the two colors can make two
                // elements differ.
                if (DpUtils.equal(3.0f, 3.0f) && ComposeSlotComparator.areEqual(this.shape, shadowGraphicsLayerElement.shape) && this.clip == shadowGraphicsLayerElement.clip) {
                    long j = shadowGraphicsLayerElement.ambientColor;
                    int i = ColorHolder.marker;
                    if (PackedLongs.equal(this.ambientColor, j) && PackedLongs.equal(this.spotColor, shadowGraphicsLayerElement.spotColor)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.ModifierNodeElement2
    public final ModifierNode create() {
        return new LayerBlockNode(new ShadowLayerBlock(this, (byte) 24));
    }

    @Override // unnamed.ModifierNodeElement2
    public final void update(ModifierNode modifierNode) {
        LayerBlockNode layerBlockNode = (LayerBlockNode) modifierNode;
        // A new block is built on every update so that it holds this element's current values.
        ShadowLayerBlock layerBlock = (ShadowLayerBlock) (layerBlockNode.block = new ShadowLayerBlock(this, (byte) 24));
        // A detached node keeps only the new block; it is applied when a layer is created for the
        // node.
        if (layerBlockNode.getNode().isAttached()) {
            LayerCoordinator coordinator = ButtonRenderer.requireNode(layerBlockNode, 2).coordinator;
            if (coordinator != null) {
                // Passing true asks the coordinator to apply the updated layer block immediately.
                coordinator.updateLayer(layerBlock, true);
            }
        }
    }

    public final int hashCode() {
        // The elevation hash and the shape hash are mixed first, then clip and ambientColor are
        // folded in with multiplier 31, and spotColor's hash is added last.
        int iHashCode = (this.shape.hashCode() + (Float.hashCode(3.0f) * 31)) * 31;
        int i = ColorHolder.marker;
        return Long.hashCode(this.spotColor) + HashUtils.hashLong(JsonUtils.hashBoolean(iHashCode, 31, this.clip), 31, this.ambientColor);
    }

    public final String toString() {
        // The elevation and both colors are printed through their formatters rather than as raw
        // floats or longs.
        String strC = DpUtils.format(3.0f);
        String strH = ColorHolder.colorString(this.ambientColor);
        String strH2 = ColorHolder.colorString(this.spotColor);
        return AnchorType.appendAndBuild(new StringBuilder("ShadowGraphicsLayerElement(elevation=").append(strC).append(", shape=").append(this.shape)
                .append(", clip=").append(this.clip).append(", ambientColor=").append(strH).append(", spotColor="), strH2, ")");
    }
}
