// Base of the view models that share and import stream settings: an androidx ViewModel whose UI state is a MutableStateFlow (cacheState) and which takes its events through handleEvent, with the ObjectBox boxes of the app's connections and layers.
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.IncomingConnection
import com.dorsara.streamer.entity.WebLayerConfig
import io.objectbox.Box
import unnamed.SettingsDataStore as CoroutineScope // the settings store (mq0) the view models are made with
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

abstract class ConfigApplier<S, E>(val appScope: CoroutineScope) : ViewModel() {

    abstract fun getInitialState(): S

    /** The UI state; subclasses update it in place. */
    val cacheState: MutableStateFlow<S> by lazy { MutableStateFlow(getInitialState()) }

    val state: StateFlow<S> by this::cacheState

    /** The settings JSON of the last scanned settings link, applied on confirmation. */
    var importedConfig: JSONObject = JSONObject()

    val connectionBox: Box<Connection> by lazy { StreamerUtils.boxStore.boxFor(Connection::class.java) }

    val secondaryConnectionBox: Box<IncomingConnection> by lazy {
        StreamerUtils.boxStore.boxFor(IncomingConnection::class.java)
    }

    val imageLayerBox: Box<ImageLayerConfig> by lazy { StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java) }

    val webLayerBox: Box<WebLayerConfig> by lazy { StreamerUtils.boxStore.boxFor(WebLayerConfig::class.java) }

    abstract suspend fun handleEvent(event: E)

    /** Handles event on the view model's scope. */
    fun onEvent(event: E) {
        viewModelScope.launch { handleEvent(event) }
    }

    fun listCameras(context: Context): List<CameraInfo> {
        @Suppress("UNCHECKED_CAST")
        return CompatHelpers.listCameras(context) as List<CameraInfo>
    }

    /** A settings link, as the share screen builds it. */
    fun isSettingsUri(uri: Uri): Boolean = UiAndUriUtils.isSetUri(uri)

    /** The incoming (secondary) connections' box under the name the layer loader uses. */
    val incomingConnectionBox: Box<IncomingConnection> by this::secondaryConnectionBox

    /** The settings store, under the name the layer loader passes to the settings export. */
    val appContext: CoroutineScope by this::appScope
}
