// The settings import of the stored entities (connections, overlay layers) and of the pause overlays: the reverse of
// the export's SharedComponents.writeConnection, StoreHelpers.writeImageLayer/writeWebLayer and the pause writers.
package unnamed

import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.IncomingConnection
import com.dorsara.streamer.entity.WebLayerConfig
import io.objectbox.Box
import java.lang.reflect.Modifier
import org.json.JSONArray
import org.json.JSONObject
import unnamed.SettingsDataStore as SettingsStore

/**
 * Reads a stored entity back from JSON as the export writes it (EntityJson.writeFields: every stored field of the
 * class and its superclasses under its name). Absent keys keep the field's value; the id stays 0, so the entity is
 * stored as a new one.
 */
object EntityJsonReader {
    @JvmStatic
    fun readFields(entity: Any, json: JSONObject) {
        var type: Class<*>? = entity.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                val modifiers = field.modifiers
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic) continue
                if (field.name == "id" || !json.has(field.name)) continue
                field.isAccessible = true
                when (field.type) {
                    String::class.java -> field.set(entity, if (json.isNull(field.name)) null else json.optString(field.name))
                    Int::class.javaPrimitiveType -> field.setInt(entity, json.optInt(field.name))
                    Long::class.javaPrimitiveType -> field.setLong(entity, json.optLong(field.name))
                    Boolean::class.javaPrimitiveType -> field.setBoolean(entity, json.optBoolean(field.name))
                    Float::class.javaPrimitiveType -> field.setFloat(entity, json.optDouble(field.name).toFloat())
                    Double::class.javaPrimitiveType -> field.setDouble(entity, json.optDouble(field.name))
                }
            }
            type = type.superclass
        }
    }

    /** The objects of array; entries of another type are skipped. */
    @JvmStatic
    fun objects(array: JSONArray): List<JSONObject> {
        val result = ArrayList<JSONObject>()
        for (i in 0 until array.length()) {
            array.optJSONObject(i)?.let { result.add(it) }
        }
        return result
    }
}

/** The "conn" and "tb" arrays and the "vid" section's per-camera part. */
object ProfileImport {
    /**
     * key "conn" stores the array's connections in connectionBox, "tb" stores talkback (incoming) connections in
     * talkbackBox. As on the connection screen, at most connMax outgoing connections stay active: later active ones
     * are stored inactive. errors is unused: every entry is stored.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun importConnections(
        key: String,
        array: JSONArray,
        store: SettingsStore,
        connectionBox: Box<*>,
        talkbackBox: Box<*>,
        errors: LinkedHashMap<Int, Any>?
    ) {
        if (key == "tb") {
            val connections = EntityJsonReader.objects(array).map { json ->
                IncomingConnection().also { EntityJsonReader.readFields(it, json) }
            }
            (talkbackBox as Box<IncomingConnection>).put(connections)
            return
        }
        val connMax = ConnectionSettings.connMax.read(store)
        var activeCount = 0
        val connections = EntityJsonReader.objects(array).map { json ->
            Connection().also {
                EntityJsonReader.readFields(it, json)
                if (it.isActive) {
                    if (activeCount < connMax) {
                        activeCount++
                    } else {
                        it.setActive(false)
                    }
                }
            }
        }
        (connectionBox as Box<Connection>).put(connections)
    }

    /**
     * The "vid" section's camera settings. The export (EncoderSettings.writeVideo) writes only the encoder options,
     * which EncoderImport.importVideoOptions reads, and no camera keys, so there is nothing here to read yet.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun importVideo(cameras: List<*>, json: JSONObject, store: SettingsStore, errors: LinkedHashMap<Int, Any>?) {
    }
}

/** The "overlay" (image and text layers) and "widget" (web layers) arrays. */
object OverlayImport {
    /**
     * Stores the array's layers in overlayBox. Without location permission a layer that shows GPS values is stored
     * inactive. With resetCache the layer's downloaded-file state (cacheUrl, httpEtag, httpLastModified) is dropped,
     * as the files themselves are not part of the settings, so the layer loads its url again.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun importOverlays(
        array: JSONArray,
        locationGranted: Boolean,
        resetCache: Boolean,
        overlayBox: Box<*>,
        errors: LinkedHashMap<Int, Any>?
    ) {
        val layers = EntityJsonReader.objects(array).map { json ->
            ImageLayerConfig().also {
                EntityJsonReader.readFields(it, json)
                if (resetCache) {
                    it.cacheUrl = null
                    it.httpEtag = null
                    it.httpLastModified = null
                }
                if (!locationGranted && OptionsImport.isGpsLayer(it)) {
                    it.setActive(false)
                }
            }
        }
        (overlayBox as Box<ImageLayerConfig>).put(layers)
    }

    /** Stores the array's web layers in widgetBox. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun importWidgets(array: JSONArray, widgetBox: Box<*>, errors: LinkedHashMap<Int, Any>?) {
        val layers = EntityJsonReader.objects(array).map { json ->
            WebLayerConfig().also { EntityJsonReader.readFields(it, json) }
        }
        (widgetBox as Box<WebLayerConfig>).put(layers)
    }
}

/** The "pause" section under "adv": the reverse of UiHelpers.writePauseOverlays. */
object PauseImport {
    /**
     * The *_overlays arrays hold layer uuids (image layers and web layers); each is looked up in both boxes and the
     * ids found replace the mode's lists, so uuids of layers that were not imported drop out. The *_modes arrays hold
     * mode names ("standby", "pause", "muted"), stored as PreviewMode ordinals; unknown names are skipped. An absent
     * key leaves its setting as stored.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun importPause(overlayBox: Box<*>, widgetBox: Box<*>, store: SettingsStore, json: JSONObject) {
        val imageBox = overlayBox as Box<ImageLayerConfig>
        val webBox = widgetBox as Box<WebLayerConfig>
        importOverlayIds(json, "pause_overlays", imageBox, webBox, store,
            PreviewOverlayPrefs.layersPauseList, PreviewOverlayPrefs.widgetsPauseList)
        importOverlayIds(json, "standby_overlays", imageBox, webBox, store,
            PreviewOverlayPrefs.layersStandbyList, PreviewOverlayPrefs.widgetsStandbyList)
        importOverlayIds(json, "muted_overlays", imageBox, webBox, store,
            PreviewOverlayPrefs.layersMutedList, PreviewOverlayPrefs.widgetsMutedList)
        importModes(json, "mute_modes", store, PreviewOverlayPrefs.muteModes)
        importModes(json, "blackout_modes", store, PreviewOverlayPrefs.blackoutModes)
        importModes(json, "preview_overlay_modes", store, PreviewOverlayPrefs.previewOverlayModes)
        if (json.has("pause_notification")) {
            PreviewOverlayPrefs.showPauseHint.set(store, json.optBoolean("pause_notification"))
        }
    }

    private suspend fun importOverlayIds(
        json: JSONObject,
        key: String,
        imageBox: Box<ImageLayerConfig>,
        webBox: Box<WebLayerConfig>,
        store: SettingsStore,
        imageIds: IceServerUploader,
        webIds: IceServerUploader
    ) {
        val array = json.optJSONArray(key) ?: return
        val uuids = ArrayList<String>()
        for (i in 0 until array.length()) {
            array.optString(i).takeIf { it.isNotEmpty() }?.let { uuids.add(it) }
        }
        val uuidArray = uuids.toTypedArray()
        val imageQuery = imageBox.query(ImageLayerConfig_.uuid.oneOf(uuidArray)).build()
        val webQuery = webBox.query(WebLayerConfig_.uuid.oneOf(uuidArray)).build()
        try {
            imageIds.pushIceServers(store, imageQuery.findIds().map { it.toString() }.toSet())
            webIds.pushIceServers(store, webQuery.findIds().map { it.toString() }.toSet())
        } finally {
            imageQuery.close()
            webQuery.close()
        }
    }

    private suspend fun importModes(json: JSONObject, key: String, store: SettingsStore, modes: IceServerUploader) {
        val array = json.optJSONArray(key) ?: return
        val ordinals = LinkedHashSet<String>()
        for (i in 0 until array.length()) {
            val mode = when (array.optString(i)) {
                "standby" -> PreviewMode.STANDBY
                "pause" -> PreviewMode.PAUSE
                "muted" -> PreviewMode.MUTED
                else -> null
            }
            mode?.let { ordinals.add(it.ordinal.toString()) }
        }
        modes.pushIceServers(store, ordinals)
    }
}
