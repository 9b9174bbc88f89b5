// Served Compose types and steps under the names that FlowRowMeasurer (a copy of material3 ListItem's intrinsic
// measure) calls them. Dp, TextUnit and Constraints are value classes, whose Kotlin functions Java can't call by
// name: these hand on to them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The intrinsic measure scope, with its Dp and sp conversions to whole pixels. */
interface NodeProvider2 : IntrinsicMeasureScope {
    /** roundToPx of a Dp value. */
    fun toPx(dp: Float): Int = Dp(dp).roundToPx()

    /** roundToPx of a packed TextUnit (OverlayUtils.getNodeWidth). */
    fun toPxInt(packedSp: Long): Int = TextUnit(packedSp).roundToPx()
}

object OverlayUtils {
    /** The packed TextUnit of value.sp. */
    @JvmStatic
    fun getNodeWidth(value: Int): Long = value.sp.packedValue
}

object ConstraintsBuilder {
    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) packed; a set bit of mask takes that argument's default. */
    @JvmStatic
    fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = Constraints(
        if (mask and 1 != 0) 0 else minWidth,
        if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        if (mask and 4 != 0) 0 else minHeight,
        if (mask and 8 != 0) Constraints.Infinity else maxHeight,
    ).value
}

object ConstraintsUtil {
    @JvmStatic
    fun hasFixedWidth(constraints: Long): Boolean = Constraints(constraints).hasFixedWidth

    /** The width of fixed-width constraints (their maxWidth). */
    @JvmStatic
    fun widthOf(constraints: Long): Int = Constraints(constraints).maxWidth
}
