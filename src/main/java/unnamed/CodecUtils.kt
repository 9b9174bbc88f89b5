// Holder of the device codec check UvcService makes before it builds its streamer.
package unnamed

import android.media.MediaCodecList

object CodecUtils {
    /** An encoder for [mimeType] exists on this device. */
    @JvmStatic
    fun isSupported(mimeType: String): Boolean =
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
            info.isEncoder && info.supportedTypes.any { it.equals(mimeType, ignoreCase = true) }
        }
}
