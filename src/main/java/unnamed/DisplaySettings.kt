package unnamed

import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The preview's display options in the settings store: audio meter, grid, safe margins (their frame ratios and
 * indent in percent), horizon level and whether the navigation bar is hidden. The settings export writes them
 * under the names vuMeter, grid, margin, marginRatio, marginPercent, horizon and hideNavBar.
 */
object DisplaySettings {

    val vuMeter = BooleanPref("show_vu_meter", true)

    val grid = BooleanPref("show_grid", false)

    val margin = BooleanPref("show_margins", false)

    /** Frame ratios (long side over short side, "1.78" for 16:9) the safe margins are drawn for. */
    val marginRatio = StringSetPref("margin_ratio", setOf("1.78"))

    /** Safe margin indent in percent of the constrained side, 0 to 20. */
    val marginPercent = IntPref("margin_percent", 5)

    val horizon = BooleanPref("show_horizon", false)

    val hideNavBar = BooleanPref("hide_nav_bar", false)
}

/** A string-set setting. */
class StringSetPref(key: String, defaultValue: Set<String>) :
    Pref<Set<String>>(stringSetPreferencesKey(key), defaultValue)
