// The screens' trace log: logger.log() writes the calling method's name.
package unnamed

import android.util.Log

object DebugTrace {
    @JvmField
    val logger = Logger()

    class Logger {
        fun log() {
            val frame = Throwable().stackTrace.getOrNull(1)
            Log.d("DebugTrace", if (frame == null) "?" else frame.className.substringAfterLast('.') + "." + frame.methodName)
        }
    }
}
