package unnamed;

final class StateKey extends ModifierNodeElement2 {
    public final ColumnScopeImpl state;

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;

        if (!(other instanceof StateKey)) return false;

        // Equality follows state, which matches hashCode.
        return ObjectEquality.areEqual(((StateKey) other).state, state);
    }

    @Override
    public final int hashCode() {
        // state must be non-null here.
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
        ColumnScopeImpl currentState = stateNode.state;

        // The node is invalidated only when state actually differs, so an equal state causes no
        // invalidation.
        if (!ObjectEquality.areEqual(state, currentState)) {
            stateNode.state = state;
            stateNode.invalidate();
        }
    }

    public StateKey(ColumnScopeImpl state) {
        this.state = state;
    }
}
