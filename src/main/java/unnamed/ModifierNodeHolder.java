// Modifier node that ModifierPair creates: holds the element's two callbacks, replaced on update.
package unnamed;

final class ModifierNodeHolder extends ModifierNode {
    public ValueCallback first;
    public ValueCallback second;
}
