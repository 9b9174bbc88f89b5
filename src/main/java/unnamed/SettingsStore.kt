/*
 * Holds the streaming settings screen's StreamSettings state and turns each command into a write
 * of one stored setting. The initial state comes from each setting's current value. handleAction
 * maps command types to the set, toggle and reset helpers inherited from BaseViewModel. Direct
 * changes to state use compareAndSet retry loops, so a concurrent update between reading and
 * writing is retried rather than overwritten. saveSelectedValue copies the stored video codec and
 * the paid-feature check into state.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class SettingsStore(context: Context) : BaseViewModel<StreamSettings, CommandBase>(context) {

    override fun createInitialState(): StreamSettings = createDefaultSettings()

    /**
     * The codec is read once before the loop, and only the copy step is retried. Other fields
     * changed concurrently are kept because each attempt copies the latest state.
     */
    suspend fun saveSelectedValue() {
        // The cast requires the stored codec value to be a String.
        val codec: String = BitrateModeTable.videoCodec.read(store) as String
        while (true) {
            val current = state.value
            if (state.compareAndSet(
                    current,
                    current.copy(entitlement = ConnectionFeatureGate.hasPaidFeature(), videoCodec = codec)
                )
            ) {
                return
            }
        }
    }

    /**
     * Command types not listed fall through and do nothing. Two values are clamped before storing:
     * a reconnect timeout of 5000 becomes 3599 and -1 becomes 0, while an autostart delay of 0
     * becomes 1 and 90 becomes 60.
     */
    override suspend fun handleAction(command: CommandBase) {
        when (command) {
            is ClearRequestFlag -> setBooleanSetting(RequestSettings.requestFlag, false)
            is SetRequestText -> setStringSetting(RequestSettings.requestText, command.value)
            is SetConnMax -> setIntSetting(ConnectionSettings.connMax, command.value)
            is ToggleBypassConnectivityManager -> toggleBooleanSetting(ConnectionSettings.bypassConnectivityManager)
            is ToggleReconnect -> toggleBooleanSetting(ConnectionSettings.reconnectEnabled)
            is SetReconnectTimeout -> setIntSetting(
                ConnectionSettings.reconnectTimeoutSec,
                command.value.coerceIn(0 until 3600)
            )
            is ToggleStreamingAutostart -> toggleBooleanSetting(ConnectionSettings.streamingAutostart)
            is SetStreamingAutostartDelay -> setIntSetting(
                ConnectionSettings.streamingAutostartDelay,
                command.value.coerceIn(1..60)
            )
            is SetEnhancedRtmp -> setStringSetting(ConnectionSettings.enhancedRtmp, command.value)
            is ToggleMetadataSeiTimecode -> toggleBooleanSetting(ConnectionSettings.metadataSeiTimecode)
            is SetMetadataNtpServer -> {
                // Surrounding whitespace is trimmed, so an input such as "  " resets the NTP
                // server setting instead of storing a blank one.
                val value: String = command.value.trim().toString()
                if (value == "") {
                    resetStringSetting(ConnectionSettings.metadataNtpServer)
                } else {
                    setStringSetting(ConnectionSettings.metadataNtpServer, value)
                }
            }
            is ToggleTrustAllCerts -> toggleBooleanSetting(ConnectionSettings.trustAllCerts)
            is SetVolumeKeysAction -> setStringSetting(ControlSettings.volumeKeysAction, command.value)
            is ToggleBypassResolutionVerification -> toggleBooleanSetting(BitrateModeTable.bypassResolutionVerification)
            is ToggleDebugWebViews -> toggleBooleanSetting(RequestSettings.debugWebViews)
            is ToggleUvcCamera -> {
                // The setting is toggled first, and the state flag is cleared afterwards in its
                // own retry loop.
                toggleBooleanSetting(UvcConfig.uvcCameraEnabled)
                // Only the camera switch clears the state's trailing flag
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(flag = false))) {
                        break
                    }
                }
            }
            is SetUvcCameraFormat -> setStringSetting(UvcConfig.uvcCameraFormat, command.value)
            is SetUvcCameraFrameWidth -> setIntSetting(UvcConfig.uvcCameraFrameWidth, command.value)
            is SetUvcCameraFrameHeight -> setIntSetting(UvcConfig.uvcCameraFrameHeight, command.value)
            is SetUvcCameraFps -> setIntSetting(UvcConfig.uvcCameraFps, command.value)
        }
        return Unit
    }

    companion object {
        /**
         * Arguments are positional, so their order must follow StreamSettings' constructor. The
         * String casts require those stored values to be strings. The leading true and trailing
         * false are fixed literals, not stored settings.
         */
        fun createDefaultSettings(): StreamSettings {
            val setting: StreamSettings = StreamSettings(
                true,
                ConnectionSettings.connMax.value,
                ConnectionSettings.bypassConnectivityManager.value,
                ConnectionSettings.reconnectEnabled.value,
                ConnectionSettings.reconnectTimeoutSec.value,
                ConnectionSettings.streamingAutostart.value,
                ConnectionSettings.streamingAutostartDelay.value,
                ConnectionSettings.enhancedRtmp.value as String,
                ConnectionSettings.metadataSeiTimecode.value,
                ConnectionSettings.metadataNtpServer.value as String,
                ConnectionSettings.trustAllCerts.value,
                RequestSettings.requestText.value as String,
                ControlSettings.volumeKeysAction.value as String,
                BitrateModeTable.bypassResolutionVerification.value,
                RequestSettings.debugWebViews.value,
                UvcConfig.uvcCameraEnabled.value,
                UvcConfig.uvcCameraFormat.value as String,
                UvcConfig.uvcCameraFrameWidth.value,
                UvcConfig.uvcCameraFrameHeight.value,
                UvcConfig.uvcCameraFps.value,
                BitrateModeTable.videoCodec.value as String,
                false
            )
            return setting
        }

    }
}
