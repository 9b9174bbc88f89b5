// A connection URL as the connection form reads it (scheme, host, port, path), and checks of its scheme.
package unnamed

import java.net.URI
import java.net.URISyntaxException

/**
 * [text] is the trimmed text typed; [url] is that text when it parses as a URI with a scheme and a
 * host, else null. [port] is -1 when the URL has none. [defaultName] names a connection whose
 * name field is left empty (the host). [talkback] tells which schemes count as supported: the
 * talkback (playback) form also takes SLDP. With [acceptUserInfo] a user:password part in an
 * RTMP URL is not reported as an error.
 */
class UrlInfo(
    @JvmField val text: String,
    @JvmField val url: String?,
    @JvmField val scheme: String?,
    @JvmField val host: String?,
    @JvmField val port: Int,
    @JvmField val path: String?,
    @JvmField val userInfo: String?,
    @JvmField val defaultName: String,
    @JvmField val talkback: Boolean,
    @JvmField val acceptUserInfo: Boolean,
) {
    /** The protocol the form shows sections for. */
    val protocol: ProtocolType
        get() = protocolOf(scheme, talkback)

    companion object {
        /** RIST and WebRTC (WHIP over HTTP(S)) outputs, which need a licence like SRT does. */
        @JvmStatic
        fun isRestrictedScheme(scheme: String?): Boolean =
            scheme != null && (scheme.equals("rist", ignoreCase = true) || m95.e(scheme))

        /** Parses the form's URL text; text that is no URI gives an info with a null url. */
        @JvmStatic
        fun parse(text: String, talkback: Boolean, acceptUserInfo: Boolean): UrlInfo {
            val trimmed = text.trim()
            val uri = try {
                URI(trimmed)
            } catch (e: URISyntaxException) {
                null
            }
            val scheme = uri?.scheme
            val host = uri?.host
            val url = if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) null else trimmed
            return UrlInfo(trimmed, url, scheme, host, uri?.port ?: -1, uri?.path, uri?.userInfo,
                host ?: "", talkback, acceptUserInfo)
        }

        @JvmStatic
        fun isRtmp(scheme: String?): Boolean =
            scheme != null && (scheme.equals("rtmp", ignoreCase = true) || scheme.equals("rtmps", ignoreCase = true))

        @JvmStatic
        fun isRtsp(scheme: String?): Boolean =
            scheme != null && (scheme.equals("rtsp", ignoreCase = true) || scheme.equals("rtsps", ignoreCase = true))

        /** A WebRTC (WHIP/WHEP) endpoint, reached over HTTP(S). */
        @JvmStatic
        fun isWebRtc(scheme: String?): Boolean = m95.e(scheme)

        /** The protocol of a scheme; SLDP(S) is a protocol only on the talkback form. */
        @JvmStatic
        fun protocolOf(scheme: String?, talkback: Boolean): ProtocolType = when {
            scheme == null -> ProtocolType.UNSUPPORTED
            isRtmp(scheme) -> ProtocolType.RTMP
            isRtsp(scheme) -> ProtocolType.RTSP
            scheme.equals("srt", ignoreCase = true) -> ProtocolType.SRT
            scheme.equals("rist", ignoreCase = true) -> ProtocolType.RIST
            isWebRtc(scheme) -> ProtocolType.WEBRTC
            talkback && scheme.equals("sldp", ignoreCase = true) -> ProtocolType.SLDP
            talkback && scheme.equals("sldps", ignoreCase = true) -> ProtocolType.SLDPS
            else -> ProtocolType.UNSUPPORTED
        }

        /** The protocol of the form's URL text. */
        @JvmStatic
        fun detectProtocol(text: String, talkback: Boolean): ProtocolType = parse(text, talkback, true).protocol
    }
}
