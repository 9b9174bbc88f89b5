// The idle-timeout, request-flag and web-view debugging settings in the settings store.
package unnamed

object RequestSettings {
    /** A flag the settings screen clears (ClearRequestFlag). */
    val requestFlag = BooleanPref("request_flag", false)

    /** The idle timeout in seconds as text: "30", "60", "120", "300", or "0" for none. */
    val requestText = StringPref("idle_timeout", "60")

    /** Whether the web layers' WebViews can be inspected by a debugger. */
    val debugWebViews = BooleanPref("debug_web_views", false)
}
