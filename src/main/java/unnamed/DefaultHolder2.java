/*
 * Exposes CompositionKeys.DEFAULT as an interface constant named defaultValue.
 */
package unnamed;

public interface DefaultHolder2 {
    public static final CompositionKeys defaultValue = CompositionKeys.DEFAULT;
}
