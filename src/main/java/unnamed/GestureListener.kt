// Taps on the streamer screen's preview: with tap-to-focus on, a tap runs the camera's auto focus.
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import com.dorsara.streamer.StreamerActivity
import unnamed.streameractivity.dispatch

class GestureListener(@JvmField val activity: StreamerActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (!activity.tapFocusEnabled) {
            return false
        }
        val service = activity.streamerService ?: return false
        service.dispatch(AutoFocusAction)
        return true
    }
}
