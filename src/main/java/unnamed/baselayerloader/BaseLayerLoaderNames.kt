// Names BaseLayerLoader.kt calls, each handing on to StreamerUtils2's settings export, the settings-link import of
// StreamerControlViewModel (applyConfig), the load states of the licence server and the tuner messages; BaseLayerLoader.kt
// imports each by name.
package unnamed.baselayerloader

import android.net.Uri
import unnamed.SettingsDataStore as CoroutineScope // the settings store ConfigApplier keeps as appScope
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import unnamed.CameraConfig
import unnamed.ApiError
import unnamed.CameraInfo
import unnamed.ConfigApplier
import unnamed.ConnectionSettings2
import unnamed.SettingsDataStore
import unnamed.StreamerUtils2
import unnamed.UriInfo
import unnamed.streamercontrolviewmodel.applyConfig

/** Holder of the settings export under the name the layer loader calls it. */
object ClipSizeUtils {
    /**
     * The app's settings as one JSON (encoders, display, connections, layers); [cameras] feed the video section.
     * [scope] is the settings store (the view model's constructor argument, kept by ConfigApplier as appScope).
     */
    suspend fun buildConfig(scope: CoroutineScope, cameras: List<*>): JSONObject =
        StreamerUtils2.buildConfigJson(scope, cameras)
}

// ---- The tuner link ----

/**
 * A tuner (licence) link: <app scheme>://tuner/v1?license_key=KEY&device_description=NAME&host=SERVER&ndi=true. Every part
 * may be missing; a missing part reads as "" (false for ndi). Inferred from its callers: the link opens the licence
 * registration (StreamerSettings.resolve / StreamerViewModel2's connect take key, device name, tuner server and NDI),
 * and the parameter names are those ApiClient sends to the tuner server for the same values.
 */
object UriLinks {
    @JvmStatic
    fun parse(uri: Uri): UriInfo {
        fun param(name: String): String = try {
            uri.getQueryParameter(name) ?: ""
        } catch (e: UnsupportedOperationException) {
            // Not a hierarchical link: it names no parts.
            ""
        }
        val ndi = param("ndi")
        return UriInfo(
            param("license_key"), param("device_description"), param("host"),
            ndi == "1" || ndi.equals("true", ignoreCase = true)
        )
    }

    @JvmStatic
    fun parse(link: String): UriInfo = parse(Uri.parse(link))
}

/** The link's tuner server (UriInfo.pass: the shrunk class holds the link's four parts). */
val UriInfo.address: String get() = pass

/** The link's licence key (UriInfo.value). */
val UriInfo.key: String get() = value

/** The device name the link gives (UriInfo.user). */
val UriInfo.label: String get() = user

/** The link's licence includes NDI (UriInfo.hasPort). */
val UriInfo.secure: Boolean get() = hasPort

// ---- Restoring the settings from the tuner server ----

/** Imports the restored settings JSON for [cameras] (the settings-link import, applyConfig). */
suspend fun ConfigApplier<*, *>.applyStreamConfig(
    json: JSONObject, cameras: List<*>, replaceExisting: Boolean,
): ConnectionSettings2 {
    @Suppress("UNCHECKED_CAST")
    return applyConfig(json, cameras as List<CameraInfo>, replaceExisting)
}

// ---- The results shown for a licence-server answer ----

/** The server answered with status "error": its message is the code shown. */
val ApiError.code: String get() = message

// ---- The loader's steps ----

/**
 * Run after a tuner restore wipes the boxes, before the restored JSON is applied. Inferred from its name and place (no
 * file shows its body): it waits until the settings store has been read, so the import writes over a loaded store.
 */
suspend fun ConfigApplier<*, *>.awaitConfig() {
    appScope.data.first()
}

/** Runs one of the loader's steps. */
suspend fun ConfigApplier<*, *>.runStep(step: suspend () -> Unit) = step()

/**
 * The two steps of BaseLayerLoader.pause, which nothing calls. No file shows what either does (inferred: nothing).
 */
val CameraConfig.preStep: suspend () -> Unit get() = {}

val CameraConfig.postStep: suspend () -> Unit get() = {}
