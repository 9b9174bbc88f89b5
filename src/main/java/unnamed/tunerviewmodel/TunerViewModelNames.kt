// Names TunerViewModel.kt calls, each handing on to the served ObjectBox / DataStore calls, to BaseViewModel's state and queue, or to the licence manager (StreamerSettings); TunerViewModel.kt imports each by name, so the short names stay out of package unnamed.
package unnamed.tunerviewmodel

import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.LarixTuner
import io.objectbox.Box
import io.objectbox.Property
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ApiError
import unnamed.BadResponseError
import unnamed.BaseViewModel
import unnamed.BitrateModeTable
import unnamed.ConnectionFeatureGate
import unnamed.ConnectionSettings
import unnamed.Connection_
import unnamed.IceServerUploader
import unnamed.LoadState
import unnamed.NoResult
import unnamed.OkResponse
import unnamed.Pref
import unnamed.PreviewOverlayPrefs
import unnamed.SettingsDataStore
import unnamed.StreamerSettings
import unnamed.StreamerUtils
import unnamed.TunerViewModel
import unnamed.clearSetting
import unnamed.setIntSetting
import unnamed.store

// ---- BaseViewModel under the names the view model uses ----

/** The state flow (BaseViewModel.state). */
val <S> BaseViewModel<S, *>.mutableState: MutableStateFlow<S>
    get() = state

/** Queues a block built with the view model; it runs in turn with the events (BaseViewModel.start). */
fun BaseViewModel<*, *>.launchInit(block: suspend () -> Unit) = start(block)

/** The app's settings store (BaseViewModel's store). */
val TunerViewModel.settingsStore: SettingsDataStore
    get() = store

/** Removes a stored value, so its setting reads as the default again. */
suspend fun SettingsDataStore.remove(key: Preferences.Key<*>) {
    edit { it.remove(key) }
}

suspend fun BaseViewModel<*, *>.resetSetting(pref: Pref<*>) = clearSetting(pref)

suspend fun BaseViewModel<*, *>.resetIntSetting(pref: Pref<Int>) = clearSetting(pref)

suspend fun BaseViewModel<*, *>.saveIntSetting(pref: Pref<Int>, value: Int) = setIntSetting(pref, value)

/** Removes a stored mode set, so it reads as its default again. */
suspend fun TunerViewModel.resetOverlayPref(pref: IceServerUploader) {
    settingsStore.edit { it.remove(stringSetPreferencesKey(pref.key.value)) }
}

// ---- ObjectBox: the boxes and columns the licence reset works on ----

val TunerViewModel.connectionBox: Box<Connection>
    get() = StreamerUtils.boxStore.boxFor(Connection::class.java)

val TunerViewModel.incomingConnectionBox: Box<com.dorsara.streamer.entity.IncomingConnection>
    get() = StreamerUtils.boxStore.boxFor(com.dorsara.streamer.entity.IncomingConnection::class.java)

val TunerViewModel.imageLayerBox: Box<ImageLayerConfig>
    get() = StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java)

/** The Connection columns: enabled is the active flag, kind the connection's mode. */
object ConnectionConfig_ {
    @JvmField
    val enabled: Property<Connection> = Connection_.active

    @JvmField
    val kind: Property<Connection> = Connection_.mode
}

object IncomingConnection_ {
    @JvmField
    val enabled: Property<com.dorsara.streamer.entity.IncomingConnection> = unnamed.IncomingConnection_.active
}

/** The image layer columns: enabled is the active flag, source the layer's url (a text layer's text). */
object ImageLayerConfig_ {
    @JvmField
    val enabled: Property<ImageLayerConfig> = unnamed.ImageLayerConfig_.active

    @JvmField
    val source: Property<ImageLayerConfig> = unnamed.ImageLayerConfig_.url
}

var Connection.active: Boolean
    get() = isActive
    set(value) {
        setActive(value)
    }

var ImageLayerConfig.active: Boolean
    get() = isActive
    set(value) {
        setActive(value)
    }

// ---- The settings the licence reset puts back: the ones ConnectionFeatureGate's free-feature check reads ----

/** The SEI timecode switch: with it on, a time server is used, which needs a licence. */
val ConnectionSettings.selectedConnection: Pref<Boolean>
    get() = metadataSeiTimecode

/** The time server of the SEI timecode. */
val ConnectionSettings.order: Pref<String>
    get() = metadataNtpServer

/** The active connections, at most connMax of them (ConnectionSettings.getConnections). */
suspend fun ConnectionSettings.loadConnections(store: SettingsDataStore): List<Connection> =
    with(this) { store.getConnections() }

/** The stream settings the reset puts back: profile is the video codec (HEVC needs a licence). */
object StreamSettings {
    @JvmField
    val profile: Pref<String> = BitrateModeTable.videoCodec
}

/** The preview-mode sets: which modes cut the sound, black out the display, show overlays on the preview. */
internal val PreviewOverlayPrefs.layoutMode: IceServerUploader
    get() = muteModes

internal val PreviewOverlayPrefs.displayMode: IceServerUploader
    get() = blackoutModes

internal val PreviewOverlayPrefs.overlayMode: IceServerUploader
    get() = previewOverlayModes

// ---- The licence manager (StreamerSettings) under the names the view model uses ----

/** The app's one licence manager (the one ConnectionFeatureGate checks). */
val TunerViewModel.tunerRepository: StreamerSettings
    get() = ConnectionFeatureGate.licenseHolder.value

fun StreamerSettings.currentTuner(): LarixTuner? = findTuner()

val StreamerSettings.box: Box<LarixTuner>
    get() = tunerBox

/** Checks the licence with the server (StreamerSettings.activate); Unit when there was nothing to ask. */
suspend fun StreamerSettings.sync(force: Boolean): Any? =
    suspendCoroutineUninterceptedOrReturn { activate(force, it) }

/** Stops remote control by the tuner server; only an OkResponse marks the tuner as no longer controlled. */
suspend fun StreamerSettings.disconnect(): LoadState = sendCapabilities(emptyList(), emptyMap(), null, false)

/**
 * Starts remote control: sends the device's capabilities and details. A device that can't stream ([supported]
 * false) is not offered to the server.
 */
suspend fun StreamerSettings.connect(
    store: SettingsDataStore,
    capabilities: List<String>,
    details: Map<String, String>,
    supported: Boolean
): LoadState {
    if (!supported) {
        return BadResponseError("Remote control is not supported on this device")
    }
    return sendCapabilities(capabilities, details, null, true)
}

/**
 * Switches the tuner off on this device: with [notifyServer], remote control is stopped with the server first;
 * then the stored tuner, and with it the licence, is removed.
 */
suspend fun StreamerSettings.disable(notifyServer: Boolean) {
    val tuner = findTuner() ?: return
    if (notifyServer && tuner.isRemoteControlled) {
        disconnect()
    }
    tunerBox.remove(tuner)
}

/** The tuner's name: its device comment. */
var LarixTuner.name: String?
    get() = deviceComment
    set(value) {
        deviceComment = value
    }

/** The name shown: the device comment, else the device id. */
val LarixTuner.displayName: String?
    get() = deviceComment ?: deviceId

/** The tuner server controls this device. */
val LarixTuner.connected: Boolean
    get() = isRemoteControlled

/** The licence is in force: its expiry date lies ahead. */
val LarixTuner.enabled: Boolean
    get() = expireDate?.after(Date()) == true

val LarixTuner.address: String?
    get() = host

/** This device's description for the tuner server: maker and model. */
private fun describeDevice(context: Context): String = "${Build.MANUFACTURER} ${Build.MODEL}".trim()

/**
 * Registers this device again under the stored licence key (the server decides; only its OkResponse stores the
 * licence). Without a stored tuner there is no key to register under.
 */
suspend fun registerTuner(repository: StreamerSettings, context: Context): LoadState {
    val tuner = repository.findTuner() ?: return BadResponseError("No tuner")
    val key = tuner.licenseKey ?: return BadResponseError("No licence key")
    return repository.registerTuner(key, tuner.host, describeDevice(context), tuner.isNdi)
}

/**
 * Registers this device under a new device id: the stored tuner is removed (with [notifyServer], after remote
 * control was stopped with the server) and the licence key registered again.
 */
suspend fun resetTuner(repository: StreamerSettings, context: Context, notifyServer: Boolean): LoadState {
    val tuner = repository.findTuner() ?: return BadResponseError("No tuner")
    val key = tuner.licenseKey ?: return BadResponseError("No licence key")
    val host = tuner.host
    val ndi = tuner.isNdi
    repository.disable(notifyServer)
    return repository.registerTuner(key, host, describeDevice(context), ndi)
}

/** The message for a request's result: [successText] for an accepted one, the server's or the failure's words else. */
fun toMessage(result: Any?, successText: String?): String? = when (result) {
    is OkResponse -> successText
    is ApiError -> result.message.ifEmpty { "The server refused the request" }
    is BadResponseError -> result.reason
    NoResult -> "No answer from the tuner server"
    is LoadState -> result.toString()
    else -> null
}

/** After remote control started: the screen's tuner fields are read again. */
suspend fun TunerViewModel.onTunerConnected() = updatePurchaseState()
