// The quick settings' exposure compensation bar: position i shows labels[i] as EV and sends values[i].
package unnamed

import android.widget.SeekBar
import android.widget.TextView
import com.softvelum.larixbroadcaster.web.R

class ExposureSeekListener(
    @JvmField val panel: QuickSettingsPanel,
    @JvmField val label: TextView,
    @JvmField val labels: Array<String?>,
    @JvmField val values: Array<String?>,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Ignores a position outside values, so the label, the stored exposure and the camera all
        // keep their last value.
        if (progress !in values.indices) {
            return
        }
        label.text = panel.context.getString(R.string.ev, labels[progress])
        // With a null value the EV label still changes, but nothing is stored or sent.
        val value = values[progress] ?: return
        panel.exposure = ParseUtils.parseInt(0, value)
        // fromUser is not checked, so a move made in code, such as ExposureResetListener's reset
        // to zeroIndex, is sent as well.
        panel.stateSource?.onCameraParamChanged(panel.exposureKey, value)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
