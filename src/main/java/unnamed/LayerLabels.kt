// The labels of the layers editor: a loaded layer in the load report, and the text of the delete-selected dialog.
package unnamed

/** The layer's image was loaded. */
object LoadedLabel : CodecProfileLabel()

/** Deleting the one selected layer, shown by its name. */
data class NamedDeleteLabel(@JvmField val name: String) : CodecProfileLabel()

/** Deleting [count] selected layers. */
data class CountDeleteLabel(@JvmField val count: Int) : CodecProfileLabel()

/** No dialog text: the delete-selected dialog is not shown. */
object JsEmptyFilter : CodecProfileLabel()
