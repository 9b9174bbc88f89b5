// General settings the streamer screen reads on every start.
package unnamed

object GeneralSettings {
    /** Keep the screen on while the streamer screen is shown. */
    @JvmField
    val keepScreenOn = BooleanPref("keep_screen_on", true)
}
