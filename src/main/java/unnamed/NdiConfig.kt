// Settings of one NDI output: the source name, the NDI settings JSON (sent as the groups argument of sendCreate),
// the capabilities XML (sent as its ip argument) and the media it carries (i, j, k and l are the names the
// service sets them under).
package unnamed

class NdiConfig(
    /** The variant number of the shrunk build's config class (8 for NDI); kept as given. */
    @JvmField val kind: Byte,
    flag: Boolean
) {
    @JvmField var sourceName: String? = null
    @JvmField var groups: String? = null
    @JvmField var extraIps: String? = null
    @JvmField var mediaType: RecordingMode? = null

    var i: Any?
        get() = sourceName
        set(value) {
            sourceName = value as String?
        }

    var j: String? by this::groups

    var k: String? by this::extraIps

    var l: RecordingMode? by this::mediaType
}
