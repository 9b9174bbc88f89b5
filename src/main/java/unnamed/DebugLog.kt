// Debug log of the settings code: writes its arguments to the Android log.
package unnamed

import android.util.Log

object DebugLog {
    /** Logs the arguments at debug level. */
    @JvmStatic
    fun log(args: Array<Any>) {
        Log.d("DebugLog", args.joinToString(" "))
    }

    /** Logs the arguments at verbose level. */
    @JvmStatic
    fun trace(args: Array<Any>) {
        Log.v("DebugLog", args.joinToString(" "))
    }
}
