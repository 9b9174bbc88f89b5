// A slider of the quick settings panel.
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

open class SettingSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)
