// Holder of TextUnit helpers that the Java text classes call on a TextUnit's packed form, handing on to the served TextUnit.
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import java.lang.invoke.MethodHandle

object TextUnitUtils {
    /** TextUnit's box from its packed value (its JVM representation). */
    private val BOX: MethodHandle = ServedHandles.find(TextUnit::class.java, "box-impl", TextUnit::class.java, java.lang.Long.TYPE)

    /** The unit types in the order of their type bits: Unspecified, Sp, Em. */
    @JvmField
    val units: Array<TextUnitType> = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

    /** Whether two packed TextUnits are equal (TextUnit's own equality). */
    @JvmStatic
    fun equalsPacked(a: Long, b: Long): Boolean = box(a) == box(b)

    /** The packed TextUnit as TextUnit prints it (e.g. "12.0.sp"). */
    @JvmStatic
    fun format(packed: Long): String = box(packed).toString()

    private fun box(packed: Long): TextUnit = BOX.invoke(packed) as TextUnit
}
