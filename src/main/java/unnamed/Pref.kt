package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The app's settings file: a Preferences DataStore at filesDir/datastore/ (the file [DataStoreFileProvider] names)
 * (see [DataStoreFileProvider]). Every setting object ([CameraConfig], [UvcConfig], [ConnectionSettings],
 * [RecordPrefs], [AudioSettings], ...) reads and writes its typed keys in this one store.
 */
typealias SettingsDataStore = DataStore<Preferences>

/** Names the decompiled code uses for the settings store. */
typealias StreamerConfig = SettingsDataStore
typealias mq0 = SettingsDataStore

/** The key of a boolean setting (BooleanDefaultFlow reads one). */
typealias BooleanKey = Preferences.Key<Boolean>

/**
 * One typed setting: its key in the settings store and the value used while nothing is stored.
 */
abstract class Pref<T : Any>(val key: Preferences.Key<T>, val defaultValue: T) {

    /** The default; used where no store is at hand, e.g. for a screen's first state. */
    val value: T get() = defaultValue

    /** The stored value, or [defaultValue] when the key is absent. */
    suspend fun read(store: SettingsDataStore): T = store.data.first()[key] ?: defaultValue

    suspend fun get(store: SettingsDataStore): T = read(store)

    suspend fun fetch(store: SettingsDataStore): T = read(store)

    suspend fun value(store: SettingsDataStore): T = read(store)

    suspend fun set(store: SettingsDataStore, value: T) {
        store.edit { it[key] = value }
    }
}

class BooleanPref(key: String, defaultValue: Boolean) : Pref<Boolean>(booleanPreferencesKey(key), defaultValue) {
    /** The default as a plain boolean (a screen's first state reads it before the store is read). */
    @JvmField
    val scope: Boolean = defaultValue
}

class IntPref(key: String, defaultValue: Int) : Pref<Int>(intPreferencesKey(key), defaultValue)

class FloatPref(key: String, defaultValue: Float) : Pref<Float>(floatPreferencesKey(key), defaultValue)

/** A string setting; list choices are stored as their string values ("0", "720", ...). */
class StringPref(key: String, defaultValue: String) : Pref<String>(stringPreferencesKey(key), defaultValue)
