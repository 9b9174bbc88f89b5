// Names StreamerViewModel2.kt calls, each handing on to TunerState's fields, ConfigApplier's state, the settings store,
// ObjectBox, the licence manager (StreamerSettings) or the tuner steps of the tuner view model; StreamerViewModel2.kt
// imports each by name.
package unnamed.streamerviewmodel2

import android.content.Context
import com.dorsara.streamer.entity.ImageLayerConfig
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.query.QueryCondition
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import unnamed.BaseLayerLoader
import unnamed.BooleanPref
import unnamed.BadResponseError
import unnamed.CodecProfileLabel
import unnamed.ConfigApplier
import unnamed.ConnectionFeatureGate
import unnamed.ConnectionSettings2
import unnamed.LoadState
import unnamed.Pref
import unnamed.SettingsDataStore
import unnamed.StreamerSettings
import unnamed.StreamerUtils
import unnamed.TunerState

// ---- TunerState under the field names the view model uses ----

/** What a settings link holds or what importing it changed. */
typealias ConfigState = ConnectionSettings2

/** The camera profile of the first state: DEFAULT is the device's own camera (no UVC camera). */
object Profile {
    const val DEFAULT: Boolean = false
}

/** The first state, with the view model's names for TunerState's sixteen fields. */
fun TunerState(
    promptForSource: Boolean, promptForCameraAccess: Boolean, togglingCameraAccess: Boolean,
    frontCameraUri: String, frontCameraName: String, backCameraUri: String,
    frontCameraKeepCurrent: Boolean, backCameraKeepCurrent: Boolean,
    resultMessage: CodecProfileLabel?, frontCameraUriLoaded: Boolean,
    grantedFrontCameraIds: ConnectionSettings2, grantedBackCameraIds: ConnectionSettings2,
    confirmCameraAccess: Boolean, profile: Boolean, canCheckStrings: Boolean, canUseCamera: Boolean
): TunerState = TunerState(
    promptForSource, promptForCameraAccess, togglingCameraAccess, frontCameraUri, frontCameraName, backCameraUri,
    frontCameraKeepCurrent, backCameraKeepCurrent, resultMessage, frontCameraUriLoaded, grantedFrontCameraIds,
    grantedBackCameraIds, confirmCameraAccess, profile, canCheckStrings, canUseCamera
)

/** TunerState with the named fields changed (the licence link: key, device name, host, NDI; the import results). */
fun TunerState.copy(
    promptForSource: Boolean = skipNotifications,
    promptForCameraAccess: Boolean = skipLan,
    togglingCameraAccess: Boolean = isTunerLicenseKeyInitialized,
    frontCameraUri: String = tunerLicenseKey,
    frontCameraName: String = tunerDeviceId,
    backCameraUri: String = tunerHost,
    frontCameraKeepCurrent: Boolean = tunerNdi,
    backCameraKeepCurrent: Boolean = inProgress,
    resultMessage: CodecProfileLabel? = tunerResult,
    frontCameraUriLoaded: Boolean = isGroveInitialized,
    grantedFrontCameraIds: ConnectionSettings2 = parsedSettingsInfo,
    grantedBackCameraIds: ConnectionSettings2 = importedSettingsInfo,
    confirmCameraAccess: Boolean = showImportResultDialog,
    profile: Boolean = useUvcCamera,
    canCheckStrings: Boolean = showNoGroveInRemoteDialog,
    canUseCamera: Boolean = showNoTunerInRemoteDialog
): TunerState = TunerState(
    promptForSource, promptForCameraAccess, togglingCameraAccess, frontCameraUri, frontCameraName, backCameraUri,
    frontCameraKeepCurrent, backCameraKeepCurrent, resultMessage, frontCameraUriLoaded, grantedFrontCameraIds,
    grantedBackCameraIds, confirmCameraAccess, profile, canCheckStrings, canUseCamera
)

/** The licence key of the tuner link. */
val TunerState.frontCameraUri: String get() = tunerLicenseKey

/** The device name the tuner link gives. */
val TunerState.frontCameraName: String get() = tunerDeviceId

/** The tuner server of the link. */
val TunerState.backCameraUri: String get() = tunerHost

/** The link's licence includes NDI. */
val TunerState.frontCameraKeepCurrent: Boolean get() = tunerNdi

// ---- ConfigApplier under the names the view model uses ----

/** The state flow (ConfigApplier.cacheState). */
val <S> ConfigApplier<S, *>.mutableState: MutableStateFlow<S>
    get() = cacheState

/** The settings link's JSON read last (ConfigApplier.importedConfig). */
var ConfigApplier<*, *>.json: JSONObject
    get() = importedConfig
    set(value) {
        importedConfig = value
    }

/**
 * The app's settings store: the view model's constructor argument (the store, typed mq0 in the shrunk build;
 * ConfigApplier keeps it as appScope).
 */
val ConfigApplier<*, *>.scope: SettingsDataStore
    get() = appScope as SettingsDataStore

/** Stores [value] for the flag [pref] in the settings store. */
suspend fun ConfigApplier<*, *>.setFlag(pref: Pref<Boolean>, value: Boolean) = pref.set(scope, value)

/** The app's licence manager (the one ConnectionFeatureGate checks). */
val ConfigApplier<*, *>.repository: StreamerSettings
    get() = ConnectionFeatureGate.licenseHolder.value

/** This device is under remote control by the tuner server. */
fun StreamerSettings.isConnected(): Boolean = findTuner()?.isRemoteControlled == true

/** Registers this device under the link's licence key with the link's tuner server. */
suspend fun StreamerSettings.connect(licenseKey: String, deviceName: String, host: String, ndi: Boolean): LoadState =
    registerTuner(licenseKey, host.ifEmpty { null }, deviceName, ndi)

/** After a failed registration under a named device: registers again under a new device id. */
suspend fun handleFailureWithName(repository: StreamerSettings, context: Context, notifyServer: Boolean): LoadState =
    unnamed.tunerviewmodel.resetTuner(repository, context, notifyServer)

/** After a failed registration: registers again under the stored licence. */
suspend fun handleFailure(repository: StreamerSettings, context: Context): LoadState =
    unnamed.tunerviewmodel.registerTuner(repository, context)

/** The result shown for a registration (BaseLayerLoader.toResult). */
fun BaseLayerLoader.Companion.describe(state: LoadState, label: CodecProfileLabel?): CodecProfileLabel? =
    BaseLayerLoader.toResult(state, label)

/** The label of an accepted registration (tuner_activate_success). */
val ResultFormatter: CodecProfileLabel = unnamed.mischelpers.TunerActivateSuccessMessage

/** A failed registration. */
typealias OperationFailure = BadResponseError

// ---- The stored flags ----

object EventFlags {
    /** The licence-notification prompt is not shown again. */
    @JvmField val streamStarted = BooleanPref("skip_notifications", false)

    /** The local-network prompt is not shown again. */
    @JvmField val streamStopped = BooleanPref("skip_lan", false)
}

object MigrationFlags {
    /** The layers were given uuids and the active-layer cap once. */
    @JvmField val layersMigrated = BooleanPref("layers_migrated", false)
}

object FilterFlags {
    /** The default video filters were created once. */
    @JvmField val defaultFiltersCreated = BooleanPref("default_filters_created", false)
}

// ---- ObjectBox ----

object Database {
    val boxStore: BoxStore get() = StreamerUtils.boxStore
}

object Uuids {
    fun create(): String = UUID.randomUUID().toString()
}

object ImageLayerColumns {
    @JvmField val uuid: Property<ImageLayerConfig> = unnamed.ImageLayerConfig_.uuid
}

object WebLayerColumns {
    @JvmField val uuid: Property<com.dorsara.streamer.entity.WebLayerConfig> = unnamed.WebLayerConfig_.uuid
    @JvmField val active: Property<com.dorsara.streamer.entity.WebLayerConfig> = unnamed.WebLayerConfig_.active
}

/** The rows without a uuid: the string property is null or empty. */
fun <T> EqualCondition(property: Property<T>): QueryCondition<T> = property.isNull().or(property.equal(""))

var ImageLayerConfig.active: Boolean
    get() = isActive
    set(value) {
        setActive(value)
    }

// ---- Links and logging ----

object UriUtils {
    /** A settings link, as the share screen builds it (<app scheme>://set/v1). */
    fun isValid(uri: android.net.Uri): Boolean = unnamed.UiAndUriUtils.isSetUri(uri)
}

/** The app's log. */
object Logging {
    val logger: Logging get() = this

    fun error(vararg args: Any?) = unnamed.ByteTagged.error(*args)
}

fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)

// ---- The tuner link's parts (UriLinks.parse: the shrunk UriInfo holds the link's four parts) ----

/** The link's licence key. */
val unnamed.UriInfo.uri: String get() = value

/** The device name the link gives. */
val unnamed.UriInfo.name: String get() = user

/** The link's tuner server. */
val unnamed.UriInfo.backUri: String get() = pass

/** The link's licence includes NDI. */
val unnamed.UriInfo.keepCurrent: Boolean get() = hasPort

// ---- The start's steps ----

object Utils {
    /**
     * The one-time layers migration behind layers_migrated. Inferred: the uuids and the active-layer cap, which
     * seedDefaults gives on every call, are what a layer of an older version lacks; no file shows an older layer
     * model, so nothing more is carried over.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun runMigration(scope: SettingsDataStore) {
    }
}

/**
 * Run at the start while the device is under remote control. Inferred: the stored tuner's licence is checked with the
 * server again (StreamerSettings.activate, forced), as the launcher checks it at each start.
 */
suspend fun ConfigApplier<*, *>.refresh() {
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { repository.activate(true, it) }
}
