/*
 * Modifier element carrying one ValueCallback: create puts it into a new FunctionModifierNode, and
 * update writes it into an existing one.
 */
package unnamed;

final class FunctionModifierElement extends ModifierNodeElement2 {
    public final ValueCallback function;

    public FunctionModifierElement(ValueCallback function) {
        this.function = function;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FunctionModifierElement))
            return false;
        // Identity comparison: two elements match only when they hold the very same callback
        // instance.
        return function == ((FunctionModifierElement) other).function;
    }

    @Override
    public ModifierNode create() {
        FunctionModifierNode v = new FunctionModifierNode();
        v.function = function;
        return v;
    }

    @Override
    public void update(ModifierNode node) {
        ((FunctionModifierNode) node).function = function;
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
