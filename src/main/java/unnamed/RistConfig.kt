// Settings of one RIST publish connection: its rist:// address, the media it carries and the RIST profile
// (i, j and k are the names the service sets them under).
package unnamed

class RistConfig(
    /** The variant number of the shrunk build's config class (28 for RIST); kept as given. */
    @JvmField val kind: Byte,
    flag: Boolean
) {
    @JvmField var url: String? = null
    @JvmField var mode: RecordingMode? = null
    @JvmField var profile: RistProfile? = null

    var i: String? by this::url

    var j: RecordingMode? by this::mode

    var k: RistProfile? by this::profile
}
