package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File

/**
 * Opens the app's settings store ([SettingsDataStore]) once per process; its file is the one
 * [DataStoreFileProvider] names, under filesDir/datastore/.
 */
class DataStoreConfig {
    @Volatile
    private var instance: SettingsDataStore? = null

    fun getValue(context: Context): SettingsDataStore =
        instance ?: synchronized(this) {
            instance ?: PreferenceDataStoreFactory.create(
                produceFile = { DataStoreFileProvider(context.applicationContext, this).invoke() as File }
            ).also { instance = it }
        }
}
