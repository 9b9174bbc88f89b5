// The screen capture consent's result (kind 12): with consent, the service gets the MediaProjection intent.
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dorsara.streamer.StreamerActivity
import unnamed.streameractivity.dispatch

class ScreenCaptureCallback(@JvmField val activity: StreamerActivity, @JvmField val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            activity.streamerService?.dispatch(HandleIntentAction(data))
            // Inferred: the start button asked for the consent (sendShootEvent), so with it the start goes on.
            activity.streamerService?.dispatch(ActionEvent(21))
        }
    }
}
