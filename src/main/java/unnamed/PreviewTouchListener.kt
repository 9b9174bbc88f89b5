// Touches on the preview (kind 1: the streamer screen) go to its pinch (scale) and tap gesture detectors.
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.dorsara.streamer.StreamerActivity

class PreviewTouchListener(@JvmField val activity: StreamerActivity, @JvmField val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        activity.scaleGestureDetector.onTouchEvent(event)
        activity.gestureDetector.onTouchEvent(event)
        return true
    }
}
