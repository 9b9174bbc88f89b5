// The title switch of a collapsible radio group: shows the choices while it is on, scrolled into view when the
// page scrolls.
package unnamed

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView

class RadioGroupToggleListener(
    @JvmField val panel: QuickSettingsPanel,
    @JvmField val paramName: String,
    @JvmField val parent: LinearLayout,
    @JvmField val group: RadioGroup,
    @JvmField val scrollView: ScrollView?,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        group.visibility = if (isChecked) View.VISIBLE else View.GONE
        val scroll = scrollView ?: return
        if (isChecked) {
            // After the layout pass, so the group's bottom is known.
            scroll.post { scroll.smoothScrollTo(0, (group.parent as View).bottom) }
        }
    }
}
