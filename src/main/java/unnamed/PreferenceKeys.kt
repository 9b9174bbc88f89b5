// Settings that StreamerService and RemoteSyncTask read or write under the holder name PreferenceKeys.
package unnamed

object PreferenceKeys {
    /** "1" draws the service's watermark and test-stream overlay text small. */
    val compactOverlay = StringPref("compact_overlay", "0")

    /** The STUN servers the remote management hands over. */
    val iceServers = IceServerUploader("stun_servers", emptySet<String>())
}
