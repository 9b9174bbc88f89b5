// The quick settings' camera switches: kind 1 the torch. A change the screen makes to follow the service
// (torchSyncing) is not sent back.
package unnamed

import android.widget.CompoundButton

class PanelCheckListener(@JvmField val panel: QuickSettingsPanel, @JvmField val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind != 1) {
            return
        }
        if (panel.torchSyncing) {
            panel.torchSyncing = false
            return
        }
        panel.stateSource?.onTorchChanged(isChecked)
    }
}
