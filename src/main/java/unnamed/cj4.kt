package unnamed

import android.content.Intent

/**
 * Notification-side state of the streaming service, published through BaseStreamerService.notifyStateFlow:
 * the latest connection statistics, the last battery intent and the last status message with its code.
 * [a] is the copy that takes a mask, where a set bit keeps the field of the source state and a clear bit
 * takes the given value.
 */
data class cj4(
    /** Statistics of the running connections. */
    @JvmField val a: kl4? = null,
    /** Last sticky ACTION_BATTERY_CHANGED intent. */
    @JvmField val b: Intent? = null,
    @JvmField val c: Long = 0L,
    @JvmField val d: Int = 0,
    @JvmField val e: Float = 0.0f,
    @JvmField val f: Int = 0,
    /** Status message to show; -1 codes are plain status text. */
    @JvmField val g: String? = null,
    /** Code of the status message. */
    @JvmField val h: Int = 0,
) {
    companion object {
        @JvmStatic
        fun a(state: cj4, a: kl4?, b: Intent?, c: Long, d: Int, e: Float, f: Int, g: String?, h: Int, mask: Int): cj4 =
            cj4(
                if (mask and 1 != 0) state.a else a,
                if (mask and 2 != 0) state.b else b,
                if (mask and 4 != 0) state.c else c,
                if (mask and 8 != 0) state.d else d,
                if (mask and 16 != 0) state.e else e,
                if (mask and 32 != 0) state.f else f,
                if (mask and 64 != 0) state.g else g,
                if (mask and 128 != 0) state.h else h,
            )
    }
}
