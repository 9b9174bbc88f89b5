// The protocol a stream form detects from its URL; the connection screen picks its sections by ordinal.
package unnamed;

/**
 * Ordinal order is the screen's: 0 a URL no protocol matches (general hint only), 1 RTMP (CDN
 * picker and credentials), 2 RTSP (credentials only; the save keeps them), 3 SRT, 4 RIST,
 * 5 WebRTC (advanced section), 6 and 7 the playback schemes that show only the talkback section.
 */
public enum ProtocolType {
    UNSUPPORTED,
    RTMP,
    RTSP,
    SRT,
    RIST,
    WEBRTC,
    SLDP,
    SLDPS
}
