// The service's members and the query helpers that applySetting (ApplySettingContinuation: a remote sync command
// applied to the service) calls under its names; each hands on to the service's step of the same meaning.
package unnamed.streamerservice

import com.dorsara.streamer.StreamerService
import org.json.JSONObject
import unnamed.StreamerMode

/** Sets the microphone gain from a remote command (a JSON number). */
suspend fun StreamerService.setGain(gain: Double) = setGain(gain.toFloat())

/**
 * Inferred: the remote exposure_compensation is the compensation step as the quick settings set it (SetExposureAction):
 * auto exposure stays on and the step is applied to the camera.
 */
fun StreamerService.setExposureCompensation(compensation: Float) {
    val settings = cameraSettings
    settings.exposureMode = true
    settings.exposureCompensation = Math.round(compensation)
    applyCaptureSettings()
}

/** A remote "settings" object: applied as a settings JSON (applyConfigJson: status overlays, GPS and the rest). */
suspend fun StreamerService.applySettings(params: JSONObject) = applyConfigJson(params)

/** The web layers (widgets) shown per mode, by id (the service's activeSessions). */
val StreamerService.layerIdsByMode: LinkedHashMap<StreamerMode, MutableSet<Long>> by StreamerService::activeSessions

/** Puts the current mode's web layers on the picture again (syncVideoListeners). */
suspend fun StreamerService.updateLayers(mode: StreamerMode) = syncVideoListeners(mode)

object Utils {
    /**
     * Inferred: a remote "widgets" object names, per mode ("main" or "active", "standby", "paused" or "pause",
     * "muted" or "mute"), the uuids of the web layers to show in it; keys naming no mode are skipped.
     */
    fun parseLayerVisibility(params: JSONObject): LinkedHashMap<StreamerMode, List<String>> {
        val result = LinkedHashMap<StreamerMode, List<String>>()
        val keys = params.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val mode = when (key.lowercase()) {
                "main", "active" -> StreamerMode.MAIN
                "standby" -> StreamerMode.STANDBY
                "paused", "pause" -> StreamerMode.PAUSED
                "muted", "mute" -> StreamerMode.MUTED
                else -> continue
            }
            val uuids = ArrayList<String>()
            val array = params.optJSONArray(key)
            if (array != null) {
                for (i in 0 until array.length()) {
                    array.optString(i).takeIf { it.isNotEmpty() }?.let { uuids.add(it) }
                }
            }
            result[mode] = uuids
        }
        return result
    }
}

/** The web layer entity's columns (WebLayerConfig_). */
typealias WebLayerColumns = unnamed.WebLayerConfig_

/** Rows whose string property is one of [values]; order 2 compares case-sensitively, else case-insensitively. */
fun <T> ArrayCondition(property: io.objectbox.Property<T>, values: Array<String>, order: Int): io.objectbox.query.PropertyQueryCondition<T> =
    property.oneOf(
        values,
        if (order == 2) io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE
        else io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE
    )

/** The ids of the query's rows (Query.findIds). */
@Suppress("UNUSED_PARAMETER")
fun <T> io.objectbox.query.Query<T>.h(flags: Int): LongArray = findIds()

/** Collection helpers under their shrunk holder name. */
object mp {
    /** The ids as a mutable set, in their order. */
    fun t0(ids: LongArray): MutableSet<Long> = ids.toCollection(LinkedHashSet())
}
