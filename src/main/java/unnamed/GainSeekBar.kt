// The quick settings' input gain bar (0..70: -40 dB .. +30 dB).
package unnamed

import android.content.Context
import android.util.AttributeSet

class GainSeekBar(context: Context, attrs: AttributeSet?) : SettingSeekBar(context, attrs)
