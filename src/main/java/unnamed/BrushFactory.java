package unnamed;

/**
 * Every method except isEmpty yields a ShaderHandle: a copy, a scaled one, or one with new colors.
 */
public interface BrushFactory {
    ShaderHandle copy();

    boolean isEmpty();

    ShaderHandle scaled(float f);

    ShaderHandle withColors(int[] iArr);
}
