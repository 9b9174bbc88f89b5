// The commands SettingsStore handles (one per setting of the stream, control and UVC screens), and the value names of the older command classes.
package unnamed

object ClearRequestFlag : CommandBase()

data class SetRequestText(@JvmField val value: String) : CommandBase()

data class SetConnMax(@JvmField val value: Int) : CommandBase()

object ToggleBypassConnectivityManager : CommandBase()

object ToggleReconnect : CommandBase()

object ToggleStreamingAutostart : CommandBase()

data class SetStreamingAutostartDelay(@JvmField val value: Int) : CommandBase()

object ToggleMetadataSeiTimecode : CommandBase()

data class SetMetadataNtpServer(@JvmField val value: String) : CommandBase()

object ToggleTrustAllCerts : CommandBase()

data class SetVolumeKeysAction(@JvmField val value: String) : CommandBase()

object ToggleBypassResolutionVerification : CommandBase()

object ToggleDebugWebViews : CommandBase()

object ToggleUvcCamera : CommandBase()

data class SetUvcCameraFrameWidth(@JvmField val value: Int) : CommandBase()

data class SetUvcCameraFrameHeight(@JvmField val value: Int) : CommandBase()

data class SetUvcCameraFps(@JvmField val value: Int) : CommandBase()

/** The enhanced-RTMP command under the name SettingsStore matches. */
typealias SetEnhancedRtmp = SetEnhancedRtmpPacket

/** The UVC format command under the name SettingsStore matches. */
typealias SetUvcCameraFormat = SetFormatRequest

val SetReconnectTimeout.value: Int get() = timeout

val SetEnhancedRtmpPacket.value: String get() = protocol

val SetFormatRequest.value: String get() = format
