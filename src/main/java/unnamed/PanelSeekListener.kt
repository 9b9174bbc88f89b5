// The quick settings' sliders: kind 0 the zoom bar (each position one zoom step), kind 1 the manual white
// balance temperature bar (0..100, sent when the finger lifts).
package unnamed

import android.widget.SeekBar

class PanelSeekListener(@JvmField val panel: QuickSettingsPanel, @JvmField val kind: Int) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (kind == 0 && fromUser) {
            panel.stateSource?.onZoomChanged(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (kind == 1) {
            panel.awbTemperature = seekBar.progress
            panel.stateSource?.onCameraParamChanged("color_temperature_factor", seekBar.progress.toString())
        }
    }
}
