/*
 * Modifier element holding two callbacks and copying them into a ModifierNodeHolder node.
 */
package unnamed;

final class ModifierPair extends ModifierNodeElement2 {
    public final ValueCallback first;
    public final ValueCallback second;

    public ModifierPair(ValueCallback first, ValueCallback second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ModifierPair)) return false;
        ModifierPair that = (ModifierPair) obj;
        // Callbacks are compared by reference, so a newly allocated lambda with the same behaviour
        // counts as a different element and triggers update.
        return this.first == that.first && this.second == that.second;
    }

    @Override
    public ModifierNode create() {
        ModifierNodeHolder node = new ModifierNodeHolder();
        node.first = this.first;
        node.second = this.second;
        return node;
    }

    /**
     * Reuses the existing node and swaps in both callbacks instead of creating a new node.
     */
    @Override
    public void update(ModifierNode node) {
        ModifierNodeHolder holder = (ModifierNodeHolder) node;
        holder.first = this.first;
        holder.second = this.second;
    }

    @Override
    public int hashCode() {
        // Null callbacks contribute 0; the result is 31 * hash(first) + hash(second).
        int hash = 0;
        ValueCallback first = this.first;
        if (first != null) hash = first.hashCode();
        hash *= 31;
        ValueCallback second = this.second;
        if (second != null) hash += second.hashCode();
        return hash;
    }
}
