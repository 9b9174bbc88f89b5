// The quick settings' manual focus bar: maps the position p in 0..max onto 0..minFocusDistance on the
// exponential curve StreamerActivity.fetchState inverts, shows it (1 / distance meters; infinity at 0) and
// sends it as manual focus (mode 0). Kind 1 is the camera page's bar.
package unnamed

import android.widget.SeekBar
import android.widget.TextView
import com.softvelum.larixbroadcaster.web.R
import kotlin.math.pow

class FocusSeekListener(
    @JvmField val panel: QuickSettingsPanel,
    @JvmField val label: TextView,
    @JvmField val kind: Int,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val max = seekBar.max
        val distance = ((100.0.pow(progress.toDouble() / max) - 1.0) / 99.0 *
            panel.currentCamera().minFocusDistance).toFloat()
        label.text = if (progress > 0) {
            panel.context.getString(R.string.focus_distance_meters, 1.0f / distance)
        } else {
            panel.context.getString(R.string.focus_manual_inf)
        }
        if (fromUser) {
            panel.focusDistance = distance
            panel.stateSource?.onFocusChanged(0, distance)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
