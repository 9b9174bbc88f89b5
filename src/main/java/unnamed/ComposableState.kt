// The style of the settings switch rows (LifecycleUtils.ToggleButton): the served material3 SwitchColors it draws with.
package unnamed

import androidx.compose.material3.SwitchColors

class ComposableState(@JvmField val colors: SwitchColors)
