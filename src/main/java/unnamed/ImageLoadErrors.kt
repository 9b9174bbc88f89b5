// The reasons an overlay image could not be loaded, as label values shown in the load log.
package unnamed

/** A reason found while checking a download or a decoded image. */
abstract class CacheCleanerJob : CodecProfileLabel()

/** The server's Content-Type is not an image type. */
object NotAnImage : CacheCleanerJob() {
    override fun toString() = "NotAnImage"
}

/** The image is over the download or decoded-size limit. */
object ImageTooLarge : CacheCleanerJob() {
    override fun toString() = "ImageTooLarge"
}

/** The layer's address is not a valid URL or cannot be opened. */
object InvalidImageSource : CacheCleanerJob() {
    override fun toString() = "InvalidImageSource"
}

/** Loading failed with an exception; [message] is its text. */
data class ImageLoadFailure(val message: String) : CodecProfileLabel()
