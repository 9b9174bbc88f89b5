/*
 * Maps a ColorRole to one of the thirty text styles in the TextStyleTheme from the current
 * composition. Ordinals 0 to 14 select the base styles in this order: body, display, headline,
 * label and title, each in Large, Medium and Small. Ordinals 15 to 29 select the emphasized
 * variants in the same order. The mapping depends on the enum's declaration order, so reordering
 * ColorRole constants silently changes which style each role resolves to.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ColorRoleResolver {
    /**
     * Composition key under which the TextStyleTheme is provided; resolve consumes it to find the
     * active theme.
     */
    public static final Codec2 PALETTE_KEY = new Codec2(new SerializerProvider((byte) 23), (byte) 1);

    public static final ContentSource resolve(ColorRole colorRole, Composer composer) {
        // Reads the nearest provided theme, so the result follows whatever theme the composable
        // hierarchy currently supplies.
        TextStyleTheme textStyleTheme = (TextStyleTheme) composer.consume(PALETTE_KEY);
        switch (colorRole.ordinal()) {
            case 0:
                return textStyleTheme.bodyLarge;
            case 1:
                return textStyleTheme.bodyMedium;
            case 2:
                return textStyleTheme.bodySmall;
            case 3:
                return textStyleTheme.displayLarge;
            case 4:
                return textStyleTheme.displayMedium;
            case 5:
                return textStyleTheme.displaySmall;
            case 6:
                return textStyleTheme.headlineLarge;
            case 7:
                return textStyleTheme.headlineMedium;
            case 8:
                return textStyleTheme.headlineSmall;
            case 9:
                return textStyleTheme.labelLarge;
            case 10:
                return textStyleTheme.labelMedium;
            case 11:
                return textStyleTheme.labelSmall;
            case 12:
                return textStyleTheme.titleLarge;
            case 13:
                return textStyleTheme.titleMedium;
            case 14:
                return textStyleTheme.titleSmall;
            case 15:
                // Emphasized variants begin at ordinal 15. For example, ordinal 16 resolves to
                // bodyMediumEmphasized, the emphasized twin of ordinal 1.
                return textStyleTheme.bodyLargeEmphasized;
            case 16:
                return textStyleTheme.bodyMediumEmphasized;
            case 17:
                return textStyleTheme.bodySmallEmphasized;
            case 18:
                return textStyleTheme.displayLargeEmphasized;
            case 19:
                return textStyleTheme.displayMediumEmphasized;
            case 20:
                return textStyleTheme.displaySmallEmphasized;
            case 21:
                return textStyleTheme.headlineLargeEmphasized;
            case 22:
                return textStyleTheme.headlineMediumEmphasized;
            case 23:
                return textStyleTheme.headlineSmallEmphasized;
            case 24:
                return textStyleTheme.labelLargeEmphasized;
            case 25:
                return textStyleTheme.labelMediumEmphasized;
            case 26:
                return textStyleTheme.labelSmallEmphasized;
            case 27:
                return textStyleTheme.titleLargeEmphasized;
            case 28:
                return textStyleTheme.titleMediumEmphasized;
            case 29:
                return textStyleTheme.titleSmallEmphasized;
            default:
                // Reached only for an ordinal above 29, which would mean ColorRole gained
                // constants that have no mapping.
                ErrorReporter2.unreachable();
                return null;
        }
    }
}
