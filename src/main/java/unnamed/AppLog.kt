// The app's trace points whose messages the build dropped: each logs the method that reached it.
package unnamed

import android.util.Log

object AppLog {
    private const val TAG = "AppLog"

    /** The calling method, as Class.method. */
    private fun caller(): String {
        val frame = Throwable().stackTrace.getOrNull(2) ?: return "?"
        return frame.className.substringAfterLast('.') + "." + frame.methodName
    }

    @JvmStatic
    fun debug() {
        Log.d(TAG, caller())
    }

    @JvmStatic
    fun info() {
        Log.i(TAG, caller())
    }

    @JvmStatic
    fun warn() {
        Log.w(TAG, caller())
    }

    /** A trace point whose message the build dropped: logs the calling method. */
    @JvmStatic
    fun log() {
        Log.i(TAG, caller())
    }

    @JvmStatic
    fun trace() {
        Log.v(TAG, caller())
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    /** Writes one message to the app's event log (NTP time, connection events). */
    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }
}
