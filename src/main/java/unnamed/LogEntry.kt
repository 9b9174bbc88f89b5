// One line of the image-load report: a layer's name and what happened to it.
package unnamed

data class LogEntry(@JvmField val name: String, @JvmField val status: CodecProfileLabel)
