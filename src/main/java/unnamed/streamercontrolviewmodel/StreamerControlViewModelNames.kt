// Names StreamerControlViewModel.kt uses, imported by name: the ObjectBox columns and queries it selects ids with, the
// writers that put the shared settings into an <app scheme>://set/v1 link, and the link's reading and import; each hands on
// to ObjectBox, the settings export writers (unnamed.streamerutils2) and the settings importers (EntityImports.kt,
// SettingsImports.kt).
package unnamed.streamercontrolviewmodel

import android.net.Uri
import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.IncomingConnection
import com.dorsara.streamer.entity.WebLayerConfig
import io.objectbox.Box
import io.objectbox.Property
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryCondition
import unnamed.SettingsDataStore as CoroutineScope // the settings store ConfigApplier keeps as appScope
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CameraInfo
import unnamed.ConfigApplier
import unnamed.ConnectionSettings2
import unnamed.DisplayImport
import unnamed.DisplaySettings
import unnamed.EncoderImport
import unnamed.OverlayImport
import unnamed.PauseImport
import unnamed.ProfileImport
import unnamed.SettingsDataStore
import unnamed.SettingsImport
import unnamed.streamerutils2.EncoderSettings
import unnamed.streamerutils2.EntityJson
import unnamed.streamerutils2.PauseSettings
import unnamed.streamerutils2.RecordSettings
import unnamed.streamerutils2.writeDisplay

// ---- The columns the share screen selects by: the entries that are on ----
// Inferred: the id lists start with the entries that are on, as the overlay controller selects its image layers by
// the active column (unnamed.uihelpers.ImageLayerFields); condition() is that column equal to true.

object ConnectionMeta {
    @JvmField val id: Property<Connection> = unnamed.Connection_.active
}

object SecondaryConnectionMeta {
    @JvmField val id: Property<IncomingConnection> = unnamed.IncomingConnection_.active
}

object ImageLayerConfigMeta {
    @JvmField val id: Property<ImageLayerConfig> = unnamed.ImageLayerConfig_.active
}

object WebLayerConfigMeta {
    @JvmField val id: Property<WebLayerConfig> = unnamed.WebLayerConfig_.active
}

/** A column of any entity. */
typealias EntityProperty = Property<*>

/** box.query(condition) for a box of any entity. */
@Suppress("UNCHECKED_CAST")
fun Box<*>.queryWhere(condition: QueryCondition<*>): QueryBuilder<*> =
    (this as Box<Any>).query(condition as QueryCondition<Any>)

// ---- The link: <app scheme>://set/v1 with one query parameter a section, each the section's JSON as the export writes it ----

private const val KEY_VIDEO = "vid"
private const val KEY_AUDIO = "aud"
private const val KEY_DISPLAY = "display"
private const val KEY_ADVANCED = "adv"
private const val KEY_CONNECTION = "conn"
private const val KEY_TALKBACK = "tb"
private const val KEY_OVERLAY = "overlay"
private const val KEY_WIDGET = "widget"

/** The settings store: the view model's constructor argument (ConfigApplier keeps it as appScope). */
private val CoroutineScope.store: SettingsDataStore
    get() = this

private fun put(builder: Uri.Builder?, json: JSONObject?, key: String, section: JSONObject) {
    builder?.appendQueryParameter(key, section.toString())
    json?.put(key, section)
}

/** The camera source: the video section ("vid") for [cameras]. */
suspend fun appendCamera(scope: CoroutineScope, cameras: List<CameraInfo>, builder: Uri.Builder?, json: JSONObject?) {
    val section = JSONObject()
    EncoderSettings.writeVideo(scope.store, cameras, section)
    put(builder, json, KEY_VIDEO, section)
}

/** The microphone source: the audio section ("aud"). */
suspend fun appendMicrophone(scope: CoroutineScope, builder: Uri.Builder?, json: JSONObject?) {
    val section = JSONObject()
    EncoderSettings.writeAudio(scope.store, section)
    put(builder, json, KEY_AUDIO, section)
}

/** The screen source: the preview's display section ("display"). Inferred from the toggle's name. */
suspend fun appendScreen(scope: CoroutineScope, builder: Uri.Builder?, json: JSONObject?) {
    val section = JSONObject()
    DisplaySettings.writeDisplay(scope.store, section)
    put(builder, json, KEY_DISPLAY, section)
}

/**
 * The overlay source: the advanced section ("adv") with the overlays kept on in each preview mode under "pause".
 * Inferred from the toggle's name: the layers themselves are shared by id.
 */
suspend fun appendOverlay(scope: CoroutineScope, builder: Uri.Builder?, json: JSONObject?) {
    val section = JSONObject()
    RecordSettings.writeAdvanced(scope.store, section)
    val boxStore = unnamed.StreamerUtils.boxStore
    val pause = JSONObject()
    PauseSettings.writePause(boxStore.boxFor(ImageLayerConfig::class.java), boxStore.boxFor(WebLayerConfig::class.java),
        scope.store, pause)
    section.put("pause", pause)
    put(builder, json, KEY_ADVANCED, section)
}

private fun entityJson(entity: Any): JSONObject = JSONObject().also { EntityJson.writeFields(entity, it) }

/** A connection as one "conn" parameter, a talkback (incoming) connection as one "tb" parameter. */
fun Connection.appendConnection(builder: Uri.Builder) {
    builder.appendQueryParameter(if (this is IncomingConnection) KEY_TALKBACK else KEY_CONNECTION, entityJson(this).toString())
}

/** An image layer as one "overlay" parameter. */
fun ImageLayerConfig.appendImage(builder: Uri.Builder) {
    builder.appendQueryParameter(KEY_OVERLAY, entityJson(this).toString())
}

/** A web layer as one "widget" parameter. */
fun WebLayerConfig.appendWeb(builder: Uri.Builder) {
    builder.appendQueryParameter(KEY_WIDGET, entityJson(this).toString())
}

// ---- Reading and importing a link ----

/**
 * Reads a settings link into importedConfig in the export's shape (conn, tb, overlay, widget arrays; display; enc
 * with vid, aud, adv) and returns what it holds. Throws JSONException for a parameter that is not JSON.
 */
@Throws(JSONException::class)
fun ConfigApplier<*, *>.parseConfig(uri: Uri): ConnectionSettings2 {
    val config = JSONObject()
    val enc = JSONObject()
    var sections = 0
    for (key in listOf(KEY_VIDEO, KEY_AUDIO, KEY_ADVANCED)) {
        val text = uri.getQueryParameter(key) ?: continue
        enc.put(key, JSONObject(text))
        sections++
    }
    if (enc.length() > 0) config.put("enc", enc)
    uri.getQueryParameter(KEY_DISPLAY)?.let {
        config.put(KEY_DISPLAY, JSONObject(it))
        sections++
    }
    val counts = IntArray(4)
    listOf(KEY_CONNECTION, KEY_TALKBACK, KEY_OVERLAY, KEY_WIDGET).forEachIndexed { index, key ->
        val values = uri.getQueryParameters(key)
        if (values.isNotEmpty()) {
            val array = JSONArray()
            values.forEach { array.put(JSONObject(it)) }
            config.put(key, array)
            counts[index] = values.size
        }
    }
    importedConfig = config
    return ConnectionSettings2(counts[0], counts[1], counts[2], counts[3], sections)
}

/** A link whose text is the only part that can be read. */
class LegacyLink(@JvmField val value: String)

/**
 * A link of the app's scheme that is not a settings link of this version (<app scheme>://set/v1): its text, else "" (another scheme).
 * Inferred from the caller, which only tells the user that such a link was scanned.
 */
fun ConfigApplier<*, *>.parseLegacyUri(uri: Uri): LegacyLink =
    LegacyLink(if (uri.scheme == "larix" && !isSettingsUri(uri)) uri.toString() else "")

/**
 * Imports a read link: its connections, talkback connections, image and web layers (with [replaceExisting] the stored
 * ones of each imported kind are removed first), then its settings sections, for [cameras]. Returns what was
 * imported. Without a context to ask for the location permission, text layers that show GPS values come in off.
 */
suspend fun ConfigApplier<*, *>.applyConfig(
    json: JSONObject, cameras: List<CameraInfo>, replaceExisting: Boolean,
): ConnectionSettings2 {
    val store = appScope.store
    fun count(key: String) = json.optJSONArray(key)?.length() ?: 0
    json.optJSONArray(KEY_CONNECTION)?.let {
        if (replaceExisting) connectionBox.removeAll()
        ProfileImport.importConnections(KEY_CONNECTION, it, store, connectionBox, secondaryConnectionBox, null)
    }
    json.optJSONArray(KEY_TALKBACK)?.let {
        if (replaceExisting) secondaryConnectionBox.removeAll()
        ProfileImport.importConnections(KEY_TALKBACK, it, store, connectionBox, secondaryConnectionBox, null)
    }
    json.optJSONArray(KEY_OVERLAY)?.let {
        if (replaceExisting) imageLayerBox.removeAll()
        OverlayImport.importOverlays(it, false, true, imageLayerBox, null)
    }
    json.optJSONArray(KEY_WIDGET)?.let {
        if (replaceExisting) webLayerBox.removeAll()
        OverlayImport.importWidgets(it, webLayerBox, null)
    }
    var sections = 0
    json.optJSONObject(KEY_DISPLAY)?.let {
        DisplayImport.importDisplay(store, it)
        sections++
    }
    val enc = json.optJSONObject("enc")
    enc?.optJSONObject(KEY_VIDEO)?.let {
        ProfileImport.importVideo(cameras, it, store, null)
        EncoderImport.importVideoOptions(store, it)
        sections++
    }
    enc?.optJSONObject(KEY_AUDIO)?.let {
        EncoderImport.importAudio(it, store, null)
        sections++
    }
    enc?.optJSONObject(KEY_ADVANCED)?.let {
        SettingsImport.importAdvanced(it, store, null)
        SettingsImport.importAdvancedOptions(store, it)
        it.optJSONObject("pause")?.let { pause -> PauseImport.importPause(imageLayerBox, webLayerBox, store, pause) }
        sections++
    }
    return ConnectionSettings2(count(KEY_CONNECTION), count(KEY_TALKBACK), count(KEY_OVERLAY), count(KEY_WIDGET), sections)
}
