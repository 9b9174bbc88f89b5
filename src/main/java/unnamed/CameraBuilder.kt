// The streamer builder that StreamerService.buildStreamer fills: the project's LarixStreamerBuilder under the names
// the service sets, plus the service's extra video tracks (default, recorder and fallback).
package unnamed

class CameraBuilder : LarixStreamerBuilder() {
    /** The service that gets the streamer's callbacks. */
    var owner: ConnectionManager? by this::listener

    var linuxUserAgent: String by this::userAgent

    var productToken: String by this::httpUserAgent

    var deviceUserAgent: String by this::serverAgent

    var appIdentifier: String by this::appName

    var audioTrack: AudioTrackInfo? by this::audioConfig

    var videoTrack: VideoTrackInfo? by this::videoConfig

    /** An active http(s) (WebRTC) connection is stored: Opus audio is built as well. */
    var hasConnection: Boolean by this::preferOpus

    /**
     * The device is under remote control (StreamerSettings.isStreaming): Opus audio is built as well (the builder's
     * other Opus flag), which the remote preview's WebRTC connection sends. Inferred from buildAudioConfigs, where
     * nothing else sets that flag.
     */
    var streaming: Boolean by this::fallbackEnabled

    /** The streaming build's default track (640x360). */
    var defaultVideo: VideoTrackInfo? = null

    /** The MP4 recorder's track. */
    var recorderTrack: VideoTrackInfo? = null

    /** The reduced track hevcFallbackConfig gives when an NDI connection is stored. */
    var fallbackConfig: VideoTrackInfo? = null

    /** The audio encoders, by codec, for the configured tracks. */
    @Suppress("UNCHECKED_CAST")
    fun build(): java.util.HashMap<AudioCodec, AudioEncoder> = buildAudioConfigs() as java.util.HashMap<AudioCodec, AudioEncoder>

    /** The cameras the streamer opens, one per camera identity (CameraHelper.addCamera appends them). */
    @JvmField
    val frames: java.util.ArrayList<FrameInfo> = java.util.ArrayList()

    /** The camera the streamer starts with: its logical id and, for a physical lens, its physical id. */
    var activeCameraId: String? = null
        private set

    var activePhysicalId: String? = null
        private set

    /** Picks the camera the streamer starts with (CameraHelper calls it after adding the cameras). */
    fun setActiveCamera(cameraId: String?, physicalId: String?) {
        activeCameraId = cameraId
        activePhysicalId = physicalId
    }

    /** The outputs buffer their frames (a 150 ms timeout for each) rather than send them at once (0). */
    var bufferingEnabled: Boolean = false
}
