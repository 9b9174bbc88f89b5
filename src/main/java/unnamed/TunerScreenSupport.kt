// The licence ("tuner") screen's helpers: its stored choice, what the device reports to the tuner server, its messages.
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaCodecList
import android.os.Build

/** The tuner screen's stored settings. */
object TunerSettings {
    /** Which of the screen's preset tuner servers is chosen. */
    @JvmField
    val selectedIndex = IntPref("tuner_selected_index", 0)
}

object TunerDefaults {
    /** The tuner servers the screen offers: this build knows one, the serverHost setting of StreamerSettings. */
    fun options(): List<String> = listOf(StreamerSettings.serverHost)
}

/** What this device can send, as reported to the tuner server when remote control starts. */
object Capabilities {
    private val VIDEO_TYPES = listOf("video/avc", "video/hevc", "video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9")

    /** The video formats that have an encoder here, in the order above. */
    fun list(context: Context): ArrayList<String> {
        val encoders = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filter { it.isEncoder }
        val result = ArrayList<String>()
        for (type in VIDEO_TYPES) {
            if (encoders.any { info -> info.supportedTypes.any { it.equals(type, ignoreCase = true) } }) {
                result.add(type)
            }
        }
        return result
    }
}

/** The device description sent with the capabilities. */
object DeviceDetails {
    fun collect(context: Context): LinkedHashMap<String, String> {
        val details = LinkedHashMap<String, String>()
        details["manufacturer"] = Build.MANUFACTURER ?: ""
        details["model"] = Build.MODEL ?: ""
        details["os_version"] = Build.VERSION.RELEASE ?: ""
        details["app_version"] = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        return details
    }
}

object DeviceFlags {
    /** Remote control needs a camera to stream from. */
    fun isSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}

/** The tuner screen's messages after a request the server accepted. */
const val SyncCompletedText = "Licence checked"
const val RegisterCompletedText = "Device registered"
const val ResetCompletedText = "Device registered again"
