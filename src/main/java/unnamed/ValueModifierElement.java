/*
 * Modifier element that carries a ValueCallback into its node: create builds a node holding the
 * callback, and update copies a new callback onto an existing node.
 */
package unnamed;

final class ValueModifierElement extends ModifierNodeElement2 {

    public final ValueCallback value;

    // Equality is based on the identity of the callback
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueModifierElement)) return false;
        ValueModifierElement that = (ValueModifierElement) o;
        return that.value == this.value;
    }

    public ValueModifierElement(ValueCallback value) {
        this.value = value;
    }

    @Override
    public ModifierNode create() {
        ModifierNodeWithValue node = new ModifierNodeWithValue();
        node.value = value;
        return node;
    }

    @Override
    public void update(ModifierNode node) {
        ModifierNodeWithValue modifierNode = (ModifierNodeWithValue) node;
        // The comparison is by reference, so a distinct callback triggers onValueChanged even when
        // it behaves the same; an identical one causes no notification.
        if (value != modifierNode.value) {
            modifierNode.value = value;
            modifierNode.onValueChanged();
        }
    }

    @Override
    public int hashCode() {
        // value must be non-null, since the constructor does not check it and this call would
        // throw.
        return value.hashCode();
    }
}
