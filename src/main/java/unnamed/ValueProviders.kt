// Holder of the empty values that flow fallbacks emit, handing on to the served DataStore.
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

object ValueProviders {
    // The empty preferences that a DataStore read falls back to after an I/O failure.
    @JvmStatic
    fun empty(): Preferences = emptyPreferences()
}
