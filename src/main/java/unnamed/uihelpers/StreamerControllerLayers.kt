// The web layer columns StreamerController places its web layers by: stacking order and position on the canvas.
package unnamed.uihelpers

import com.dorsara.streamer.entity.WebLayerConfig

/** A web layer's place in the stack (its zIndex). */
val WebLayerConfig.zOrder: Int get() = zIndex

/** A web layer's horizontal position, 0..1 (0.5 centres it). */
val WebLayerConfig.positionX: Float get() = displayPosX

/** A web layer's vertical position, 0..1 (0.5 centres it). */
val WebLayerConfig.positionY: Float get() = displayPosY
