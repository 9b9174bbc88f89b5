// The display page's options in the settings store (DisplaySettings, which the preview reads): the screen's state
// read from the stored values and each change the screen sends (OptionsViewModel.Change) written to its setting.
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlin.math.roundToInt

object SafeMarginsPrefs {

    /** The screen's state from the stored values, each setting's default while nothing is stored. */
    @JvmStatic
    fun stateOf(prefs: Preferences): SafeMarginsState = SafeMarginsState(
        prefs[DisplaySettings.vuMeter.key] ?: DisplaySettings.vuMeter.defaultValue,
        prefs[DisplaySettings.grid.key] ?: DisplaySettings.grid.defaultValue,
        prefs[DisplaySettings.horizon.key] ?: DisplaySettings.horizon.defaultValue,
        prefs[DisplaySettings.hideNavBar.key] ?: DisplaySettings.hideNavBar.defaultValue,
        prefs[DisplaySettings.margin.key] ?: DisplaySettings.margin.defaultValue,
        prefs[DisplaySettings.marginRatio.key] ?: DisplaySettings.marginRatio.defaultValue,
        (prefs[DisplaySettings.marginPercent.key] ?: DisplaySettings.marginPercent.defaultValue).toFloat(),
    )

    /** The state of the defaults: the screen's first state, before the store is read. */
    @JvmStatic
    fun defaultState(): SafeMarginsState = stateOf(emptyPreferences())

    /** Keeps the view model's state in step with the store while the view model lives. */
    @JvmStatic
    fun follow(viewModel: SafeMarginsViewModel) {
        viewModel.launch {
            viewModel.store.data.collect { viewModel.state.value = stateOf(it) }
        }
    }

    /** Writes one option's new value to its setting; field as in SafeMarginsViewModel.applyTo. */
    @JvmStatic
    suspend fun save(viewModel: SafeMarginsViewModel, change: OptionsViewModel.Change) {
        val store = viewModel.store
        when (change.field) {
            0 -> DisplaySettings.vuMeter.set(store, change.value as Boolean)
            1 -> DisplaySettings.grid.set(store, change.value as Boolean)
            2 -> DisplaySettings.horizon.set(store, change.value as Boolean)
            3 -> DisplaySettings.hideNavBar.set(store, change.value as Boolean)
            4 -> DisplaySettings.margin.set(store, change.value as Boolean)
            5 -> DisplaySettings.marginRatio.set(store, (change.value as Set<*>).map { it.toString() }.toSet())
            6 -> DisplaySettings.marginPercent.set(store, (change.value as Number).toFloat().roundToInt())
        }
    }
}
