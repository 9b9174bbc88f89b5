package unnamed

import android.media.MediaCodecInfo

/** The first regular encoder for this MIME type, or null (StreamerHelpers.findEncoder). */
fun String.findEncoder(): MediaCodecInfo? = StreamerHelpers.findEncoder(this)
