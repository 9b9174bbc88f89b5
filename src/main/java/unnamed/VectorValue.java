// Base of the animation vectors (1 to 4 float components), as Compose's AnimationVector.
package unnamed;

public abstract class VectorValue {
    public abstract float getComponent(int index);

    public abstract int getComponentCount();

    public abstract VectorValue createZero();

    public abstract void reset();

    public abstract void setComponent(int index, float value);
}
