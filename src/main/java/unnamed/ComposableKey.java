/*
 * Modifier element holding a Function3 key, which it puts on a new ComposableNode or copies onto
 * an existing one without any check.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

final class ComposableKey extends ModifierNodeElement2 {
    public final Function3 key;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ComposableKey)) return false;

        Function3 otherKey = ((ComposableKey) other).key;

        // Keys compare by reference, so two distinct lambdas with equal behavior are different
        // keys.
        return key == otherKey;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final ModifierNode create() {
        ComposableNode result = new ComposableNode();
        result.key = key;
        return result;
    }

    @Override
    public final void update(ModifierNode node) {
        ComposableNode keyNode = (ComposableNode) node;
        keyNode.key = key;
    }

    public ComposableKey(Function3 key) {
        this.key = key;
    }
}
