// Checks of a connection URL's scheme for the licence gate.
package unnamed

class UrlInfo {
    companion object {
        /** RIST and WebRTC (WHIP over HTTP(S)) outputs, which need a licence like SRT does. */
        @JvmStatic
        fun isRestrictedScheme(scheme: String?): Boolean =
            scheme != null && (scheme.equals("rist", ignoreCase = true) || m95.e(scheme))
    }
}
