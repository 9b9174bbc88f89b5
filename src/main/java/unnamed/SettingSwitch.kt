// A switch row of the quick settings panel.
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

open class SettingSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs)
