// The streamer screen's autostart countdown cancel button (kind 0): stops the countdown.
package unnamed

import android.view.View
import com.dorsara.streamer.StreamerActivity
import unnamed.streameractivity.dispatch

class CountdownClickListener(@JvmField val activity: StreamerActivity, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.streamerService?.dispatch(CountdownCancelEvent)
    }
}
