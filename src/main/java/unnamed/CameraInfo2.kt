// A camera's frame-rate ranges, for matching the stored range against what the camera offers.
package unnamed

class CameraInfo2(@JvmField val fpsRanges: List<GridPosition>) {
    /** The camera's range equal to [range] (column = min, row = max fps), or null. */
    fun findMatching(range: GridPosition?): GridPosition? =
        if (range == null) null else fpsRanges.firstOrNull { it == range }
}
