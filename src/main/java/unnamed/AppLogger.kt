// The streamer screen's debug log: each call writes its parts, space-separated, under one tag.
package unnamed

import android.util.Log

object AppLogger {
    private const val TAG = "StreamerActivity"

    @JvmStatic
    fun d(vararg parts: Any?) {
        Log.d(TAG, parts.joinToString(" "))
    }

    @JvmStatic
    fun i(vararg parts: Any?) {
        Log.i(TAG, parts.joinToString(" "))
    }
}
