/*
 * Resolves a link into stream settings, then builds a tuner config locally from the device's
 * cameras or fetches one from the server and applies it. Events from ConfigApplier reach
 * handleEvent, which passes only ObjectEvents on to the subclass's onData. Subclasses also build
 * the initial state. A companion function maps a LoadState to a display label.
 */
package unnamed

import android.content.Context
import android.net.Uri
import unnamed.SettingsDataStore as CoroutineScope // the settings store ConfigApplier keeps as appScope
import unnamed.baselayerloader.ClipSizeUtils
import unnamed.baselayerloader.UriLinks
import unnamed.baselayerloader.address
import unnamed.baselayerloader.key
import unnamed.baselayerloader.label
import unnamed.baselayerloader.secure
import unnamed.baselayerloader.applyStreamConfig
import unnamed.baselayerloader.code
import unnamed.baselayerloader.awaitConfig
import unnamed.baselayerloader.runStep
import unnamed.baselayerloader.preStep
import unnamed.baselayerloader.postStep
import unnamed.ApiError as ErrorCodeState
import unnamed.LicenseInvalid as LoadingState
import unnamed.NoResult as NoneState
import unnamed.mischelpers.TunerErrorMessage as ErrorProfile
import unnamed.mischelpers.TunerUnknownErrorMessage as LoadingProfile
import unnamed.mischelpers.TunerNoDataMessage as EmptyProfile

abstract class BaseLayerLoader(scope: CoroutineScope) : ConfigApplier<TunerState, Any>(scope) {

    /**
     * One StreamerSettings per loader. openUri resolves into it, then hands the same instance to
     * loadJson or handleResponse, so both work on the settings just resolved.
     */
    val resolver = StreamerSettings()

    /** The first state; the subclass builds it. */
    abstract fun initialState(): TunerState

    override fun getInitialState(): TunerState = initialState()

    /** Handles one of the loader's events. */
    abstract suspend fun onData(event: ObjectEvent)

    /** Events other than ObjectEvents are ignored. */
    override suspend fun handleEvent(event: Any) {
        if (event is ObjectEvent) onData(event)
    }

    /**
     * Parses the link with UriLinks and resolves it, using the raw link as the address when the
     * parsed address is empty. Only an OkResponse goes further. An empty key builds a config
     * through loadJson; any other key fetches one through handleResponse. The resolve state is
     * always returned, and the follow-up result is dropped.
     */
    suspend fun openUri(link: String, context: Context, overwrite: Boolean): LoadState {
        val uri = Uri.parse(link)
        val parsed = UriLinks.parse(uri)
        val state = resolver.resolve(parsed.address.ifEmpty { link }, parsed.key, parsed.label, parsed.secure)

        when (state) {
            !is OkResponse -> {}
            else -> {
                if (parsed.key.isEmpty()) {
                    loadJson(resolver, context)
                } else {
                    handleResponse(resolver, context, overwrite)
                }
            }
        }
        return state
    }

    suspend fun loadJson(settings: StreamerSettings, context: Context): Any? {
        val list = CompatHelpers.listCameras(context)
        val json = ClipSizeUtils.buildConfig(appContext, list)
        return settings.updateTuner(json)
    }

    suspend fun handleResponse(settings: StreamerSettings, context: Context, overwrite: Boolean): LoadState {
        val (state, json) = settings.fetchServerInfo()
        // Nothing is cleared unless the fetch gives OkResponse with non-empty JSON, so a failed or
        // empty response leaves the four boxes as they were. The fetch state is returned either
        // way.
        if (state is OkResponse && json.length() > 0) {
            connectionBox.removeAll()
            incomingConnectionBox.removeAll()
            imageLayerBox.removeAll()
            webLayerBox.removeAll()
            awaitConfig()

            val cameras = CompatHelpers.listCameras(context)
            applyStreamConfig(json, cameras, overwrite)
        }

        return state
    }

    suspend fun pause() {
        // preStep runs to completion before postStep starts.
        runStep(CameraConfig.preStep)
        runStep(CameraConfig.postStep)
    }

    companion object {
        @JvmStatic
        fun toResult(state: LoadState, label: CodecProfileLabel?): CodecProfileLabel? {
            // NoneState is matched by equality, not by type. Any state not listed gives null.
            return when (state) {
                is OkResponse -> label
                is ErrorCodeState -> ErrorProfile(state.code)
                is BadResponseError -> ErrorProfile(state.reason)
                is LoadingState -> LoadingProfile
                is EmptyState, NoneState -> EmptyProfile
                else -> null
            }
        }
    }
}
