// Holder of the typeface maker that the copied emoji loading calls (TypefaceCompat's implementation).
package unnamed;

public final class TypefaceFactory {
    public static final TypefaceFactoryImpl impl = new TypefaceFactoryImpl();

    private TypefaceFactory() {
    }
}
