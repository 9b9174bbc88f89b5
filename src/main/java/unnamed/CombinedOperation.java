// Chain of two Operations made by Operation.andThen: outer runs first, then inner.
package unnamed;

public final class CombinedOperation implements Operation {
    public final Operation outer;
    public final Operation inner;

    public CombinedOperation(Operation outer, Operation inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public final Object apply(BiValueCallback operation, Object initial) {
        // Runs outer on initial, then feeds that result to inner as its start, both folding with
        // the same operation. Example: if each step adds 1 to the value, initial 0 gives 1 after
        // outer and 2 after inner.
        return inner.apply(operation, outer.apply(operation, initial));
    }

    @Override
    public final boolean accepts(ValueCallback predicate) {
        // True as soon as either part accepts; inner is not asked once outer already accepts.
        return outer.accepts(predicate) || inner.accepts(predicate);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CombinedOperation)) {
            return false;
        }
        CombinedOperation that = (CombinedOperation) other;
        // Order counts, so a chain (a, b) is not equal to (b, a).
        return ObjectEquality.areEqual(outer, that.outer) && ObjectEquality.areEqual(inner, that.inner);
    }

    @Override
    public final int hashCode() {
        // Weighs inner by 31 and then adds outer, which keeps swapped chains apart in most cases.
        return (inner.hashCode() * 31) + outer.hashCode();
    }
}
