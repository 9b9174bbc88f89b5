// The switch of a collapsible info row (kind 0): shows the row's value while it is on.
package unnamed

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

class InfoToggleListener(@JvmField val value: TextView, @JvmField val kind: Byte) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        value.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
