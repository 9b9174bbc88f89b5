// The names shown for the AVC and HEVC encoder profiles and bitrate modes (ProfileEntry values of the codec settings' lists).
package unnamed

/** A fixed name shown for a choice. */
class ProfileName(@JvmField val text: String) : ProfileEntry {
    override fun toString(): String = text
}

val AvcBaselineProfile = ProfileName("Baseline")
val AvcConstrainedBaselineProfile = ProfileName("Constrained Baseline")
val AvcConstrainedHighProfile = ProfileName("Constrained High")
val AvcExtendedProfile = ProfileName("Extended")
val AvcHighProfile = ProfileName("High")
val AvcHigh10Profile = ProfileName("High 10")
val AvcHigh422Profile = ProfileName("High 4:2:2")
val AvcHigh444Profile = ProfileName("High 4:4:4")
val AvcMainProfile = ProfileName("Main")
val HevcMainProfile = ProfileName("Main")
val HevcMain10Profile = ProfileName("Main 10")
val HevcMain10Hdr10Profile = ProfileName("Main 10 HDR10")
val HevcMain10Hdr10PlusProfile = ProfileName("Main 10 HDR10+")

object DefaultProfiles {
    /** The "-1" choice: the encoder's own default. */
    @JvmField
    val DEFAULT = ProfileName("Default")
}

object CbrMode {
    @JvmField
    val ENTRY = ProfileName("CBR")
}

object VbrMode {
    @JvmField
    val ENTRY = ProfileName("VBR")
}
