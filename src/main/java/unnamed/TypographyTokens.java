/*
 * Stores fifteen text styles at class initialization, one for each size (large, medium, small) of
 * the display, headline, title, body and label roles. Each stored style is a copy of
 * SpecDefaults.base made by AnimationSpec.copy with the TypeScale size, weight, font, tracking and
 * line-height values named for that role. Changing a TypeScale entry or the base style therefore
 * changes the matching field. The class is abstract and has only static members, so it is used
 * through its fields.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import unnamed.typographytokens.AnimationSpec;
import unnamed.typographytokens.SpecDefaults;
import unnamed.typographytokens.TypeScale;

public abstract class TypographyTokens {
    /**
     * Every field is final and assigned exactly once in the static block below, so the styles are
     * fixed once the class is initialized.
     */
    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodySmall;
    public static final TextStyle displayLarge;
    public static final TextStyle displayMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle headlineSmall;
    public static final TextStyle labelLarge;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;
    public static final TextStyle titleLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle titleSmall;

    static {
        // Read once into a local, so every copy below starts from the same base style object.
        final TextStyle base = SpecDefaults.base;
        // After the base, the arguments are 0L, then the size, weight, font, tracking and line
        // height from TypeScale, then null and the constant 16645977. Only the TypeScale values
        // differ from line to line.
        displayLarge = AnimationSpec.copy(base, 0L, TypeScale.displayLargeSize, TypeScale.displayLargeWeight, TypeScale.displayLargeFont, TypeScale.displayLargeTracking, TypeScale.displayLargeLineHeight, null, 16645977);
        displayMedium = AnimationSpec.copy(base, 0L, TypeScale.displayMediumSize, TypeScale.displayMediumWeight, TypeScale.displayMediumFont, TypeScale.displayMediumTracking, TypeScale.displayMediumLineHeight, null, 16645977);
        displaySmall = AnimationSpec.copy(base, 0L, TypeScale.displaySmallSize, TypeScale.displaySmallWeight, TypeScale.displaySmallFont, TypeScale.displaySmallTracking, TypeScale.displaySmallLineHeight, null, 16645977);
        // Headline roles, large to small, with the same fixed arguments as the display lines.
        headlineLarge = AnimationSpec.copy(base, 0L, TypeScale.headlineLargeSize, TypeScale.headlineLargeWeight, TypeScale.headlineLargeFont, TypeScale.headlineLargeTracking, TypeScale.headlineLargeLineHeight, null, 16645977);
        headlineMedium = AnimationSpec.copy(base, 0L, TypeScale.headlineMediumSize, TypeScale.headlineMediumWeight, TypeScale.headlineMediumFont, TypeScale.headlineMediumTracking, TypeScale.headlineMediumLineHeight, null, 16645977);
        headlineSmall = AnimationSpec.copy(base, 0L, TypeScale.headlineSmallSize, TypeScale.headlineSmallWeight, TypeScale.headlineSmallFont, TypeScale.headlineSmallTracking, TypeScale.headlineSmallLineHeight, null, 16645977);
        // Title roles, each drawn from its own set of TypeScale entries.
        titleLarge = AnimationSpec.copy(base, 0L, TypeScale.titleLargeSize, TypeScale.titleLargeWeight, TypeScale.titleLargeFont, TypeScale.titleLargeTracking, TypeScale.titleLargeLineHeight, null, 16645977);
        titleMedium = AnimationSpec.copy(base, 0L, TypeScale.titleMediumSize, TypeScale.titleMediumWeight, TypeScale.titleMediumFont, TypeScale.titleMediumTracking, TypeScale.titleMediumLineHeight, null, 16645977);
        titleSmall = AnimationSpec.copy(base, 0L, TypeScale.titleSmallSize, TypeScale.titleSmallWeight, TypeScale.titleSmallFont, TypeScale.titleSmallTracking, TypeScale.titleSmallLineHeight, null, 16645977);
        // Body roles, following the same pattern.
        bodyLarge = AnimationSpec.copy(base, 0L, TypeScale.bodyLargeSize, TypeScale.bodyLargeWeight, TypeScale.bodyLargeFont, TypeScale.bodyLargeTracking, TypeScale.bodyLargeLineHeight, null, 16645977);
        bodyMedium = AnimationSpec.copy(base, 0L, TypeScale.bodyMediumSize, TypeScale.bodyMediumWeight, TypeScale.bodyMediumFont, TypeScale.bodyMediumTracking, TypeScale.bodyMediumLineHeight, null, 16645977);
        bodySmall = AnimationSpec.copy(base, 0L, TypeScale.bodySmallSize, TypeScale.bodySmallWeight, TypeScale.bodySmallFont, TypeScale.bodySmallTracking, TypeScale.bodySmallLineHeight, null, 16645977);
        // Label roles, which complete the fifteen stored fields.
        labelLarge = AnimationSpec.copy(base, 0L, TypeScale.labelLargeSize, TypeScale.labelLargeWeight, TypeScale.labelLargeFont, TypeScale.labelLargeTracking, TypeScale.labelLargeLineHeight, null, 16645977);
        labelMedium = AnimationSpec.copy(base, 0L, TypeScale.labelMediumSize, TypeScale.labelMediumWeight, TypeScale.labelMediumFont, TypeScale.labelMediumTracking, TypeScale.labelMediumLineHeight, null, 16645977);
        labelSmall = AnimationSpec.copy(base, 0L, TypeScale.labelSmallSize, TypeScale.labelSmallWeight, TypeScale.labelSmallFont, TypeScale.labelSmallTracking, TypeScale.labelSmallLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.displayLargeEmphasizedSize, TypeScale.displayLargeEmphasizedWeight, TypeScale.displayLargeEmphasizedFont, TypeScale.displayLargeEmphasizedTracking, TypeScale.displayLargeEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.displayMediumEmphasizedSize, TypeScale.displayMediumEmphasizedWeight, TypeScale.displayMediumEmphasizedFont, TypeScale.displayMediumEmphasizedTracking, TypeScale.displayMediumEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.displaySmallEmphasizedSize, TypeScale.displaySmallEmphasizedWeight, TypeScale.displaySmallEmphasizedFont, TypeScale.displaySmallEmphasizedTracking, TypeScale.displaySmallEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.headlineLargeEmphasizedSize, TypeScale.headlineLargeEmphasizedWeight, TypeScale.headlineLargeEmphasizedFont, TypeScale.headlineLargeEmphasizedTracking, TypeScale.headlineLargeEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.headlineMediumEmphasizedSize, TypeScale.headlineMediumEmphasizedWeight, TypeScale.headlineMediumEmphasizedFont, TypeScale.headlineMediumEmphasizedTracking, TypeScale.headlineMediumEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.headlineSmallEmphasizedSize, TypeScale.headlineSmallEmphasizedWeight, TypeScale.headlineSmallEmphasizedFont, TypeScale.headlineSmallEmphasizedTracking, TypeScale.headlineSmallEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.titleLargeEmphasizedSize, TypeScale.titleLargeEmphasizedWeight, TypeScale.titleLargeEmphasizedFont, TypeScale.titleLargeEmphasizedTracking, TypeScale.titleLargeEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.titleMediumEmphasizedSize, TypeScale.titleMediumEmphasizedWeight, TypeScale.titleMediumEmphasizedFont, TypeScale.titleMediumEmphasizedTracking, TypeScale.titleMediumEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.titleSmallEmphasizedSize, TypeScale.titleSmallEmphasizedWeight, TypeScale.titleSmallEmphasizedFont, TypeScale.titleSmallEmphasizedTracking, TypeScale.titleSmallEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.bodyLargeEmphasizedSize, TypeScale.bodyLargeEmphasizedWeight, TypeScale.bodyLargeEmphasizedFont, TypeScale.bodyLargeEmphasizedTracking, TypeScale.bodyLargeEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.bodyMediumEmphasizedSize, TypeScale.bodyMediumEmphasizedWeight, TypeScale.bodyMediumEmphasizedFont, TypeScale.bodyMediumEmphasizedTracking, TypeScale.bodyMediumEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.bodySmallEmphasizedSize, TypeScale.bodySmallEmphasizedWeight, TypeScale.bodySmallEmphasizedFont, TypeScale.bodySmallEmphasizedTracking, TypeScale.bodySmallEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.labelLargeEmphasizedSize, TypeScale.labelLargeEmphasizedWeight, TypeScale.labelLargeEmphasizedFont, TypeScale.labelLargeEmphasizedTracking, TypeScale.labelLargeEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.labelMediumEmphasizedSize, TypeScale.labelMediumEmphasizedWeight, TypeScale.labelMediumEmphasizedFont, TypeScale.labelMediumEmphasizedTracking, TypeScale.labelMediumEmphasizedLineHeight, null, 16645977);
        AnimationSpec.copy(base, 0L, TypeScale.labelSmallEmphasizedSize, TypeScale.labelSmallEmphasizedWeight, TypeScale.labelSmallEmphasizedFont, TypeScale.labelSmallEmphasizedTracking, TypeScale.labelSmallEmphasizedLineHeight, null, 16645977);
    }
}
