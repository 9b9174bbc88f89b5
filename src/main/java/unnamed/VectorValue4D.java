// The 4-component animation vector (Compose's AnimationVector4D) in the project's VectorValue hierarchy.
package unnamed;

/**
 * A mutable vector of four floats, read and written by index 0 to 3, which map to v1 through v4 in
 * order. Reads outside that range give 0 and writes outside it do nothing, so a caller looping up
 * to getComponentCount needs no bounds check. createZero returns a new all-zero instance, while
 * reset zeros this one in place.
 */
public final class VectorValue4D extends VectorValue {
    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public VectorValue4D(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    /** Indices outside 0..3 read as 0. */
    @Override
    public float getComponent(int index) {
        switch (index) {
            case 0: return v1;
            case 1: return v2;
            case 2: return v3;
            case 3: return v4;
            default: return 0.0F;
        }
    }

    @Override
    public int getComponentCount() {
        return 4;
    }

    @Override
    public VectorValue createZero() {
        // A fresh object on each call; the receiver's own values are left as they are.
        return new VectorValue4D(0.0F, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public void reset() {
        v1 = 0.0F;
        v2 = 0.0F;
        v3 = 0.0F;
        v4 = 0.0F;
    }

    /** Writes to indices outside 0..3 are ignored. */
    @Override
    public void setComponent(int index, float value) {
        switch (index) {
            case 0: v1 = value; break;
            case 1: v2 = value; break;
            case 2: v3 = value; break;
            case 3: v4 = value; break;
            default: break;
        }
    }

    /** Compares components with ==, so a NaN component never equals anything. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VectorValue4D)) return false;
        VectorValue4D o = (VectorValue4D) other;
        return o.v1 == v1 && o.v2 == v2 && o.v3 == v3 && o.v4 == v4;
    }

    @Override
    public String toString() {
        return "AnimationVector4D: v1 = " + v1 + ", v2 = " + v2 + ", v3 = " + v3 + ", v4 = " + v4;
    }

    @Override
    public int hashCode() {
        // Folds the components' Float.hashCode values with factor 31, v1 first; for (0, 0, 0, 1)
        // that gives 0 plus Float.hashCode(1.0F), which is 1065353216.
        return (((Float.hashCode(v1)) * 31 + Float.hashCode(v2)) * 31 + Float.hashCode(v3)) * 31 + Float.hashCode(v4);
    }
}
