// Modifier node that FunctionModifierElement creates: holds the element's callback, replaced on update.
package unnamed;

final class FunctionModifierNode extends ModifierNode {
    public ValueCallback function;
}
