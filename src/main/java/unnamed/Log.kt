// The app's one-argument log calls, handing on to android.util.Log under the app's tag.
package unnamed

object Log {
    const val TAG = "Streamer"

    fun d(message: String?) {
        android.util.Log.d(TAG, message ?: "null")
    }

    fun e(message: String?) {
        android.util.Log.e(TAG, message ?: "null")
    }
}
