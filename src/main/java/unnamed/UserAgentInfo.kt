// The app's user-agent strings that the streamer builder sends; each hands on to the version strings in WebIcons
// (the same ones UvcService reads as AppConfigHolder).
package unnamed

object UserAgentInfo {
    /** "Larix/<version> (Linux; Android <release>)". */
    val linuxUserAgent: String
        get() = WebIcons.getLinuxUserAgent()

    /** "Larix/<version>". */
    val productToken: String
        get() = WebIcons.getProductToken()

    /** "LarixBroadcaster <version> <device> Android <release>". */
    val deviceUserAgent: String
        get() = WebIcons.getDeviceUserAgent()

    /** "LarixBroadcaster-Android-<version>". */
    val appIdentifier: String
        get() = WebIcons.getAppIdentifier()
}
