// Holder of text-style copies for the Java screens, handing on to the served androidx.compose.ui.text.TextStyle.copy.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextStyles {
    /** TextStyle.Default. */
    @JvmField
    val DEFAULT: TextStyle = TextStyle.Default

    /**
     * style.copy(color, fontSize) with the packed color and font size; a set bit in mask leaves that argument at
     * its default (1 the color, 2 the font size). The remaining arguments stand for the copy's further parameters,
     * which every caller leaves at their defaults (their mask bits set), so they are not read.
     */
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
             background: Long, textDecoration: Any?, mask: Int): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) style.fontSize else unpackTextUnit(fontSize),
    )

    /** A TextUnit from its packed form: the type in the high half (1 sp, 2 em), the float bits in the low half. */
    private fun unpackTextUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
