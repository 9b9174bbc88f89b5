package unnamed;

public abstract class ThemeColors {

    public static final ColorRole primaryColor;
    public static final ColorRole surfaceColor;
    public static final ColorRole onPrimaryColor;
    public static final float iconSize;
    public static final ColorRole defaultColor;
    public static final ColorRole variantColor;

    static {
        ColorPalette palette = ColorPaletteDefaults.DEFAULT;
        primaryColor = ColorRole.Primary;
        surfaceColor = ColorRole.OnSurface;
        onPrimaryColor = ColorRole.OnPrimary;
        iconSize = 40.0f;
        // defaultColor is the same role as surfaceColor, OnSurface.
        defaultColor = surfaceColor;
        // Variant role for less prominent content.
        variantColor = ColorRole.OnSurfaceVariant;
    }
}
