// An item of a layout whose size is measured against the layout's density (WeightedFloatFunction picks the largest or
// smallest of them).
package unnamed

fun interface WeightItem {
    /** The item's size in pixels of the given density. */
    fun measure(density: androidx.compose.ui.unit.Density): Float
}
