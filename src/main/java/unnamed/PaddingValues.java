/*
 * Modifier element that carries start, top, end and bottom padding. create() builds a PaddingNode
 * from the four values, and update() copies them into an existing node; both set isEnforced.
 * Equality compares the four floats, and the hash mixes them with a constant for the enforced
 * flag.
 */
package unnamed;

final class PaddingValues extends ModifierNodeElement2 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // NaN passes, and & evaluates all four tests. A single negative side, such as top = -1,
        // fails the combined test and calls Preconditions.check.
        if (!(
                (start >= 0 || Float.isNaN(start))
                        & (top >= 0 || Float.isNaN(top))
                        & (end >= 0 || Float.isNaN(end))
                        & (bottom >= 0 || Float.isNaN(bottom))
        )) {
            Preconditions.check("Padding must be non-negative");
        }
    }

    @Override
    public boolean equals(Object other) {
        PaddingValues values = other instanceof PaddingValues ? (PaddingValues) other : null;
        return values != null && FloatComparisons.equal(this.start, values.start) && FloatComparisons.equal(this.top, values.top) && FloatComparisons.equal(this.end, values.end) && FloatComparisons.equal(this.bottom, values.bottom);
    }

    @Override
    public ModifierNode create() {
        PaddingNode node = new PaddingNode();
        node.left = this.start;
        node.top = this.top;
        node.right = this.end;
        node.bottom = this.bottom;
        node.isEnforced = true;
        return node;
    }

    @Override
    public void update(ModifierNode modifierNode) {
        // Must set the same fields as create() so that a reused node matches a freshly built one.
        PaddingNode node = (PaddingNode) modifierNode;
        node.left = this.start;
        node.top = this.top;
        node.right = this.end;
        node.bottom = this.bottom;
        node.isEnforced = true;
    }

    @Override
    public int hashCode() {
        int hash = Float.hashCode(this.start) * 31;
        hash = HashUtils.combine(this.top, hash, 31);
        hash = HashUtils.combine(this.end, hash, 31);
        hash = HashUtils.combine(this.bottom, hash, 31);
        // Boolean.hashCode(true) is 1231, and because isEnforced is always true this term is
        // constant.
        return Boolean.hashCode(true) + hash;
    }
}
