// The input gain bar (kind 0): position 0..70 is -40..+30 dB; the gain applies while dragging and is stored when
// the finger lifts.
package unnamed

import android.widget.SeekBar
import android.widget.TextView

class GainChangeListener(
    @JvmField val panel: QuickSettingsPanel,
    @JvmField val label: TextView,
    @JvmField val kind: Byte,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        panel.inputGain = progress - 40f
        panel.updateGainLabel(seekBar, label)
        panel.stateSource?.onGainChanged(panel.inputGain, false)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        panel.stateSource?.onGainChanged(panel.inputGain, true)
    }
}
