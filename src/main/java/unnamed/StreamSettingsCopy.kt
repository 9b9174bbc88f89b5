// The copy of StreamSettings with some values changed, by the names SettingsStore passes them under.
package unnamed

/**
 * A copy of these settings with [entitlement] (isSubscribed), [videoCodec] (videoCodecType) and
 * [flag] (askForRestart) replaced; every other value stays.
 */
fun StreamSettings.copy(
    entitlement: Boolean = isSubscribed,
    videoCodec: String = videoCodecType,
    flag: Boolean = askForRestart,
): StreamSettings = StreamSettings(
    entitlement, connMax, bypassNetworkCheck, reconnectEnabled, reconnectTimeout, streamingAutostart,
    streamingAutostartDelay, enhancedRtmp, seiTimecode, ntpServer, trustAllCerts, idleTimeout, volumeKeysAction,
    bypassResolutionVerification, debugWebViews, useUvcCamera, uvcFormat, uvcWidth, uvcHeight, uvcFps,
    videoCodec, flag
)
