// Receives the failures of an ImageLoader, one per layer that could not be loaded.
package unnamed

interface CropListener {
    /** The layer [name] failed to load; [error] says why, or is null when no reason is known. */
    fun onError(name: String?, error: CodecProfileLabel?)
}
