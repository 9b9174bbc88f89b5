// A camera's frame-rate ranges, for matching the stored range against what the camera offers.
package unnamed

class CameraInfo2(ranges: List<GridPosition>) : CameraInfo() {
    init {
        // The ranges go into the camera description's fpsRanges, which FrameRateMonitor.profile reads too.
        fpsRanges.addAll(ranges)
    }

    /** The camera's range equal to [range] (column = min, row = max fps), or null. */
    fun findMatching(range: GridPosition?): GridPosition? =
        if (range == null) null else fpsRanges.firstOrNull { it == range }

    // The camera's description as the quick settings panel lists it (addCameraEntry, updateCameraRows).
    /** 0 front, 1 rear, anything else external (the label addCameraEntry picks). */
    @JvmField var facing: Byte = 0

    // The camera2 id (CameraInfo.id) is shown in the camera's label.

    /** The camera's number among those of its facing, shown in its label. */
    @JvmField var index: Int = 0

    /** The camera's largest zoom ratio; 0 when it cannot zoom (the panel then shows only the flash row). */
    @JvmField var maxZoom: Float = 0f
}
