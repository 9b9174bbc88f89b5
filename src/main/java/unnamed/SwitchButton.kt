// A switch of the quick settings panel's rows (effect switches, collapsible rows' titles).
package unnamed

import android.content.Context

class SwitchButton(context: Context) : SettingSwitch(context)
