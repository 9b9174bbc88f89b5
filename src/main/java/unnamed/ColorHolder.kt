// Holder of packed Compose color helpers, handing on to androidx.compose.ui.graphics.Color.
package unnamed

import androidx.compose.ui.graphics.Color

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
}
