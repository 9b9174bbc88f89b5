package unnamed

/** The URL-scheme checks that BaseStreamerService.createConnection calls under this shrunk name. */
object m95 {
    /** A scheme the streamer can publish to: RTMP(S), SRT, RIST, NDI or a WebRTC (WHIP) endpoint. */
    @JvmStatic
    fun d(scheme: String?): Boolean =
        scheme != null && (scheme.equals("rtmp", ignoreCase = true) || scheme.equals("rtmps", ignoreCase = true)
            || scheme.equals("srt", ignoreCase = true) || scheme.equals("rist", ignoreCase = true)
            || scheme.equals("ndi", ignoreCase = true) || e(scheme))

    /** A WebRTC (WHIP) endpoint: WHIP signals over HTTP(S). */
    @JvmStatic
    fun e(scheme: String?): Boolean =
        scheme != null && (scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true))
}
