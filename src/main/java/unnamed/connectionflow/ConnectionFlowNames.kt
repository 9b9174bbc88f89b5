// Names that ConnectionFlow (kotlinx.coroutines' and Compose's flow collectors merged into one class) uses, each
// handing on to the served kotlinx.coroutines, Compose foundation/animation and DataStore.
package unnamed.connectionflow

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resumable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias Mapper = FlowCollector<Any?>

typealias ExecutionContext = CoroutineContext

typealias Task = Job

typealias ValueProvider = Preferences

typealias StringWrapper = Preferences.Key<*>

// The interactions a floating action button's elevation follows.
typealias Event = Interaction

typealias ConnectionAdded = HoverInteraction.Enter

typealias ConnectionRemoved = HoverInteraction.Exit

typealias StreamAdded = FocusInteraction.Focus

typealias StreamRemoved = FocusInteraction.Unfocus

typealias ListenerAdded = PressInteraction.Press

typealias ListenerRemoved = PressInteraction.Release

typealias ListenerDetached = PressInteraction.Cancel

/** The interaction that an end-of-interaction event closes. */
val HoverInteraction.Exit.origin: Interaction get() = enter

val FocusInteraction.Unfocus.origin: Interaction get() = focus

val PressInteraction.Release.origin: Interaction get() = press

val PressInteraction.Cancel.origin: Interaction get() = press

typealias BooleanFlag = MutableState<Boolean>

typealias WritableValue = State<Any?>

fun MutableState<Boolean>.setValue(value: Boolean) {
    this.value = value
}

fun State<*>.getValue(): Any? = value

/** A stored value read with its key; a null key reads nothing. */
fun Preferences.get(key: Preferences.Key<*>?): Any? = if (key == null) null else this[key]

/** Emits from code that carries its continuation itself: the value is emitted as a coroutine that completes sk. */
fun FlowCollector<Any?>.emit(value: Any?, sk: Resumable?): Any? {
    val collector = this
    return (suspend { collector.emit(value) }).startCoroutineUninterceptedOrReturn(sk!!)
}

/** join() for code that carries its continuation itself. */
fun Job.join(sk: Resumable?): Any? {
    val job = this
    return (suspend { job.join() }).startCoroutineUninterceptedOrReturn(sk!!)
}

/** The cancellation that collect-latest gives the job of the previous value (kotlinx's ChildCancelledException). */
class CancelSignal : CancellationException("Child of the scoped flow was cancelled")

/** Thrown after the last value a limited flow takes (kotlinx's AbortFlowException); owner tells whose limit it was. */
class FlowAbort(@JvmField val owner: Any?) : CancellationException("Flow was aborted, no more elements needed")

/** dropWhile's flag: set once a value fails the predicate. */
class FlagRef {
    @JvmField
    var flag: Boolean = false
}

/** What the settings branches read: a source read on demand and a state. */
class SettingsHolder(@JvmField val source: SettingSource, @JvmField val state: State<Any?>)

fun interface SettingSource {
    fun read(): Any?
}

typealias Snapshot = Any

/** A resource kept for one snapshot of the state. */
data class ResourceKey(val snapshot: Snapshot?)

/** Resources kept while their key is current. */
class ResourceList {
    @JvmField
    val items: MutableList<ResourceKey> = ArrayList()

    fun remove(key: ResourceKey) {
        items.remove(key)
    }
}

/** The open-addressing table of a scatter map (androidx.collection's layout): control bytes, keys, size, capacity. */
class KeyFloatMap(@JvmField var capacity: Int) {
    @JvmField
    var metadata: LongArray = LongArray((capacity + 1 + 7 + 7) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }

    @JvmField
    var keys: Array<Any?> = arrayOfNulls(capacity)

    @JvmField
    var size: Int = 0
}

object ListUtils {
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()

    fun toList(items: Iterable<*>): List<Any?> = items.toList()
}

object ThreadContextSupport {
    /** How many thread context elements the context holds. */
    fun countElements(context: CoroutineContext?): Any =
        context?.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count } ?: 0
}

object FlowLimits {
    /** Emits the value, then ends the collection with FlowAbort(owner). */
    fun emitThenAbort(collector: FlowCollector<Any?>?, value: Any?, owner: Any?, sk: Resumable?): Any? {
        return (suspend {
            collector!!.emit(value)
            throw FlowAbort(owner)
        }).startCoroutineUninterceptedOrReturn(sk!!)
    }
}

/** Launches and runs collectors' blocks for ConnectionFlow, handing on to kotlinx.coroutines. */
object FlowLauncher {
    fun launch(scope: CoroutineScope?, context: CoroutineContext?, start: CoroutineStart?, block: Function2<Any?, Any?, Any?>, mask: Int): Job =
        unnamed.CoroutineLauncher.launch(scope!!, context, start, block, mask)

    /**
     * Runs block(value) in newContext without dispatching (kotlinx's withContextUndispatched): the thread context
     * elements of newContext are set for the call and restored after it.
     */
    @Suppress("UNCHECKED_CAST")
    fun emitInContext(newContext: CoroutineContext?, value: Any?, countOrElement: Any?, block: Function2<Any?, Any?, Any?>?, sk: Resumable?): Any? {
        val context = newContext!!
        val saved = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()
        context.fold(Unit) { _, element ->
            if (element is ThreadContextElement<*>) {
                val threadElement = element as ThreadContextElement<Any?>
                saved.add(threadElement to threadElement.updateThreadContext(context))
            }
        }
        try {
            return block!!.invoke(value, ContextContinuation(sk!!, context))
        } finally {
            for ((element, old) in saved.asReversed()) {
                element.restoreThreadContext(context, old)
            }
        }
    }
}

/** Resumes the caller's continuation but reports the emit context as its own. */
class ContextContinuation(private val completion: Resumable, override val context: CoroutineContext) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        completion.resumeWith(result)
    }
}

/** The downstream emit that ConnectionFlow's tag-8 branch runs in the emit context. */
@Suppress("UNCHECKED_CAST")
class DownstreamEmit(@JvmField val downstream: Any?, sk: Resumable?, @JvmField val tag: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, sk: Any?): Any? = (downstream as FlowCollector<Any?>).emit(value, sk as Resumable?)
}

/** collect-latest's job: runs the transform of one value as the launched coroutine's body. */
class LatestBlock(
    @JvmField val transform: Function2<Any?, Any?, Any?>?,
    @JvmField val value: Any?,
    @JvmField val scope: CoroutineScope?,
    sk: Resumable?,
    @JvmField val tag: Byte
) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, sk: Any?): Any? = transform!!.invoke(value, sk)
}

/**
 * A floating action button's shadow elevation, animated to follow its interactions as material3's FAB does:
 * pressed, hovered and focused each have their elevation, and the animation specs are material3's
 * incoming/outgoing ones.
 */
class ThresholdTracker(
    private val defaultElevation: Dp,
    private val hoveredElevation: Dp,
    private val focusedElevation: Dp,
    private val pressedElevation: Dp
) {
    val animatable = Animatable(defaultElevation, Dp.VectorConverter)

    private var lastTargetInteraction: Interaction? = null
    private var targetInteraction: Interaction? = null

    private fun calculateTarget(interaction: Interaction?): Dp = when (interaction) {
        is PressInteraction.Press -> pressedElevation
        is HoverInteraction.Enter -> hoveredElevation
        is FocusInteraction.Focus -> focusedElevation
        else -> defaultElevation
    }

    suspend fun animateElevation(to: Interaction?) {
        val target = calculateTarget(to)
        targetInteraction = to
        try {
            if (animatable.targetValue != target) {
                val spec: AnimationSpec<Dp>? = when {
                    to != null -> incomingSpec(to)
                    lastTargetInteraction != null -> outgoingSpec(lastTargetInteraction!!)
                    else -> null
                }
                if (spec != null) {
                    animatable.animateTo(target, spec)
                } else {
                    animatable.snapTo(target)
                }
            }
        } finally {
            lastTargetInteraction = to
        }
    }

    private fun incomingSpec(interaction: Interaction): AnimationSpec<Dp>? = when (interaction) {
        is PressInteraction.Press, is DragInteraction.Start, is HoverInteraction.Enter, is FocusInteraction.Focus ->
            TweenSpec(120, easing = FastOutSlowInEasing)
        else -> null
    }

    private fun outgoingSpec(interaction: Interaction): AnimationSpec<Dp>? = when (interaction) {
        is PressInteraction.Press, is DragInteraction.Start, is FocusInteraction.Focus -> TweenSpec(150, easing = CubicBezierEasing(0.40f, 0.00f, 0.60f, 1.00f))
        is HoverInteraction.Enter -> TweenSpec(120, easing = CubicBezierEasing(0.40f, 0.00f, 0.60f, 1.00f))
        else -> null
    }
}

/** The FAB's elevation animation to the latest interaction, launched as a coroutine body. */
class ElevationAnimation(@JvmField val tracker: ThresholdTracker?, @JvmField val target: Any?, sk: Resumable?, @JvmField val tag: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, sk: Any?): Any? {
        val owner = tracker ?: return Unit
        @Suppress("UNCHECKED_CAST")
        return (suspend { owner.animateElevation(target as Interaction?) }).startCoroutineUninterceptedOrReturn(sk as Continuation<Unit>)
    }
}
