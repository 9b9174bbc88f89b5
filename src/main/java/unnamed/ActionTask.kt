// The stream settings screen's background tasks (ActionDispatcher kind 18 launches kinds 0 to 18 in SettingsStore's scope on the IO dispatcher): each keeps one field of StreamSettings in step with its stored setting.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import unnamed.tunerviewmodel.observe

/**
 * [completion] and [kind] are the decompiled lambda's constructor arguments. Inferred from SettingsStore: its state
 * StreamSettings holds 19 stored settings besides the codec and the entitlement (which the store's first queued block,
 * saveSelectedValue, reads), and the graph launches 19 tasks, all together, so each follows one setting. The kinds are
 * matched to the fields in the order the graph launches them (10 to 18, then 0 to 9) against the fields' order in
 * StreamSettings.
 */
class ActionTask(
    private val settings: SettingsStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            10 -> follow(ConnectionSettings.connMax) { s, v -> s.with(connMax = v) }
            11 -> follow(ConnectionSettings.bypassConnectivityManager) { s, v -> s.with(bypassNetworkCheck = v) }
            12 -> follow(ConnectionSettings.reconnectEnabled) { s, v -> s.with(reconnectEnabled = v) }
            13 -> follow(ConnectionSettings.reconnectTimeoutSec) { s, v -> s.with(reconnectTimeout = v) }
            14 -> follow(ConnectionSettings.streamingAutostart) { s, v -> s.with(streamingAutostart = v) }
            15 -> follow(ConnectionSettings.streamingAutostartDelay) { s, v -> s.with(streamingAutostartDelay = v) }
            16 -> follow(ConnectionSettings.enhancedRtmp) { s, v -> s.with(enhancedRtmp = v) }
            17 -> follow(ConnectionSettings.metadataSeiTimecode) { s, v -> s.with(seiTimecode = v) }
            18 -> follow(ConnectionSettings.metadataNtpServer) { s, v -> s.with(ntpServer = v) }
            0 -> follow(ConnectionSettings.trustAllCerts) { s, v -> s.with(trustAllCerts = v) }
            1 -> follow(RequestSettings.requestText) { s, v -> s.with(idleTimeout = v) }
            2 -> follow(ControlSettings.volumeKeysAction) { s, v -> s.with(volumeKeysAction = v) }
            3 -> follow(BitrateModeTable.bypassResolutionVerification) { s, v -> s.with(bypassResolutionVerification = v) }
            4 -> follow(RequestSettings.debugWebViews) { s, v -> s.with(debugWebViews = v) }
            5 -> follow(UvcConfig.uvcCameraEnabled) { s, v -> s.with(useUvcCamera = v) }
            6 -> follow(UvcConfig.uvcCameraFormat) { s, v -> s.with(uvcFormat = v) }
            7 -> follow(UvcConfig.uvcCameraFrameWidth) { s, v -> s.with(uvcWidth = v) }
            8 -> follow(UvcConfig.uvcCameraFrameHeight) { s, v -> s.with(uvcHeight = v) }
            9 -> follow(UvcConfig.uvcCameraFps) { s, v -> s.with(uvcFps = v) }
            else -> throw IllegalArgumentException("ActionTask has no body of kind $kind")
        }
    }

    /** Copies the stored value of [pref] (its default while nothing is stored) into the state on every change. */
    private suspend fun <T : Any> follow(pref: Pref<T>, apply: (StreamSettings, T) -> StreamSettings) {
        pref.observe(settings.store).distinctUntilChanged().collect { value -> settings.state.update { apply(it, value) } }
    }
}

/** A copy of the settings with the named fields replaced. */
private fun StreamSettings.with(
    connMax: Int = this.connMax,
    bypassNetworkCheck: Boolean = this.bypassNetworkCheck,
    reconnectEnabled: Boolean = this.reconnectEnabled,
    reconnectTimeout: Int = this.reconnectTimeout,
    streamingAutostart: Boolean = this.streamingAutostart,
    streamingAutostartDelay: Int = this.streamingAutostartDelay,
    enhancedRtmp: String = this.enhancedRtmp,
    seiTimecode: Boolean = this.seiTimecode,
    ntpServer: String = this.ntpServer,
    trustAllCerts: Boolean = this.trustAllCerts,
    idleTimeout: String = this.idleTimeout,
    volumeKeysAction: String = this.volumeKeysAction,
    bypassResolutionVerification: Boolean = this.bypassResolutionVerification,
    debugWebViews: Boolean = this.debugWebViews,
    useUvcCamera: Boolean = this.useUvcCamera,
    uvcFormat: String = this.uvcFormat,
    uvcWidth: Int = this.uvcWidth,
    uvcHeight: Int = this.uvcHeight,
    uvcFps: Int = this.uvcFps,
): StreamSettings = StreamSettings(
    isSubscribed, connMax, bypassNetworkCheck, reconnectEnabled, reconnectTimeout, streamingAutostart,
    streamingAutostartDelay, enhancedRtmp, seiTimecode, ntpServer, trustAllCerts, idleTimeout, volumeKeysAction,
    bypassResolutionVerification, debugWebViews, useUvcCamera, uvcFormat, uvcWidth, uvcHeight, uvcFps,
    videoCodecType, askForRestart
)
