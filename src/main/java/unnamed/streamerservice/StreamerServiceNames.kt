// Names that StreamerService uses for served library classes and for project classes it knows under another name.
package unnamed.streamerservice

import android.hardware.camera2.params.ColorSpaceTransform
import android.hardware.camera2.params.RggbChannelVector
import androidx.datastore.preferences.core.Preferences
import io.objectbox.Property
import io.objectbox.query.PropertyQueryCondition
import unnamed.ByteTagged
import unnamed.ColorCorrectionSettings
import unnamed.SettingsDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** The service's mode category is the streamer mode: MAIN, STANDBY, PAUSED, MUTED. */
typealias ModeCategory = unnamed.StreamerMode

/** The capture lifecycle of the video and audio sources. */
typealias LifecycleState = unnamed.EncoderState

/** The manual camera controls that CameraCapabilities.applyTo puts on each capture request. */
typealias CaptureSettings = ColorCorrectionSettings

/** The overlay the licence state asks for. */
typealias ModeOverlay = unnamed.OverlayMode

/** White balance mode (CONTROL_AWB_MODE); 0 turns auto white balance off and uses the gains and transform. */
var ColorCorrectionSettings.awbMode: Int by ColorCorrectionSettings::lockMode

var ColorCorrectionSettings.colorGains: RggbChannelVector by ColorCorrectionSettings::gains

var ColorCorrectionSettings.colorTransform: ColorSpaceTransform by ColorCorrectionSettings::transform

val ColorCorrectionSettings.defaultGains: RggbChannelVector by ColorCorrectionSettings::neutralGains

val ColorCorrectionSettings.defaultTransform: ColorSpaceTransform by ColorCorrectionSettings::neutralTransform

/** Antibanding mode (CONTROL_AE_ANTIBANDING_MODE). */
var ColorCorrectionSettings.antibanding: Int by ColorCorrectionSettings::gainIndex

/** Auto exposure on; off uses the fixed exposure time and sensitivity. */
var ColorCorrectionSettings.exposureMode: Boolean by ColorCorrectionSettings::autoMode

/** Exposure compensation (CONTROL_AE_EXPOSURE_COMPENSATION) while auto exposure is on. */
var ColorCorrectionSettings.exposureCompensation: Int by ColorCorrectionSettings::flags

/** A query condition: the property is one of the ids. */
fun <T> IdInCondition(property: Property<T>, ids: LongArray): PropertyQueryCondition<T> = property.oneOf(ids)

// The release build's log calls keep no arguments; they hand on to the shared log sink.
fun ByteTagged.log(vararg args: Any?) = ByteTagged.debug(*args)

fun ByteTagged.logVerbose(vararg args: Any?) = ByteTagged.verbose(*args)

fun ByteTagged.debug(vararg args: Any?) = ByteTagged.debug(*args)

fun ByteTagged.info(vararg args: Any?) = ByteTagged.info(*args)

/** The stored value of [key] in the settings store, or [defaultValue] when nothing is stored. */
suspend fun <T : Any> SettingsDataStore.read(key: Preferences.Key<T>, defaultValue: T): T = data.first()[key] ?: defaultValue

suspend fun <T : Any> SettingsDataStore.getPreference(key: Preferences.Key<T>, defaultValue: T): T = read(key, defaultValue)

/** The same read with the default first. */
suspend fun SettingsDataStore.getBoolean(defaultValue: Boolean, key: Preferences.Key<Boolean>): Boolean = read(key, defaultValue)

/** The cells that the service hands to RemoteSyncTask. */
typealias ObjectFlag = unnamed.ValueHolder
typealias BooleanFlag = unnamed.BooleanHolder
typealias LongFlag = unnamed.DurationHolder

/** kotlin.time's toDuration under the name the service calls. */
object Durations {
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}

/** The IO dispatcher. */
object IoDispatchers {
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}

/** The GPS position that the remote sync reports: (latitude, longitude). */
typealias FloatPair = unnamed.GeoLocation
