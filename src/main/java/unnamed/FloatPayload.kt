// Holder of the packed-Offset helpers that Java code calls under the project name FloatPayload, handing on to Compose's served Offset.
package unnamed

import androidx.compose.ui.geometry.Offset

class FloatPayload {
    companion object {
        /** The sum of two packed offsets, packed (Offset.plus). */
        @JvmStatic
        fun add(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue

        /** Offset equality of two packed offsets. */
        @JvmStatic
        fun isEqual(first: Long, second: Long): Boolean = Offset(first) == Offset(second)

        /** Offset's own text for a packed offset. */
        @JvmStatic
        fun format(packed: Long): String = Offset(packed).toString()

        /** The boxed Offset of a packed offset, as states, animations and specs hold it. */
        @JvmStatic
        fun box(packed: Long): Any = Offset(packed)

        /** The packed value of a boxed Offset. */
        @JvmStatic
        fun unbox(offset: Any?): Long = (offset as Offset).packedValue
    }
}
