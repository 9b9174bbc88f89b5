// One image overlay ready for the renderer: its bitmap and where and how it is placed on the picture.
package unnamed

import android.graphics.Bitmap

/**
 * [width] and [height] are the layer's stored size (0 when it has none), [scale] the display size,
 * [x] and [y] the position (0..1, y from the bottom), [scaleMode] and [alignMode] the flags that
 * TextureOverlay's scaleMode and alignMode take.
 */
class BoundaryIndexer(
    val width: Int,
    val height: Int,
    val bitmap: Bitmap,
    val scale: Float,
    val x: Float,
    val y: Float,
    val scaleMode: Int,
    val alignMode: Int
)
