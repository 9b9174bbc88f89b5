// The overlay code's names for ImageLayerConfig's stored fields, each reading and writing the entity's own property.
package unnamed

import com.dorsara.streamer.entity.ImageLayerConfig

/** Whether the layer is on in the ACTIVE selection. */
var ImageLayerConfig.active: Boolean
    get() = isActive
    set(value) { isActive = value }

/** The path of the downloaded copy of the image (cacheUrl). */
var ImageLayerConfig.localPath: String? by ImageLayerConfig::cacheUrl

/** The ETag the server last sent for the image (httpEtag). */
var ImageLayerConfig.etag: String? by ImageLayerConfig::httpEtag

/** The Last-Modified header the server last sent for the image (httpLastModified). */
var ImageLayerConfig.lastModified: String? by ImageLayerConfig::httpLastModified

/** The display size; 0 means the layer is drawn at its own size. */
val ImageLayerConfig.scale: Float get() = displaySize

val ImageLayerConfig.positionX: Float get() = displayPosX

val ImageLayerConfig.positionY: Float get() = displayPosY

/** The orientations the layer shows in: 1 one, 2 the other, any other value both. */
val ImageLayerConfig.alignment: Int get() = orientation

/** The layer's stored width: a web layer's own, 0 for an image layer (which has none). */
val ImageLayerConfig.width: Int get() = (this as? com.dorsara.streamer.entity.WebLayerConfig)?.width ?: 0

/** The layer's stored height: a web layer's own, 0 for an image layer (which has none). */
val ImageLayerConfig.height: Int get() = (this as? com.dorsara.streamer.entity.WebLayerConfig)?.height ?: 0

/** The layer's place in the stack (zIndex): a higher value is drawn above a lower one. */
var ImageLayerConfig.zOrder: Int by ImageLayerConfig::zIndex
