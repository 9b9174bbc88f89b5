// A quick settings switch row (audio effects, overlays): the new value goes to the screen under the row's setting key.
package unnamed

import android.widget.CompoundButton

class SwitchToggleListener(@JvmField val panel: QuickSettingsPanel, @JvmField val prefName: String) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        panel.stateSource?.onAudioEffectToggled(prefName, isChecked)
    }
}
