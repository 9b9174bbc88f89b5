// A long press on the input gain label resets the gain to 0 dB (and stores it).
package unnamed

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

class GainResetListener(
    @JvmField val panel: QuickSettingsPanel,
    @JvmField val seekBar: SeekBar,
    @JvmField val label: TextView,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        panel.inputGain = 0f
        panel.updateGainLabel(seekBar, label)
        panel.stateSource?.onGainChanged(0f, true)
        return true
    }
}
