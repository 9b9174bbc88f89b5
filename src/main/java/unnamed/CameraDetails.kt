// One camera's capabilities that the quick settings need: flash, exposure compensation range and step, and
// the closest focus distance (0: fixed focus).
package unnamed

import android.util.Range

class CameraDetails @JvmOverloads constructor(
    @JvmField val hasFlash: Boolean = false,
    @JvmField val exposureRange: Range<Int> = Range(0, 0),
    @JvmField val exposureStep: Float = 0f,
    /** In diopters (1 / meters). */
    @JvmField val minFocusDistance: Float = 0f,
)
