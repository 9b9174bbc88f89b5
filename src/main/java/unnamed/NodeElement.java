/*
 * A modifier element that holds nine values and turns them into a SettingsNode. create builds a
 * new node from the values, and update copies them onto an existing node field by field. equals
 * and hashCode cover the same nine values, so an element that compares equal to the previous one
 * describes the same configuration.
 */
package unnamed;

final class NodeElement extends ModifierNodeElement2 {

    public final NodeConfig config;
    public final SwipeVisibilityState mode;
    public final Action owner;
    public final ModifierKey stateA;
    public final ModifierKey stateB;
    public final NodeSpec spec;
    public final SettingsHolder key;
    public final ModifierKey tag;
    public final ModifierData modifierData;

    /**
     * The targetMode argument is stored as owner and clickedState as config.
     */
    public NodeElement(SettingsHolder key, ModifierKey tag, ModifierKey stateA, ModifierKey stateB,
                       NodeSpec spec, ModifierData modifierData,
                       SwipeVisibilityState mode, Action targetMode, NodeConfig clickedState) {
        this.key = key;
        this.tag = tag;
        this.stateA = stateA;
        this.stateB = stateB;
        this.spec = spec;
        this.modifierData = modifierData;
        this.mode = mode;
        this.owner = targetMode;
        this.config = clickedState;
    }

    @Override
    public final boolean equals(Object o) {
        // key, mode and owner are compared by reference identity, spec by its equals method, and
        // the other five through RuntimeChecks.areEqual.
        return o instanceof NodeElement && ((NodeElement) o).key == this.key
                && RuntimeChecks.areEqual(((NodeElement) o).tag, this.tag)
                && RuntimeChecks.areEqual(((NodeElement) o).stateA, this.stateA)
                && RuntimeChecks.areEqual(((NodeElement) o).stateB, this.stateB)
                && ((NodeElement) o).spec.equals(this.spec)
                && RuntimeChecks.areEqual(((NodeElement) o).modifierData, this.modifierData)
                && ((NodeElement) o).mode == this.mode
                && ((NodeElement) o).owner == this.owner
                && RuntimeChecks.areEqual(((NodeElement) o).config, this.config);
    }

    @Override
    public final ModifierNode create() {
        Action owner = this.owner;
        NodeConfig config = this.config;
        SettingsHolder key = this.key;
        ModifierKey tag = this.tag;
        ModifierKey stateA = this.stateA;
        ModifierKey stateB = this.stateB;
        NodeSpec spec = this.spec;
        ModifierData modifierData = this.modifierData;
        SwipeVisibilityState mode = this.mode;
        // The constructor arguments are in the same order as this element's constructor, with
        // owner and config last.
        return new SettingsNode(key, tag, stateA, stateB, spec, modifierData, mode, owner, config);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        SettingsNode node = (SettingsNode) modifierNode;
        // Every field is overwritten, so the node ends up holding exactly this element's values.
        node.key = this.key;
        node.tag = this.tag;
        node.stateA = this.stateA;
        node.stateB = this.stateB;
        node.spec = this.spec;
        node.modifierData = this.modifierData;
        node.mode = this.mode;
        node.owner = this.owner;
        node.config = this.config;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in a fixed order, multiplying the running total by 31 after each one,
        // so equal elements give equal hashes.
        int serials = this.key.hashCode() * 31;
        ModifierKey tag = this.tag;
        // tag, stateA and stateB may be null and then add 0 before the next multiply.
        int hashCode4 = (serials + (tag != null ? tag.hashCode() : 0)) * 31;
        ModifierKey stateA = this.stateA;
        int hashCode7 = (hashCode4 + (stateA != null ? stateA.hashCode() : 0)) * 31;
        ModifierKey stateB = this.stateB;
        int hashCode10 = (hashCode7 + (stateB != null ? stateB.hashCode() : 0)) * 31;
        // For spec and modifierData, the hash of their value field is used rather than the
        // objects' own hashCode.
        int hashCode13 = (this.spec.value.hashCode() + hashCode10) * 31;
        int hashCode15 = (this.modifierData.value.hashCode() + hashCode13) * 31;
        int hashCode17 = (this.owner.hashCode() + hashCode15) * 31;
        // config's hash is multiplied by 31 before it is added, and mode's hash is added last with
        // no multiply.
        int hashCode19 = this.config.hashCode() * 31 + hashCode17;
        return hashCode19 + this.mode.hashCode();
    }
}
