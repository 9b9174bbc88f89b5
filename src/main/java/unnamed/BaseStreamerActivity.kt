// The base of the camera screens (StreamerActivity through StreamerActivity2, the UVC screen): an
// AppCompatActivity with the app's settings store at hand.
package unnamed

import androidx.appcompat.app.AppCompatActivity

abstract class BaseStreamerActivity : AppCompatActivity() {
    /** The app's settings store (one per process, AppDataStore). */
    fun preferences(): SettingsDataStore = AppDataStore.of(this)
}
