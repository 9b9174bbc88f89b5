// Receives an ImageLoader's progress: each layer loaded or failed, then the end of the run.
package unnamed

interface ImageLoaderListener : CropListener {
    fun onItemFailed(name: String?, status: CodecProfileLabel?)

    fun onItemLoaded(name: String?)

    fun onCompleted(loader: ImageLoader)

    /** A failure reported by the loader is an item that failed. */
    override fun onError(name: String?, error: CodecProfileLabel?) = onItemFailed(name, error)
}
