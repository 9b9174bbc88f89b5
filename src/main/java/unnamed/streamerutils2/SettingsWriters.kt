// The settings export's section writers: each writes the keys, in the value forms, that the matching importer reads back.
package unnamed.streamerutils2

import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.WebLayerConfig
import io.objectbox.Box
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BitrateModeTable
import unnamed.ConnectionSettings
import unnamed.DisplaySettings
import unnamed.ImageLayerConfig_
import unnamed.IntParser
import unnamed.PreviewOverlayPrefs
import unnamed.RequestSettings
import unnamed.SettingsDataStore
import unnamed.WebLayerConfig_
import java.lang.reflect.Modifier

/** The "vid" and "aud" sections of the export. */
object EncoderSettings {

    /**
     * The video options importVideoSettings reads: avcProfile ("baseline", "main", "high"), hevcProfile ("main",
     * "main10") and bFrames. A stored profile with no name (-1 for automatic) leaves its key out, which the importer
     * reads back as -1. The cameras are not written: their importer is not in the tree.
     */
    suspend fun writeVideo(store: SettingsDataStore, cameras: List<*>, json: JSONObject) {
        when (IntParser.parseOrDefault(-1, BitrateModeTable.avcCodecProfile.read(store))) {
            1 -> json.put("avcProfile", "baseline")
            2 -> json.put("avcProfile", "main")
            8 -> json.put("avcProfile", "high")
        }
        when (IntParser.parseOrDefault(-1, BitrateModeTable.hevcCodecProfile.read(store))) {
            1 -> json.put("hevcProfile", "main")
            2 -> json.put("hevcProfile", "main10")
        }
        json.put("bFrames", BitrateModeTable.bFrames.read(store))
    }

    /**
     * The audio section. Its settings (AudioSettings: codec, bitrate, channels, sample rate, source, gain, effects)
     * are not in the build yet, so nothing is written and the importer keeps the stored audio settings.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun writeAudio(store: SettingsDataStore, json: JSONObject) {
    }
}

/** The "record" and "adv" sections of the export. */
object RecordSettings {

    /** The recording section, as the first commit's record writer (MediaUtils.putRecordingSettings) puts it. */
    suspend fun writeRecord(store: SettingsDataStore, json: JSONObject) = unnamed.MediaUtils.putRecordingSettings(store, json)

    /**
     * The keys parseNetworkSettings and parseGeneralSettings read: check_network (true unless the connectivity check
     * is bypassed), max_conn, metadata ("timeinfo" while the SEI timecode is on) with ntp, timeout.reconn (seconds,
     * 0 while reconnect is off), enhancedRtmp (true while stored as "0"), stream_autostart, and the and_* flags.
     */
    suspend fun writeAdvanced(store: SettingsDataStore, json: JSONObject) {
        json.put("check_network", !ConnectionSettings.bypassConnectivityManager.read(store))
        json.put("max_conn", ConnectionSettings.connMax.read(store))
        if (ConnectionSettings.metadataSeiTimecode.read(store)) {
            json.put("metadata", "timeinfo")
        }
        json.put("ntp", ConnectionSettings.metadataNtpServer.read(store))
        val timeout = JSONObject()
        val reconnectSeconds = if (ConnectionSettings.reconnectEnabled.read(store)) {
            ConnectionSettings.reconnectTimeoutSec.read(store).coerceIn(0, 3600)
        } else {
            0
        }
        timeout.put("reconn", reconnectSeconds)
        json.put("timeout", timeout)
        json.put("enhancedRtmp", ConnectionSettings.enhancedRtmp.read(store) == "0")

        val autostart = JSONObject()
        autostart.put("enabled", ConnectionSettings.streamingAutostart.read(store))
        autostart.put("delay", ConnectionSettings.streamingAutostartDelay.read(store).coerceIn(1, 60))
        json.put("stream_autostart", autostart)

        json.put("and_idle_timeout", RequestSettings.requestText.read(store))
        json.put("and_debug_web_views", RequestSettings.debugWebViews.read(store))
        json.put("and_trust_all_certs", ConnectionSettings.trustAllCerts.read(store))
        json.put("and_bypass_res_verify", BitrateModeTable.bypassResolutionVerification.read(store))
    }
}

/**
 * The "display" section: the preview's display options under their export names. The mode is always "fit", and an
 * empty ratio list is written as the default list; ratios are joined with commas.
 */
suspend fun DisplaySettings.writeDisplay(store: SettingsDataStore, json: JSONObject) {
    json.put("mode", "fit")
    json.put("vuMeter", vuMeter.read(store))
    json.put("grid", grid.read(store))
    json.put("margin", margin.read(store))
    val ratios = marginRatio.read(store).ifEmpty { marginRatio.defaultValue }
    json.put("marginRatio", ratios.joinToString(","))
    json.put("marginPercent", marginPercent.read(store).toFloat())
    json.put("horizon", horizon.read(store))
    json.put("hideNavBar", hideNavBar.read(store))
}

/** The "pause" section (under adv): which overlays stay on in each preview mode, and the mode sets. */
object PauseSettings {

    /**
     * Each overlay list holds the layer ids (uuids) of the stored image layers, then of the web layers, whose entity
     * ids are in the mode's lists; ids of deleted layers drop out. The mode sets are written as mode names.
     */
    suspend fun writePause(
        imageLayerBox: Box<ImageLayerConfig>,
        webLayerBox: Box<WebLayerConfig>,
        store: SettingsDataStore,
        json: JSONObject
    ) {
        json.put("pause_overlays", layerUuids(store, imageLayerBox, webLayerBox,
            PreviewOverlayPrefs.layersPauseList, PreviewOverlayPrefs.widgetsPauseList))
        json.put("standby_overlays", layerUuids(store, imageLayerBox, webLayerBox,
            PreviewOverlayPrefs.layersStandbyList, PreviewOverlayPrefs.widgetsStandbyList))
        json.put("muted_overlays", layerUuids(store, imageLayerBox, webLayerBox,
            PreviewOverlayPrefs.layersMutedList, PreviewOverlayPrefs.widgetsMutedList))
        json.put("mute_modes", PreviewOverlayPrefs.toModeJsonArray(store, PreviewOverlayPrefs.muteModes))
        json.put("blackout_modes", PreviewOverlayPrefs.toModeJsonArray(store, PreviewOverlayPrefs.blackoutModes))
        json.put("preview_overlay_modes",
            PreviewOverlayPrefs.toModeJsonArray(store, PreviewOverlayPrefs.previewOverlayModes))
        json.put("pause_notification", PreviewOverlayPrefs.showPauseHint.read(store))
    }

    private suspend fun layerUuids(
        store: SettingsDataStore,
        imageLayerBox: Box<ImageLayerConfig>,
        webLayerBox: Box<WebLayerConfig>,
        imageIds: unnamed.IceServerUploader,
        webIds: unnamed.IceServerUploader
    ): JSONArray {
        val imageIdArray = imageIds.fetchConfig(store).map { it.toLong() }.toLongArray()
        val webIdArray = webIds.fetchConfig(store).map { it.toLong() }.toLongArray()
        val imageQuery = imageLayerBox.query(ImageLayerConfig_.id.oneOf(imageIdArray)).build()
        val webQuery = webLayerBox.query(WebLayerConfig_.id.oneOf(webIdArray)).build()
        val result = JSONArray()
        try {
            imageQuery.property(ImageLayerConfig_.uuid).findStrings().forEach { result.put(it) }
            webQuery.property(WebLayerConfig_.uuid).findStrings().forEach { result.put(it) }
        } finally {
            imageQuery.close()
            webQuery.close()
        }
        return result
    }
}

/** Writes a stored ObjectBox entity as JSON: every stored field (its class's and its superclasses') under its name. */
object EntityJson {
    @JvmStatic
    fun writeFields(entity: Any, json: JSONObject) {
        var type: Class<*>? = entity.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                val modifiers = field.modifiers
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic) continue
                field.isAccessible = true
                json.put(field.name, field.get(entity) ?: JSONObject.NULL)
            }
            type = type.superclass
        }
    }
}
