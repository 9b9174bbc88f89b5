// The 1-component animation vector (Compose's AnimationVector1D) in the project's VectorValue hierarchy.
package unnamed;

public final class VectorValue1D extends VectorValue {
    public float v1;

    public VectorValue1D(float v1) {
        this.v1 = v1;
    }

    /** Indices outside 0..0 read as 0. */
    @Override
    public float getComponent(int index) {
        switch (index) {
            case 0: return v1;
            default: return 0.0F;
        }
    }

    @Override
    public int getComponentCount() {
        return 1;
    }

    @Override
    public VectorValue createZero() {
        return new VectorValue1D(0.0F);
    }

    @Override
    public void reset() {
        v1 = 0.0F;
    }

    /** Writes to indices outside 0..0 are ignored. */
    @Override
    public void setComponent(int index, float value) {
        switch (index) {
            case 0: v1 = value; break;
            default: break;
        }
    }

    /** Compares components with ==, so a NaN component never equals anything. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VectorValue1D)) return false;
        VectorValue1D o = (VectorValue1D) other;
        return o.v1 == v1;
    }

    @Override
    public String toString() {
        return "AnimationVector1D: v1 = " + v1;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(v1);
    }
}
