// Names SetFloatContinuation.kt uses, imported by name: Compose's semantics scroll steps and packed Offset under the
// names its scroll variant reads, and the float setting its save variants write, each handing on to the served class.
package unnamed.setfloatcontinuation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import kotlin.coroutines.Continuation
import unnamed.AudioSettings
import unnamed.FloatPref
import unnamed.Pref
import unnamed.Prefs
import unnamed.SettingsDataStore
import unnamed.callSuspending
import unnamed.Failures

/**
 * What the scroll variant scrolls: the semantics node of a scroll-capture target (Compose's scroll-capture callback,
 * which keeps its node to itself; this names the one member the variant reads).
 */
interface OffsetScrollTarget {
    val node: SemanticsNode
}

/** The configuration's properties by key, read through its public entries (its own map is internal to Compose). */
val SemanticsConfiguration.props: Map<SemanticsPropertyKey<*>, Any?>
    get() = associate { it.key to it.value }

/** The value of a property the configuration holds (SemanticsConfiguration.get). */
@Suppress("UNCHECKED_CAST")
fun SemanticsConfiguration.valueOf(key: SemanticsPropertyKey<*>): Any? = this[key as SemanticsPropertyKey<Any?>]

/** The packed x/y bits of an Offset (Offset.packedValue). */
val Offset.packed: Long by Offset::packedValue

/**
 * The float setting the screens save with a slider level: the audio input gain in dB. Inferred from
 * StreamerActivity.onGainChanged, which saves the gain (saveGainPreference) on the screen's scope.
 */
val Prefs.floatPreference: FloatPref
    get() = AudioSettings.inputGainDbPref

/** Pref.set on the caller's continuation, as the decompiled state machine calls it. */
fun <T : Any> Pref<T>.save(store: SettingsDataStore, value: T, completion: Continuation<*>): Any? =
    callSuspending(completion) { set(store, value) }

/** The throw of a decompiled state machine resumed before it was invoked (IllegalStateException). */
fun Failures.fail(message: String): Nothing = illegalState(message)
