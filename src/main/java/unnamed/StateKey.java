/*
 * Modifier element carrying PaddingValues into a StateNode, comparing old and new padding through
 * ObjectEquality.areEqual in both equals and update.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

final class StateKey extends ModifierNodeElement2 {
    public final PaddingValues state;

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;

        if (!(other instanceof StateKey)) return false;

        return ObjectEquality.areEqual(((StateKey) other).state, state);
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final ModifierNode create() {
        StateNode result = new StateNode();
        result.state = state;
        return result;
    }

    @Override
    public final void update(ModifierNode node) {
        StateNode stateNode = (StateNode) node;
        PaddingValues currentState = stateNode.state;

        // Only a padding that differs is written, and only then is the node invalidated; an equal
        // value leaves the node untouched.
        if (!ObjectEquality.areEqual(state, currentState)) {
            stateNode.state = state;
            stateNode.invalidate();
        }
    }

    public StateKey(PaddingValues state) {
        this.state = state;
    }
}
