/*
 * Fixed Material 3 token choices set once in the static initializer: color scheme keys for the
 * Primary, OnSurface, OnPrimary and OnSurfaceVariant roles, and a 40.0f size.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class ThemeColors {

    public static final ColorSchemeKeyTokens primaryColor;
    public static final ColorSchemeKeyTokens surfaceColor;
    public static final ColorSchemeKeyTokens onPrimaryColor;
    public static final float iconSize;
    public static final ColorSchemeKeyTokens defaultColor;
    public static final ColorSchemeKeyTokens variantColor;

    static {
        ShapeKeyTokens palette = ShapeKeyTokens.CornerFull;
        primaryColor = ColorSchemeKeyTokens.Primary;
        surfaceColor = ColorSchemeKeyTokens.OnSurface;
        onPrimaryColor = ColorSchemeKeyTokens.OnPrimary;
        iconSize = 40.0f;
        // Same token as surfaceColor, so both name OnSurface.
        defaultColor = surfaceColor;
        variantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    }

    /** The theme's base content colour (packed Compose colour); ThemeTokens' default is white. */
    public final long base = 0xFFFFFFFF00000000L;
}
