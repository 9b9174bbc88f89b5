// The launcher's work on its view model (StreamerViewModel2): the seeding of the default records and the link the
// launcher was opened with. It runs on the app's scope, as the launcher's other start task (the licence check) does,
// so it outlives the launcher, which closes once the main screen opens.
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.dorsara.streamer.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.baselayerloader.UriLinks
import unnamed.baselayerloader.address
import unnamed.baselayerloader.key
import unnamed.mischelpers.TunerActivateSuccessMessage
import unnamed.streamerviewmodel2.copy
import unnamed.streamerviewmodel2.mutableState

object LauncherStart {
    private fun scope(context: Context, model: StreamerViewModel2): CoroutineScope =
        (context.applicationContext as? App)?.appScope ?: model.viewModelScope

    /** Seeds the default records (StreamerViewModel2.seedDefaults), as the launcher starts. */
    @JvmStatic
    fun seed(context: Context, model: StreamerViewModel2) {
        scope(context, model).launch(Dispatchers.IO) { model.seedDefaults() }
    }

    /** A link of the app's own kinds: a settings link (set/v1) or a tuner link (one naming a licence key or server). */
    @JvmStatic
    fun isLink(link: Uri): Boolean = UiAndUriUtils.isSetUri(link) || UriLinks.parse(link).let {
        it.key.isNotEmpty() || it.address.isNotEmpty()
    }

    /**
     * Opens the link: a settings link is read into the model's state (UriLoadedEvent: what it holds); a tuner link is loaded (BaseLayerLoader.openUri: registered under its key, or its server
     * asked for its content), its result shown as the model's result message. Then [done] runs on the main thread with
     * whether the model has something to show.
     */
    @JvmStatic
    fun open(context: Context, model: StreamerViewModel2, link: Uri, done: (Boolean) -> Unit) {
        scope(context, model).launch(Dispatchers.IO) {
            if (UiAndUriUtils.isSetUri(link)) {
                model.handleEvent(UriLoadedEvent(link))
            } else {
                val state = model.openUri(link.toString(), context, true)
                val result = BaseLayerLoader.toResult(state, TunerActivateSuccessMessage)
                model.mutableState.update { it.copy(resultMessage = result) }
            }
            val state = model.state.value
            val shown = !state.parsedSettingsInfo.isEmpty() || state.tunerResult != null
            withContext(Dispatchers.Main) { done(shown) }
        }
    }

    /** Imports the read settings link for the device's cameras, replacing what it brings (LayerListEvent). */
    @JvmStatic
    fun importLink(context: Context, model: StreamerViewModel2) {
        scope(context, model).launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            model.handleEvent(LayerListEvent(CompatHelpers.listCameras(context) as List<CameraInfo>, true))
        }
    }
}
