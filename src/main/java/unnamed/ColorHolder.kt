// Holder of packed Compose color helpers, handing on to androidx.compose.ui.graphics.Color.
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

object ColorHolder {
    /** Color.Unspecified as its packed long. */
    @JvmField
    val DEFAULT: Long = Color.Unspecified.value.toLong()

    /** Color's stability flag ($stable), which the compiled code reads and drops. */
    const val COLOR_SPACE: Int = 0

    /** Color's own text, e.g. "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)". */
    @JvmStatic
    fun format(value: Long): String = Color(value.toULong()).toString()

    @JvmStatic
    fun toColorString(value: Long): String = Color(value.toULong()).toString()

    /** Color.Unspecified as its packed long, under the name the icon code reads (the same as DEFAULT). */
    @JvmField
    val unspecified: Long = Color.Unspecified.value.toLong()

    /** The packed value of a boxed Color, as a composition local (LocalContentColor) hands it out. */
    @JvmStatic
    fun packed(color: Any?): Long = (color as Color).value.toLong()

    /** The served blend modes in the order of their int values (StreamerUtils2Names' vector builder reads them too). */
    val blendModes = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken,
        BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight,
        BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation,
        BlendMode.Color, BlendMode.Luminosity
    )

    /** ColorFilter.tint(color, blendMode), the blend mode given as its int value (5 = SrcIn, as Icon tints). */
    @JvmStatic
    fun tintFilter(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()), blendModes[blendMode])

    /** Color.Black as its packed long (ComposeLambda kind 13 draws it at 30 % alpha behind its badge). */
    @JvmField
    val defaultColor: Long = Color.Black.value.toLong()

    /** color.copy(alpha = alpha) as its packed long; mask is the copy's default bits (the other channels kept). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float, mask: Int): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** color.copy(alpha, ...) as its packed long; a set bit in mask keeps that channel (1 alpha, 2 red, 4 green, 8 blue). */
    @JvmStatic
    fun copy(color: Long, alpha: Float, mask: Int): Long =
        if (mask and 1 != 0) color else Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.Unspecified as its packed long, under the name the background node reads (the same as DEFAULT). */
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
}
