// The quick settings' layer (kind 0) and filter (kind 1) switches, by list position. Changes the screen makes
// to follow the service (syncingLayers, syncingFilters) are not sent back.
package unnamed

import android.widget.CompoundButton
import com.dorsara.streamer.entity.WebLayerConfig

class ItemCheckListener(
    @JvmField val panel: QuickSettingsPanel,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val listener = panel.stateSource ?: return
        if (kind == 0) {
            if (panel.syncingLayers) {
                return
            }
            val config = panel.layers[index] ?: return
            val web = config is WebLayerConfig
            if (isChecked) listener.onLayerEnabled(config.id, web) else listener.onLayerDisabled(config.id, web)
        } else {
            if (panel.syncingFilters) {
                return
            }
            val config = panel.filters[index] ?: return
            if (isChecked) listener.onFilterSelected(config.uuid) else listener.onFilterCleared()
        }
    }
}
