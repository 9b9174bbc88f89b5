// The 2-component animation vector (Compose's AnimationVector2D) in the project's VectorValue hierarchy.
package unnamed;

public final class VectorValue2D extends VectorValue {
    public float v1;
    public float v2;

    public VectorValue2D(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }

    /** Indices outside 0..1 read as 0. */
    @Override
    public float getComponent(int index) {
        switch (index) {
            case 0: return v1;
            case 1: return v2;
            default: return 0.0F;
        }
    }

    @Override
    public int getComponentCount() {
        return 2;
    }

    @Override
    public VectorValue createZero() {
        return new VectorValue2D(0.0F, 0.0F);
    }

    @Override
    public void reset() {
        v1 = 0.0F;
        v2 = 0.0F;
    }

    /** Writes to indices outside 0..1 are ignored. */
    @Override
    public void setComponent(int index, float value) {
        switch (index) {
            case 0: v1 = value; break;
            case 1: v2 = value; break;
            default: break;
        }
    }

    /** Compares components with ==, so a NaN component never equals anything. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VectorValue2D)) return false;
        VectorValue2D o = (VectorValue2D) other;
        return o.v1 == v1 && o.v2 == v2;
    }

    @Override
    public String toString() {
        return "AnimationVector2D: v1 = " + v1 + ", v2 = " + v2;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(v1)) * 31 + Float.hashCode(v2);
    }
}
