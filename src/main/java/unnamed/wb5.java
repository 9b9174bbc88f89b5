// Shrunk holder of Compose's default vector path fill type (VectorKt.DefaultFillType), as ButtonLambda reads it.
package unnamed;

public final class wb5 {
    public static final int a = VectorDefaults.defaultFillType;

    private wb5() {
    }
}
