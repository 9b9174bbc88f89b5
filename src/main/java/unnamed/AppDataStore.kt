// Holder of the app's one settings store (Preferences DataStore), opened once per process through DataStoreConfig.
package unnamed

import android.content.Context

object AppDataStore {
    private val config = DataStoreConfig()

    /** The settings store of the app that [context] belongs to; every caller gets the same instance. */
    @JvmStatic
    fun of(context: Context): SettingsDataStore = config.getValue(context)
}
