// The settings store under the name the preference-set code uses, with string-set reads and writes keyed by a StringWrapper.
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

typealias PreferenceStore = SettingsDataStore

/** The string set stored under [key], or [defaultValue] while the key is absent. */
fun PreferenceStore.observe(key: StringWrapper, defaultValue: Set<String>): Flow<Set<String>> =
    data.map { it[stringSetPreferencesKey(key.value)] ?: defaultValue }

/** Stores [value] under [key]. */
suspend fun PreferenceStore.put(key: StringWrapper, value: Set<String>) {
    edit { it[stringSetPreferencesKey(key.value)] = value }
}
