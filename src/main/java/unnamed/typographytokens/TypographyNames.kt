// Served material3 type-scale tokens and TextStyle copy under the names TypographyTokens.java uses: `TypeScale` is
// material3's TypeScaleTokens, `AnimationSpec.copy` is TextStyle.copy, `SpecDefaults.base` is material3's DefaultTextStyle.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed.typographytokens

import androidx.compose.material3.tokens.DefaultTextStyle
import androidx.compose.material3.tokens.TypeScaleTokens
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit

/** The text style every type-scale style is copied from. */
object SpecDefaults {
    @JvmField val base: TextStyle = DefaultTextStyle
}

/** TextStyle.copy with the arguments TypographyTokens passes; bits of [mask] set mean "keep the base value". */
object AnimationSpec {
    @JvmStatic
    @JvmName("copy")
    fun copy(
        base: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: TextUnit, lineHeight: TextUnit, lineHeightStyle: LineHeightStyle?, mask: Int
    ): TextStyle = base.copy(
        color = if (mask and 0x1 != 0) Color.Unspecified else color,
        fontSize = if (mask and 0x2 != 0) TextUnit.Unspecified else fontSize,
        fontWeight = if (mask and 0x4 != 0) null else fontWeight,
        fontFamily = if (mask and 0x20 != 0) null else fontFamily,
        letterSpacing = if (mask and 0x80 != 0) TextUnit.Unspecified else letterSpacing,
        lineHeight = if (mask and 0x10000 != 0) TextUnit.Unspecified else lineHeight,
        lineHeightStyle = if (mask and 0x80000 != 0) base.lineHeightStyle else lineHeightStyle,
    )
}

/**
 * material3's type-scale tokens (size, weight, font, tracking, line height of each style). The served material3 1.3.2
 * has no emphasized scale: an emphasized style is its plain style's values with the emphasized (heavier) weight.
 */
object TypeScale {
    // Sizes, trackings and line heights are TextUnits in their packed form, as Java sees a TextUnit.
    @JvmField val displayLargeSize: Long = TypeScaleTokens.DisplayLargeSize.packedValue
    /**
     * Weights and fonts stay objects. FontWeight and FontFamily are ordinary classes, so only the
     * TextUnit tokens need packedValue to reach Java as a primitive long.
     */
    @JvmField val displayLargeWeight: FontWeight = TypeScaleTokens.DisplayLargeWeight
    @JvmField val displayLargeFont: FontFamily = TypeScaleTokens.DisplayLargeFont
    /**
     * Tracking is letter spacing. Its packed Long can be passed straight to AnimationSpec.copy's
     * letterSpacing parameter, which Java sees as a long because TextUnit is an inline class.
     */
    @JvmField val displayLargeTracking: Long = TypeScaleTokens.DisplayLargeTracking.packedValue
    /**
     * A packed TextUnit carries both the number and its unit type (sp or em). Turning the Long
     * back into a TextUnit therefore gives the token unchanged, with no unit to supply again.
     */
    @JvmField val displayLargeLineHeight: Long = TypeScaleTokens.DisplayLargeLineHeight.packedValue
    /**
     * The display group goes on with Medium and Small, repeating Large's five-field pattern with
     * their own tokens.
     */
    @JvmField val displayMediumSize: Long = TypeScaleTokens.DisplayMediumSize.packedValue
    @JvmField val displayMediumWeight: FontWeight = TypeScaleTokens.DisplayMediumWeight
    @JvmField val displayMediumFont: FontFamily = TypeScaleTokens.DisplayMediumFont
    @JvmField val displayMediumTracking: Long = TypeScaleTokens.DisplayMediumTracking.packedValue
    @JvmField val displayMediumLineHeight: Long = TypeScaleTokens.DisplayMediumLineHeight.packedValue
    @JvmField val displaySmallSize: Long = TypeScaleTokens.DisplaySmallSize.packedValue
    @JvmField val displaySmallWeight: FontWeight = TypeScaleTokens.DisplaySmallWeight
    @JvmField val displaySmallFont: FontFamily = TypeScaleTokens.DisplaySmallFont
    @JvmField val displaySmallTracking: Long = TypeScaleTokens.DisplaySmallTracking.packedValue
    @JvmField val displaySmallLineHeight: Long = TypeScaleTokens.DisplaySmallLineHeight.packedValue
    /**
     * Headline styles come next, then title, body and label. Each group is in Large, Medium, Small
     * order, giving fifteen styles and seventy-five plain fields.
     */
    @JvmField val headlineLargeSize: Long = TypeScaleTokens.HeadlineLargeSize.packedValue
    @JvmField val headlineLargeWeight: FontWeight = TypeScaleTokens.HeadlineLargeWeight
    @JvmField val headlineLargeFont: FontFamily = TypeScaleTokens.HeadlineLargeFont
    @JvmField val headlineLargeTracking: Long = TypeScaleTokens.HeadlineLargeTracking.packedValue
    @JvmField val headlineLargeLineHeight: Long = TypeScaleTokens.HeadlineLargeLineHeight.packedValue
    @JvmField val headlineMediumSize: Long = TypeScaleTokens.HeadlineMediumSize.packedValue
    @JvmField val headlineMediumWeight: FontWeight = TypeScaleTokens.HeadlineMediumWeight
    @JvmField val headlineMediumFont: FontFamily = TypeScaleTokens.HeadlineMediumFont
    @JvmField val headlineMediumTracking: Long = TypeScaleTokens.HeadlineMediumTracking.packedValue
    @JvmField val headlineMediumLineHeight: Long = TypeScaleTokens.HeadlineMediumLineHeight.packedValue
    @JvmField val headlineSmallSize: Long = TypeScaleTokens.HeadlineSmallSize.packedValue
    @JvmField val headlineSmallWeight: FontWeight = TypeScaleTokens.HeadlineSmallWeight
    @JvmField val headlineSmallFont: FontFamily = TypeScaleTokens.HeadlineSmallFont
    @JvmField val headlineSmallTracking: Long = TypeScaleTokens.HeadlineSmallTracking.packedValue
    @JvmField val headlineSmallLineHeight: Long = TypeScaleTokens.HeadlineSmallLineHeight.packedValue
    /**
     * The title group has the same layout. Its emphasized weights below are not uniform across its
     * three sizes.
     */
    @JvmField val titleLargeSize: Long = TypeScaleTokens.TitleLargeSize.packedValue
    @JvmField val titleLargeWeight: FontWeight = TypeScaleTokens.TitleLargeWeight
    @JvmField val titleLargeFont: FontFamily = TypeScaleTokens.TitleLargeFont
    @JvmField val titleLargeTracking: Long = TypeScaleTokens.TitleLargeTracking.packedValue
    @JvmField val titleLargeLineHeight: Long = TypeScaleTokens.TitleLargeLineHeight.packedValue
    @JvmField val titleMediumSize: Long = TypeScaleTokens.TitleMediumSize.packedValue
    @JvmField val titleMediumWeight: FontWeight = TypeScaleTokens.TitleMediumWeight
    @JvmField val titleMediumFont: FontFamily = TypeScaleTokens.TitleMediumFont
    @JvmField val titleMediumTracking: Long = TypeScaleTokens.TitleMediumTracking.packedValue
    @JvmField val titleMediumLineHeight: Long = TypeScaleTokens.TitleMediumLineHeight.packedValue
    @JvmField val titleSmallSize: Long = TypeScaleTokens.TitleSmallSize.packedValue
    @JvmField val titleSmallWeight: FontWeight = TypeScaleTokens.TitleSmallWeight
    @JvmField val titleSmallFont: FontFamily = TypeScaleTokens.TitleSmallFont
    @JvmField val titleSmallTracking: Long = TypeScaleTokens.TitleSmallTracking.packedValue
    @JvmField val titleSmallLineHeight: Long = TypeScaleTokens.TitleSmallLineHeight.packedValue
    /**
     * The body group, in the same five-field order as the groups above.
     */
    @JvmField val bodyLargeSize: Long = TypeScaleTokens.BodyLargeSize.packedValue
    @JvmField val bodyLargeWeight: FontWeight = TypeScaleTokens.BodyLargeWeight
    @JvmField val bodyLargeFont: FontFamily = TypeScaleTokens.BodyLargeFont
    @JvmField val bodyLargeTracking: Long = TypeScaleTokens.BodyLargeTracking.packedValue
    @JvmField val bodyLargeLineHeight: Long = TypeScaleTokens.BodyLargeLineHeight.packedValue
    @JvmField val bodyMediumSize: Long = TypeScaleTokens.BodyMediumSize.packedValue
    @JvmField val bodyMediumWeight: FontWeight = TypeScaleTokens.BodyMediumWeight
    @JvmField val bodyMediumFont: FontFamily = TypeScaleTokens.BodyMediumFont
    @JvmField val bodyMediumTracking: Long = TypeScaleTokens.BodyMediumTracking.packedValue
    @JvmField val bodyMediumLineHeight: Long = TypeScaleTokens.BodyMediumLineHeight.packedValue
    @JvmField val bodySmallSize: Long = TypeScaleTokens.BodySmallSize.packedValue
    @JvmField val bodySmallWeight: FontWeight = TypeScaleTokens.BodySmallWeight
    @JvmField val bodySmallFont: FontFamily = TypeScaleTokens.BodySmallFont
    @JvmField val bodySmallTracking: Long = TypeScaleTokens.BodySmallTracking.packedValue
    @JvmField val bodySmallLineHeight: Long = TypeScaleTokens.BodySmallLineHeight.packedValue
    /**
     * The label group, the last of the plain tokens. The emphasized copies below follow the same
     * group order.
     */
    @JvmField val labelLargeSize: Long = TypeScaleTokens.LabelLargeSize.packedValue
    @JvmField val labelLargeWeight: FontWeight = TypeScaleTokens.LabelLargeWeight
    @JvmField val labelLargeFont: FontFamily = TypeScaleTokens.LabelLargeFont
    @JvmField val labelLargeTracking: Long = TypeScaleTokens.LabelLargeTracking.packedValue
    @JvmField val labelLargeLineHeight: Long = TypeScaleTokens.LabelLargeLineHeight.packedValue
    @JvmField val labelMediumSize: Long = TypeScaleTokens.LabelMediumSize.packedValue
    @JvmField val labelMediumWeight: FontWeight = TypeScaleTokens.LabelMediumWeight
    @JvmField val labelMediumFont: FontFamily = TypeScaleTokens.LabelMediumFont
    @JvmField val labelMediumTracking: Long = TypeScaleTokens.LabelMediumTracking.packedValue
    @JvmField val labelMediumLineHeight: Long = TypeScaleTokens.LabelMediumLineHeight.packedValue
    @JvmField val labelSmallSize: Long = TypeScaleTokens.LabelSmallSize.packedValue
    @JvmField val labelSmallWeight: FontWeight = TypeScaleTokens.LabelSmallWeight
    @JvmField val labelSmallFont: FontFamily = TypeScaleTokens.LabelSmallFont
    @JvmField val labelSmallTracking: Long = TypeScaleTokens.LabelSmallTracking.packedValue
    /**
     * labelSmall's line height closes the plain fields. Every emphasized field after this line
     * reads one of the fields above it.
     */
    @JvmField val labelSmallLineHeight: Long = TypeScaleTokens.LabelSmallLineHeight.packedValue
    /**
     * These read the plain fields above, and an object's initializer runs top to bottom, so they
     * must stay below them. Moved higher, they would read unset defaults: 0 for a Long and null
     * for a FontFamily. Within each emphasized style the order is size, font, tracking, line
     * height, then weight.
     */
    @JvmField val displayLargeEmphasizedSize: Long = displayLargeSize
    @JvmField val displayLargeEmphasizedFont: FontFamily = displayLargeFont
    @JvmField val displayLargeEmphasizedTracking: Long = displayLargeTracking
    @JvmField val displayLargeEmphasizedLineHeight: Long = displayLargeLineHeight
    /**
     * Display, headline and body emphasized styles, and titleLarge, get FontWeight.Medium (weight
     * 500) in place of their plain token weight. Size, font, tracking and line height are taken
     * unchanged from the plain fields.
     */
    @JvmField val displayLargeEmphasizedWeight: FontWeight = FontWeight.Medium
    @JvmField val displayMediumEmphasizedSize: Long = displayMediumSize
    @JvmField val displayMediumEmphasizedFont: FontFamily = displayMediumFont
    @JvmField val displayMediumEmphasizedTracking: Long = displayMediumTracking
    @JvmField val displayMediumEmphasizedLineHeight: Long = displayMediumLineHeight
    @JvmField val displayMediumEmphasizedWeight: FontWeight = FontWeight.Medium
    @JvmField val displaySmallEmphasizedSize: Long = displaySmallSize
    @JvmField val displaySmallEmphasizedFont: FontFamily = displaySmallFont
    @JvmField val displaySmallEmphasizedTracking: Long = displaySmallTracking
    @JvmField val displaySmallEmphasizedLineHeight: Long = displaySmallLineHeight
    @JvmField val displaySmallEmphasizedWeight: FontWeight = FontWeight.Medium
    @JvmField val headlineLargeEmphasizedSize: Long = headlineLargeSize
    @JvmField val headlineLargeEmphasizedFont: FontFamily = headlineLargeFont
    @JvmField val headlineLargeEmphasizedTracking: Long = headlineLargeTracking
    @JvmField val headlineLargeEmphasizedLineHeight: Long = headlineLargeLineHeight
    /**
     * Medium again for every headline size, as for the three display sizes above.
     */
    @JvmField val headlineLargeEmphasizedWeight: FontWeight = FontWeight.Medium
    @JvmField val headlineMediumEmphasizedSize: Long = headlineMediumSize
    @JvmField val headlineMediumEmphasizedFont: FontFamily = headlineMediumFont
    @JvmField val headlineMediumEmphasizedTracking: Long = headlineMediumTracking
    @JvmField val headlineMediumEmphasizedLineHeight: Long = headlineMediumLineHeight
    @JvmField val headlineMediumEmphasizedWeight: FontWeight = FontWeight.Medium
    @JvmField val headlineSmallEmphasizedSize: Long = headlineSmallSize
    @JvmField val headlineSmallEmphasizedFont: FontFamily = headlineSmallFont
    @JvmField val headlineSmallEmphasizedTracking: Long = headlineSmallTracking
    @JvmField val headlineSmallEmphasizedLineHeight: Long = headlineSmallLineHeight
    @JvmField val headlineSmallEmphasizedWeight: FontWeight = FontWeight.Medium
    @JvmField val titleLargeEmphasizedSize: Long = titleLargeSize
    @JvmField val titleLargeEmphasizedFont: FontFamily = titleLargeFont
    @JvmField val titleLargeEmphasizedTracking: Long = titleLargeTracking
    @JvmField val titleLargeEmphasizedLineHeight: Long = titleLargeLineHeight
    /**
     * titleLarge takes Medium, while titleMedium and titleSmall below take Bold. The title group
     * does not share one emphasized weight.
     */
    @JvmField val titleLargeEmphasizedWeight: FontWeight = FontWeight.Medium
    @JvmField val titleMediumEmphasizedSize: Long = titleMediumSize
    @JvmField val titleMediumEmphasizedFont: FontFamily = titleMediumFont
    @JvmField val titleMediumEmphasizedTracking: Long = titleMediumTracking
    @JvmField val titleMediumEmphasizedLineHeight: Long = titleMediumLineHeight
    /**
     * FontWeight.Bold is weight 700. It is used here, for titleSmall and for all three label
     * styles.
     */
    @JvmField val titleMediumEmphasizedWeight: FontWeight = FontWeight.Bold
    @JvmField val titleSmallEmphasizedSize: Long = titleSmallSize
    @JvmField val titleSmallEmphasizedFont: FontFamily = titleSmallFont
    @JvmField val titleSmallEmphasizedTracking: Long = titleSmallTracking
    @JvmField val titleSmallEmphasizedLineHeight: Long = titleSmallLineHeight
    @JvmField val titleSmallEmphasizedWeight: FontWeight = FontWeight.Bold
    @JvmField val bodyLargeEmphasizedSize: Long = bodyLargeSize
    @JvmField val bodyLargeEmphasizedFont: FontFamily = bodyLargeFont
    @JvmField val bodyLargeEmphasizedTracking: Long = bodyLargeTracking
    @JvmField val bodyLargeEmphasizedLineHeight: Long = bodyLargeLineHeight
    /**
     * Body keeps Medium across Large, Medium and Small.
     */
    @JvmField val bodyLargeEmphasizedWeight: FontWeight = FontWeight.Medium
    @JvmField val bodyMediumEmphasizedSize: Long = bodyMediumSize
    @JvmField val bodyMediumEmphasizedFont: FontFamily = bodyMediumFont
    @JvmField val bodyMediumEmphasizedTracking: Long = bodyMediumTracking
    @JvmField val bodyMediumEmphasizedLineHeight: Long = bodyMediumLineHeight
    @JvmField val bodyMediumEmphasizedWeight: FontWeight = FontWeight.Medium
    @JvmField val bodySmallEmphasizedSize: Long = bodySmallSize
    @JvmField val bodySmallEmphasizedFont: FontFamily = bodySmallFont
    @JvmField val bodySmallEmphasizedTracking: Long = bodySmallTracking
    @JvmField val bodySmallEmphasizedLineHeight: Long = bodySmallLineHeight
    @JvmField val bodySmallEmphasizedWeight: FontWeight = FontWeight.Medium
    @JvmField val labelLargeEmphasizedSize: Long = labelLargeSize
    @JvmField val labelLargeEmphasizedFont: FontFamily = labelLargeFont
    @JvmField val labelLargeEmphasizedTracking: Long = labelLargeTracking
    @JvmField val labelLargeEmphasizedLineHeight: Long = labelLargeLineHeight
    /**
     * The label group's emphasized weight is Bold for each of its three sizes.
     */
    @JvmField val labelLargeEmphasizedWeight: FontWeight = FontWeight.Bold
    @JvmField val labelMediumEmphasizedSize: Long = labelMediumSize
    @JvmField val labelMediumEmphasizedFont: FontFamily = labelMediumFont
    @JvmField val labelMediumEmphasizedTracking: Long = labelMediumTracking
    @JvmField val labelMediumEmphasizedLineHeight: Long = labelMediumLineHeight
    @JvmField val labelMediumEmphasizedWeight: FontWeight = FontWeight.Bold
    @JvmField val labelSmallEmphasizedSize: Long = labelSmallSize
    @JvmField val labelSmallEmphasizedFont: FontFamily = labelSmallFont
    @JvmField val labelSmallEmphasizedTracking: Long = labelSmallTracking
    @JvmField val labelSmallEmphasizedLineHeight: Long = labelSmallLineHeight
    /**
     * This is the last of the seventy-five emphasized fields. A new style needs five plain fields
     * and five emphasized ones, with the emphasized ones placed after the plain fields they copy.
     */
    @JvmField val labelSmallEmphasizedWeight: FontWeight = FontWeight.Bold
}
