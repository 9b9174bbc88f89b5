// A long press on the EV text puts the exposure bar back on the position of the value 0 (the bar's listener
// then shows and sends it).
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

class ExposureResetListener(
    @JvmField val panel: QuickSettingsPanel,
    @JvmField val page: LinearLayout,
    @JvmField val zeroIndex: Int,
    @JvmField val values: Array<String?>,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val bar = page.findViewById<SeekBar>(panel.exposureBarId) ?: return false
        bar.progress = zeroIndex
        return true
    }
}
