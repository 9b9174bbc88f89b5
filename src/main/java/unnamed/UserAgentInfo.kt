// The app's user-agent strings that the streamer builder sends; each hands on to the version strings in WebIcons
// (the same ones UvcService reads as AppConfigHolder).
package unnamed

object UserAgentInfo {
    /** "<app>/<version> (Linux; Android <release>)" (WebIcons). */
    val linuxUserAgent: String
        get() = WebIcons.getLinuxUserAgent()

    /** "<app>/<version>" (WebIcons). */
    val productToken: String
        get() = WebIcons.getProductToken()

    /** WebIcons.getDeviceUserAgent(): "<app> <version> <device> Android <release>". */
    val deviceUserAgent: String
        get() = WebIcons.getDeviceUserAgent()

    /** "<app>-Android-<version>" (WebIcons). */
    val appIdentifier: String
        get() = WebIcons.getAppIdentifier()
}
