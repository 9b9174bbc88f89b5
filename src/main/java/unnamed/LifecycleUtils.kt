/*
 * Collects static helpers for the app's Compose screens and pointer input, plus a small abstract
 * base with record-reflection defaults and three callbacks for subclasses. The string builders
 * read resource strings through the Composer and assemble the settings-import preview and result
 * messages, opening one replace group per branch so every call path keeps a matching
 * startReplaceGroup and q pair. The pointer handlers run inside an AwaitPointerEventScope, start a
 * selection or gesture on a state or handler object, wait for the drag through h01.e, and consume
 * the remaining changes only when that wait returns true. The composables take a changed mask and
 * a defaults mask, use dirty bits to decide which remembered values are rebuilt, and give the
 * restart scope a lambda built from their arguments. The rest are one-call helpers for snapshots,
 * timeouts, lifecycle-bound work, system properties, StaticLayout building, serializer lookup and
 * ViewModel creation.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Ref.LongRef
import kotlin.reflect.KClass
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import com.softvelum.larixbroadcaster.web.R
import io.objectbox.query.QueryBuilder
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.Lifecycle as Listener
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import unnamed.StreamerMode as Mode
import unnamed.lifecycleutils.Q
import unnamed.lifecycleutils.d
import unnamed.lifecycleutils.f
import unnamed.lifecycleutils.h
import unnamed.lifecycleutils.j
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.lifecycleutils.q
import unnamed.lifecycleutils.rc
import unnamed.lifecycleutils.a
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import unnamed.lifecycleutils.StringPrefixMatcher
import unnamed.lifecycleutils.ck
import unnamed.lifecycleutils.d2
import unnamed.lifecycleutils.dy3
import unnamed.lifecycleutils.fa0
import unnamed.lifecycleutils.fb
import androidx.compose.runtime.snapshots.Snapshot as Continuation2
import unnamed.lifecycleutils.ClickFunction
import unnamed.lifecycleutils.VectorPool
import unnamed.lifecycleutils.bg3
import unnamed.lifecycleutils.fc4
import unnamed.lifecycleutils.k31
import unnamed.lifecycleutils.or4
import unnamed.lifecycleutils.p34
import unnamed.lifecycleutils.reuseNonObservable
import unnamed.lifecycleutils.restoreNonObservableOf
import androidx.compose.ui.geometry.Rect as CropRect
import androidx.compose.ui.text.TextLayoutResult as TreeNode
import androidx.compose.ui.text.input.TransformedText
import unnamed.lifecycleutils.FieldSpec
import unnamed.lifecycleutils.LiteralSegment
import unnamed.lifecycleutils.PaddingRange
import unnamed.lifecycleutils.SegmentStructure
import unnamed.lifecycleutils.TextSegment
import unnamed.lifecycleutils.W
import unnamed.lifecycleutils.b
import unnamed.lifecycleutils.e
import unnamed.lifecycleutils.y41
import unnamed.lifecycleutils.SegmentLists as ListFactory
import unnamed.lifecycleutils.ActionEffect
import unnamed.lifecycleutils.h5
import unnamed.lifecycleutils.i
import unnamed.lifecycleutils.passOn
import unnamed.lifecycleutils.PointerChanges
import unnamed.lifecycleutils.y0
import unnamed.lifecycleutils.me0
import unnamed.lifecycleutils.hn3
import unnamed.lifecycleutils.mh5
import unnamed.lifecycleutils.lm0
import unnamed.lifecycleutils.op1
import unnamed.lifecycleutils.u
import unnamed.lifecycleutils.lo1
import unnamed.lifecycleutils.TimeoutTask
import unnamed.lifecycleutils.ChannelHandler
import unnamed.lifecycleutils.b24
import unnamed.lifecycleutils.h31
import unnamed.lifecycleutils.ShapeWrapper
import unnamed.lifecycleutils.yq2
import unnamed.lifecycleutils.sl5
import unnamed.lifecycleutils.fn2
import unnamed.lifecycleutils.pa0
import unnamed.lifecycleutils.n
import unnamed.lifecycleutils.k85
import unnamed.lifecycleutils.fj0
import unnamed.lifecycleutils.ResultUtils
import unnamed.lifecycleutils.cd0
import unnamed.lifecycleutils.hq4
import unnamed.lifecycleutils.ProbeCallback
import unnamed.lifecycleutils.h9
import unnamed.lifecycleutils.i9
import unnamed.lifecycleutils.ScopeHolder
import unnamed.lifecycleutils.rd2
import unnamed.lifecycleutils.iy3
import unnamed.lifecycleutils.ey3
import unnamed.lifecycleutils.gy3
import unnamed.lifecycleutils.fy3
import unnamed.lifecycleutils.ra0
import unnamed.lifecycleutils.fz0
import unnamed.lifecycleutils.ny2
import unnamed.lifecycleutils.h01
import unnamed.lifecycleutils.fh2
import unnamed.lifecycleutils.a24
import unnamed.lifecycleutils.l
import unnamed.lifecycleutils.b5
import unnamed.lifecycleutils.concat
import unnamed.lifecycleutils.runSuspendBlock
import unnamed.lifecycleutils.SettingsFlow
import unnamed.lifecycleutils.ClickCounter
import unnamed.lifecycleutils.cx4
import unnamed.lifecycleutils.ce1
import unnamed.lifecycleutils.ky4
import unnamed.lifecycleutils.an3
import unnamed.lifecycleutils.bv2
import unnamed.lifecycleutils.j2
import unnamed.lifecycleutils.n8
import unnamed.lifecycleutils.e15
import unnamed.lifecycleutils.AsyncLauncher
import unnamed.lifecycleutils.UiFactory
import unnamed.lifecycleutils.PermissionStates as ActionBase
import unnamed.lifecycleutils.ResultContract
import unnamed.lifecycleutils.uiState
import unnamed.lifecycleutils.defaultUiState
import unnamed.lifecycleutils.showRationale
import unnamed.lifecycleutils.showSettingsHint
import unnamed.lifecycleutils.uo5
import unnamed.lifecycleutils.oi5
import unnamed.lifecycleutils.vr
import unnamed.lifecycleutils.zx0
import unnamed.lifecycleutils.jm3
import unnamed.lifecycleutils.b0
import unnamed.lifecycleutils.hm3
import unnamed.lifecycleutils.k23
import unnamed.lifecycleutils.lm3
import unnamed.lifecycleutils.by0
import unnamed.lifecycleutils.mm3
import unnamed.lifecycleutils.m64
import unnamed.lifecycleutils.n64
import unnamed.lifecycleutils.TopBars as CacheSettings
import unnamed.lifecycleutils.sr0
import unnamed.lifecycleutils.re2
import unnamed.lifecycleutils.d15
import unnamed.lifecycleutils.o64
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class LifecycleUtils {
    companion object {
    const val DEFAULT_MODE = 0
    const val DEFAULT_FLAGS = 0
    @JvmField
    var stateHolder: ImageVector? = null
    const val DEFAULT_INDEX = 0

    @JvmStatic
    public fun createBinding(block: oh1): p34 {
        val iterator = p34()
        iterator.j = CoroutineLauncher.q(iterator, iterator, block)
        return iterator
    }

    @JvmStatic
    fun joinErrorsText(list: List<*>, composer: Composer): String {
        composer.startReplaceGroup(-78804138)
        val texts = ArrayList<String>(fa0.u0(list, 10))
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            texts.add(
                StreamerUtils.formatError(
                    iterator.next() as ProfileEntry,
                    false,
                    composer,
                    8,
                    1
                )
            )
        }
        composer.q(false)
        var transform = composer.rememberedValue()
        // The transform is created only when rememberedValue() returns the ComposerConstants.a marker, and is
        // then stored with updateRememberedValue. Later calls reuse the stored instance.
        if (transform == ComposerConstants.a) {
            transform = dy3(12.toByte())
            composer.updateRememberedValue(transform)
        }
        return ea0.I0(
            texts,
            ", ",
            null,
            null,
            transform as kh1,
            30
        )
    }

    @JvmStatic
    fun reuseTransparentSnapshot(snapshot: Continuation2): Continuation2 {
        // A transparent snapshot of the current thread is handed back as-is, with its read observer
        // nulled. restoreSnapshot later refills that observer instead of tearing the snapshot down.
        // Any other snapshot is replaced by a new transparent one, which is entered before it is
        // returned. (The served runtime's Snapshot.makeCurrentNonObservable does both.)
        return Continuation2.reuseNonObservable(snapshot)
    }

    @JvmStatic
    fun findMaxMeasured(
        density: Density,
        pickLarger: Boolean,
        items: Array<lo1>,
        fallback: Float
    ): Float {
        var best = Float.NaN
        for (item in items) {
            val value = density.a(item)
            // A NaN measurement compares false. With pickLarger false it therefore becomes best,
            // and the next item is taken as if it were first. With pickLarger true it is skipped
            // unless best is still NaN.
            if (java.lang.Float.isNaN(best) || pickLarger == value > best) {
                best = value
            }
        }
        if (java.lang.Float.isNaN(best)) {
            return fallback
        }
        return best
    }

    @JvmStatic
    suspend fun runCollectLoop(
        scope: AwaitPointerEventScope,
        state: SettingsFlow,
        clicks: ClickCounter,
        event: PointerEvent
    ) {
        val defaultAdjustment = h31.G
        // Index 0 of event.a is read without a size check, so callers must pass an event that
        // holds at least one change.
        val down = event.a[0] as PointerInputChange
        if ((event.e and 1) != 0) {
            val position = down.position
            val target = state.k as cx4
            val layout = target.d
            val started: Int
            if (layout != null && layout.d() != null && target.i()) {
                // In both paths the same reset comes before state.f: t is set to -1 and any
                // pending l goes to ce1.a. Here state.f gets false and h31.G, while the clear path
                // passes true and the chosen adjustment.
                target.t = -1
                val pending = target.l
                if (pending != null) {
                    ce1.a(pending)
                }
                state.f(target.l(), position, false, h31.G)
                started = 1
            } else {
                started = 0
            }
            if (started == 0) {
                return
            }
            // The down change is consumed before the wait starts. The state.e() in the finally
            // block runs whether h01.e returns true, returns false or throws, cancellation
            // included.
            try {
                down.a()
                val pointerId = down.a
                val finished = h01.e(scope, pointerId, bv2(state, 18.toByte()))
                // Only a true result from h01.e leads to consuming the current event's changes
                // that pass PointerChanges.n; a false result leaves them untouched.
                if (finished as Boolean) {
                    val changes = scope.l.currentEvent.a
                    val size = changes.size
                    for (i in 0 until size) {
                        val change = changes[i] as PointerInputChange
                        if (PointerChanges.n(change)) {
                            change.a()
                        }
                    }
                }
            } finally {
                state.e()
            }
        } else {
            // Worked cases: clickCount 1 gives h31.G and 2 gives h31.H. A count of 0, or of 3 and
            // above, gives h31.I, since any count other than 1 or 2 reaches that arm.
            val clickCount = clicks.h
            // one click keeps the default adjustment, two and more pick a wider one
            val adjustment = if (clickCount != 1) {
                if (clickCount != 2) h31.I else h31.H
            } else {
                defaultAdjustment
            }
            val position = down.position
            val target = state.k as cx4
            val started: Int
            val layout = target.d
            // This path also requires non-empty text in target.l().a.i. A zero-length text returns
            // before target or state is touched.
            if (target.i() && target.l().a.i.length != 0 && layout != null && layout.d() != null) {
                val pending = target.l
                if (pending != null) {
                    ce1.a(pending)
                }
                // The press position is saved into target.o and then read back for state.f, and
                // e(true) is called on target before the selection is computed.
                target.o = position
                target.t = -1
                target.e(true)
                val selection = state.f(target.l(), target.o, true, adjustment)
                // From two clicks on, state.i is set and state.j keeps a ky4 built from the value
                // state.f returned. A single click leaves both as they were.
                if (clickCount >= 2) {
                    state.i = true
                    state.j = ky4(selection)
                }
                started = 1
            } else {
                started = 0
            }
            if (started == 0) {
                return
            }
            try {
                // adjusted.h starts true exactly when the adjustment is not h31.G, so a single
                // click starts false and two or more clicks start true. The an3 is passed into the
                // j2 callback, and its h value when h01.e returns decides, together with that
                // result, whether the remaining changes are consumed. Unlike the other path, the
                // down change is not consumed before the wait.
                val adjusted = an3()
                adjusted.h = adjustment != defaultAdjustment
                val pointerId = down.a
                val finished = h01.e(scope, pointerId, j2(state, adjustment, adjusted, 18.toByte()))
                if (finished as Boolean && adjusted.h) {
                    val changes = scope.l.currentEvent.a
                    val size = changes.size
                    for (i in 0 until size) {
                        val change = changes[i] as PointerInputChange
                        if (PointerChanges.n(change)) {
                            change.a()
                        }
                    }
                }
            } finally {
                state.e()
            }
        }
    }

    @JvmStatic
    public fun runInSnapshot(observer: ClickFunction, block: Action): Any? {
        // If the current snapshot is a transparent one of this thread, no new snapshot is made: its
        // read observer is merged with observer and put back afterwards, even if block throws.
        // Otherwise block runs in a new transparent snapshot (or a nested one of a read-only
        // current snapshot), which is left and disposed afterwards. The served runtime's
        // Snapshot.observe does this.
        @Suppress("UNCHECKED_CAST")
        return Continuation2.observe(observer as (Any) -> Unit, null) { block.invoke() }
    }

    @JvmStatic
    fun buildImportMessage(
        count: Int,
        removed: Int,
        errors: LinkedHashMap<*, *>,
        countText: Int,
        errorText: Int,
        removedText: Int,
        composer: Composer
    ): String {
        var message = ""
        // Each outcome opens its own replace group with a distinct key, the empty else branches
        // included, so every path has the same startReplaceGroup and q(false) pairing. A new
        // branch needs its own key and its own q(false).
        if (removed > 0) {
            composer.startReplaceGroup(1781188458)
            message = "" + getFormattedString(
                removedText,
                arrayOf<Any?>(removed),
                composer
            )
            composer.q(false)
        } else {
            composer.startReplaceGroup(1781262455)
            composer.q(false)
        }
        if (count <= 0 && errors.isEmpty()) {
            composer.startReplaceGroup(1781716791)
            composer.q(false)
            return message
        }
        composer.startReplaceGroup(1781323742)
        val countMessage = getFormattedString(
            countText,
            arrayOf<Any?>(count),
            composer
        )
        var result = StringBuilder(message).append(countMessage).toString()
        if (!errors.isEmpty()) {
            composer.startReplaceGroup(1781421578)
            val builder = StringBuilder()
            composer.startReplaceGroup(-81080522)
            val iterator = errors.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Error keys are 0-based indexes shown 1-based, and entries appear in the map's
                // insertion order. A key that is not a Number, or a value that is not a
                // ProfileEntry, fails the casts.
                val index: Int = (entry.key as Number).toInt()
                val value: ProfileEntry =
                    entry.value as ProfileEntry
                val args = arrayOf<Any?>(
                    index + 1,
                    StreamerUtils.formatError(
                        value,
                        false,
                        composer,
                        8,
                        1
                    )
                )
                builder.append(
                    getFormattedString(
                        errorText,
                        args,
                        composer
                    )
                )
            }
            composer.q(false)
            val errorsMessage = getFormattedString(
                R.string.settings_has_errors,
                arrayOf<Any?>(builder.toString()),
                composer
            )
            result = StringBuilder(result).append(errorsMessage).toString()
            composer.q(false)
        } else {
            composer.startReplaceGroup(1781710839)
            composer.q(false)
        }
        // This q(false) closes the group opened with startReplaceGroup(1781323742). Every branch in this function
        // calls startReplaceGroup and q in matched pairs, even when it adds no text.
        composer.q(false)
        return result
    }

    @JvmStatic
    fun isStandbyOrPaused(mode: Mode): Boolean {
        return mode == Mode.STANDBY || mode == Mode.PAUSED
    }

    // keeps the type bits of the given value and stores the float bits in the low half
    @JvmStatic
    fun packFloatBits(value: Float, type: Long): Long {
        // The raw float bits are masked to the low 32 bits, so a negative float's sign does not
        // spread into the high half. type is ORed in, so any low bits set in type would mix with
        // the float bits. Example: 1.0f has raw bits 0x3F800000, and with type 4294967296L (1 shl
        // 32) the result is 0x13F800000.
        val packed =
            type or (java.lang.Float.floatToRawIntBits(value)
                .toLong() and 4294967295L)
        val pool = VectorPool.b
        return packed
    }

    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent =
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(Uri.fromParts("package", context.getPackageName(), null as String?))
        context.startActivity(intent)
    }

    @JvmStatic
    fun readAssetText(context: Context, name: String): String {
        val stream = context.assets.open(name)
        stream.use {
            val buffer: ByteArray = ByteArray(stream.available())
            stream.read(buffer)
            return String(buffer, Charsets.UTF_8)
        }
    }

    @JvmStatic
    fun doubleToPackedLong(value: Double): Long {
        return packFloatBits(value.toFloat(), 4294967296L)
    }

    @JvmStatic
    fun intToPackedLong(value: Int): Long {
        return packFloatBits(value.toFloat(), 4294967296L)
    }

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        val coarse =
            if (rh5.o(
                    context,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == 0
            ) 1 else 0
        val fine =
            if (rh5.o(
                    context,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == 0
            ) 1 else 0
        return coarse != 0 || fine != 0
    }

    @JvmStatic
    suspend fun handleTouchTimeout(
        scope: AwaitPointerEventScope,
        handler: ChannelHandler,
        event: PointerEvent
    ) {
        try {
            val down = ea0.D0(event.a) as PointerInputChange
            val next = h01.b(scope, down.a) as PointerInputChange?
            if (next == null) {
                return
            }
            val position = next.position
            val slop = h01.g(scope.f(), down.i)
            if (!(ny2.d(ny2.g(down.position, position)) < slop)) {
                return
            }
            handler.c(position, b24.a)
            val pointerId = next.a
            val finished = h01.e(scope, pointerId, fh2(handler, 1.toByte()))
            // Once the drag finishes, every remaining change that passes PointerChanges.n is consumed before
            // a() is called. A drag that ends any other way reports onCancel().
            if (finished as Boolean) {
                val changes = scope.l.currentEvent.a
                val size = changes.size
                for (i in 0 until size) {
                    val change = changes[i] as PointerInputChange
                    if (PointerChanges.n(change)) {
                        change.a()
                    }
                }
                handler.a()
                return
            }
            handler.onCancel()
        } catch (e: CancellationException) {
            // A cancellation is reported to the handler through onCancel(), even when it arrives
            // before handler.c ran. It is then rethrown, so the coroutine still ends cancelled.
            handler.onCancel()
            throw e
        }
    }

    @JvmStatic
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun handleTapGesture(
        scope: AwaitPointerEventScope,
        handler: ChannelHandler,
        event: PointerEvent,
        clickCount: Int
    ) {
        try {
            val down = ea0.D0(event.a) as PointerInputChange
            val pointerId = down.a
            handler.c(down.position, if (clickCount > 2) h31.I else h31.H)
            val dragPosition = LongRef()
            // dragPosition starts at this fixed constant and is shared with the a24 callback,
            // which may overwrite it. Only the Drag outcome reads it afterwards.
            dragPosition.h = 9205357640488583168L
            val timeout = scope.f().longPressTimeoutMillis
            var outcome = scope.i(timeout, a24(pointerId, dragPosition, null)) as fz0?
            if (outcome == null) {
                outcome = fz0.Timeout
            }
            if (outcome == fz0.Cancel) {
                handler.onCancel()
                return
            }
            if (outcome == fz0.Up) {
                handler.a()
                return
            }
            if (outcome == fz0.Drag) {
                handler.e(dragPosition.h)
            }
            val finished = h01.e(scope, pointerId, fh2(handler, 2.toByte()))
            if (finished as Boolean) {
                val changes = scope.l.currentEvent.a
                val size = changes.size
                for (i in 0 until size) {
                    val change = changes[i] as PointerInputChange
                    if (PointerChanges.n(change)) {
                        change.a()
                    }
                }
                handler.a()
                return
            }
            handler.onCancel()
        } catch (e: CancellationException) {
            handler.onCancel()
            throw e
        }
    }

    @JvmStatic
    suspend fun withTimeoutOrNull(
        timeMillis: Long,
        block: oh1
    ): Any? {
        if (timeMillis <= 0L) {
            return null
        }
        // Only the timeout raised for this call's own limit is turned into null. A timeout owned by an
        // enclosing withTimeoutOrNull is rethrown so that the outer call can handle it. (The served
        // kotlinx.coroutines.withTimeoutOrNull does this.)
        return kotlinx.coroutines.withTimeoutOrNull(timeMillis) { runSuspendBlock(block, this) }
    }

    /** stringResource(id): the resource string, read through the composition's Resources. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = getResourceString(id, composer)

    /**
     * getString, R, stringResource and S are further names for the two lookups below and add no
     * behaviour of their own, so changing getResourceString or getFormattedString changes them
     * all.
     */
    @JvmStatic
    fun getString(id: Int, composer: Composer): String = getResourceString(id, composer)

    @JvmStatic
    fun R(id: Int, composer: Composer): String = getResourceString(id, composer)

    /** stringResource(id, args): the resource string formatted with args. */
    @JvmStatic
    fun S(id: Int, args: Array<Any?>, composer: Composer): String = getFormattedString(id, args, composer)

    @JvmStatic
    fun formattedStringResource(id: Int, args: Array<Any?>, composer: Composer): String =
        getFormattedString(id, args, composer)

    /** iterator { block }: the values block yields, one by one. */
    @JvmStatic
    fun iteratorOf(block: oh1): Iterator<Any?> = createBinding(block)

    @JvmStatic
    fun getResourceString(id: Int, composer: Composer): String {
        return (composer.j(rc.c) as Resources).getString(id)
    }

    @JvmStatic
    fun getFormattedString(id: Int, args: Array<Any?>, composer: Composer): String {
        return (composer.j(rc.c) as Resources).getString(id, *Arrays.copyOf(args, args.size))
    }

    @JvmStatic
    suspend fun launchWhenState(owner: LifecycleOwner, state: LifecycleState, block: oh1) {
        repeatOnLifecycleImpl(owner.lifecycle, state, block)
    }

    @JvmStatic
    suspend fun repeatOnLifecycleImpl(
        lifecycle: Listener,
        state: LifecycleState,
        block: oh1
    ) {
        if (state != LifecycleState.INITIALIZED) {
            if (lifecycle.i != LifecycleState.DESTROYED) {
                ActionEffect.r(h5(lifecycle, state, block, null, 8.toByte()))
            }
            return
        }
        ErrorReporter.k("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
    }

    @JvmStatic
    fun computeOffset(density: Density, offset: Int, text: TransformedText, layout: TreeNode?, rtl: Boolean, width: Int):
            CropRect {
        val rect: CropRect
        rect = if (layout != null) layout.getCursorRect(text.b.originalToTransformed(offset)) else CropRect.e
        val thickness = density.W(2.0f)
        val left = rect.a
        return CropRect.b(
            rect,
            if (rtl) width - left - thickness else left,
            if (rtl) width - left else thickness + left,
            10
        )
    }

    @JvmStatic
    fun getCurrentSnapshot(): Continuation2 {
        return fc4.b.b() as Continuation2
    }

    @JvmStatic
    fun restoreSnapshot(previous: Continuation2, current: Continuation2,
        observer: kh1?) {
        // When previous and current are the same instance, as returned by
        // reuseTransparentSnapshot, only the read observer is restored, and the snapshot is neither
        // left nor disposed. This pairs with the observer cleared there.
        // (The served runtime's Snapshot.restoreNonObservable does this.)
        @Suppress("UNCHECKED_CAST")
        Continuation2.restoreNonObservableOf(previous, current, observer as ((Any) -> Unit)?)
    }

    @JvmStatic
    fun delayAndRun(task: TimeoutTask, block: oh1): Any? {
        // The block runs at once in the caller's frame, under the task's limit; its result, or
        // COROUTINE_SUSPENDED when it suspends, is returned, and the task's continuation is resumed
        // with the result later. (The served kotlinx.coroutines.withTimeout schedules the timeout.)
        return suspend { kotlinx.coroutines.withTimeout(task.l) { runSuspendBlock(block, this) } }
            .startCoroutineUninterceptedOrReturn(task.k)
    }

    @JvmStatic
    public fun buildPadding(
        minDigits: Int?,
        maxDigits: Int?,
        spacePadding: Int?,
        field: FieldSpec,
        name: String?,
        withSign: Boolean
    ): SegmentStructure? {
        var length = minDigits!! + if (withSign) 1 else 0
        val maxLength: Int = if (maxDigits != null) {
            if (withSign) {
                maxDigits + 1
            } else {
                maxDigits
            }
        } else {
            Integer.MAX_VALUE
        }
        var padding = spacePadding ?: 0
        val limit = Math.min(maxLength, padding)
        // No padding step is needed when the minimum length already reaches min(maxLength,
        // padding); one segment from length to maxLength is returned. Example: minDigits 2,
        // maxDigits 4, spacePadding 1 gives length 2 >= limit 1, so the result is
        // buildPaddingSegment for 2..4.
        if (length >= limit) {
            return buildPaddingSegment(
                withSign,
                field,
                name,
                length,
                maxLength
            )
        }
        // Otherwise the tree starts from the exact-width segment for the minimum length and grows
        // by one character on each loop pass until limit is reached.
        var result = buildPaddingSegment(
            withSign,
            field,
            name,
            length,
            length
        )
        var empty = y41.h
        while (length < limit) {
            // Each pass wraps the previous tree. The new level holds the exact-width segment for
            // the new length and, through AmfWriter.w, a one-space literal followed by the
            // previous tree, whose width is one less, so both add up to the new length. Example:
            // minDigits 1, maxDigits 3, spacePadding 3, no sign: the tree starts at 1..1, the
            // first pass pairs 2..2 with space plus 1..1, and the second pairs 3..3 with space
            // plus that.
            length++
            result = SegmentStructure(
                empty,
                ListFactory.a0(
                    arrayOf(
                        buildPaddingSegment(
                            withSign,
                            field,
                            name,
                            length,
                            length
                        ),
                        AmfWriter.w(
                            ListFactory.a0(
                                arrayOf(
                                    SegmentStructure(
                                        ListFactory.Z(
                                            LiteralSegment(" ")
                                        ), empty
                                    ), result
                                )
                            )
                        )
                    )
                )
            )
            empty = y41.h
        }
        // After the loop, padding beyond maxLength goes in front of the tree as one literal made
        // by StringPrefixMatcher.Z from padding - maxLength and a space. Example: maxDigits 2,
        // spacePadding 5, no sign: the loop stops at length 2, and Z is called with 3.
        if (padding > maxLength) {
            val parts =
                arrayOfNulls<SegmentStructure>(2)
            val spaces = LiteralSegment(
                StringPrefixMatcher.Z(
                    padding - maxLength, " "
                )
            )
            parts[0] = SegmentStructure(ListFactory.Z(spaces), empty
            )
            parts[1] = result
            return AmfWriter.w(ListFactory.a0(parts))
        } else if (padding == maxLength) {
            return result
        } else {
            // When padding is below maxLength, the lengths from padding + 1 up to maxLength get a
            // segment without any space literal, placed next to the padded tree. Example:
            // minDigits 1, maxDigits 4, spacePadding 2: the loop covers widths 1 and 2, and the
            // extra segment covers 3..4.
            return SegmentStructure(
                empty,
                ListFactory.a0(
                    arrayOf(
                        buildPaddingSegment(
                            withSign,
                            field,
                            name,
                            ++padding,
                            maxLength
                        ), result
                    )
                )
            )
        }
    }

    @JvmStatic
    fun buildPaddingSegment(
        withSign: Boolean,
        field: FieldSpec,
        name: String?,
        minLength: Int,
        maxLength: Int
    ): SegmentStructure? {
        if (maxLength >= (if (withSign) 1 else 0) + 1) {
            val parts = ListFactory.I()
            if (withSign) {
                parts.add(LiteralSegment("-"))
            }
            parts.add(
                TextSegment(
                    ListFactory.Z(
                        PaddingRange(
                            Integer.valueOf(minLength - (if (withSign) 1 else 0)),
                            Integer.valueOf(maxLength - (if (withSign) 1 else 0)),
                            field, name, withSign
                        )
                    )
                )
            )
            val built = ListFactory.B(parts)
            return SegmentStructure(
                built,
                y41.h
            )
        }
        ErrorReporter.f("Check failed.")
        return null
    }

    @JvmStatic
    fun PermissionRequestContent(viewModel: CodecCapabilityViewModel, onBack: Action, composer: Composer, changed: Int) {
        composer.startRestartGroup(123540474)
        // The viewModel bits (0xe) are always taken from composer.h. The onBack bits (0x70) come
        // from changed when its 0x30 bits are already set, and from composer.h otherwise.
        var dirty = changed or (if (composer.h(viewModel)) 4 else 2)
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onBack)) 32 else 16)
        }
        // Q receives bit 0 of dirty and whether the 0x13 bits differ from 18. When it returns
        // false, the whole body is skipped with skipToGroupEnd and only the restart scope is set.
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val context = composer.j(rc.b) as Context
            val state = AsyncLauncher.l(
                viewModel.uiState,
                CodecCapabilityViewModel.defaultUiState(),
                composer,
                64
            )
            val cameraPermission = ActionBase.C("android.permission.CAMERA", composer)
            val storagePermission = ActionBase.C(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                composer
            )
            val storageChanged = composer.f(storagePermission)
            val onBackBits = dirty and 0x70
            // The effect lambda is rebuilt when composer.f reports on the storage permission state
            // or when onBack's bits equal 32; otherwise the remembered vr is reused.
            // ProbeCallback.f then receives that lambda together with the storage permission
            // state.
            val effectInvalid = storageChanged or (onBackBits == 32)
            var effect = composer.rememberedValue()
            val empty = ComposerConstants.a
            if (effectInvalid || effect == empty) {
                effect = vr(storagePermission, onBack, null, 1.toByte())
                composer.updateRememberedValue(effect)
            }
            ProbeCallback.f(effect as oh1, composer, storagePermission)
            val contract = ResultContract(1.toByte())
            val viewModelBits = dirty and 0xe
            // The view model is compared only when its bits are uncertain (8), as compiled: a compare on one pass
            // and not on the next (4, then 2 on restart) shifts every later slot (here and in the two dismiss checks).
            val resultInvalid = (viewModelBits == 4 || (dirty and 8) != 0 && composer.h(viewModel)) or composer.h(context)
            var onResult = composer.rememberedValue()
            if (resultInvalid || onResult == empty) {
                onResult = rd2(viewModel, context, 13.toByte())
                composer.updateRememberedValue(onResult)
            }
            val launcher = ActionEffect.H(contract, onResult as kh1, composer)
            var dialogState = composer.rememberedValue()
            // The dialog flag is created once for its slot and never rebuilt here. It is shared by
            // the back callback, the settings-hint dismiss and content, and all three UiFactory.c
            // slots, so they all read and write the same MutableState.
            if (dialogState == empty) {
                dialogState = UiFactory.B(java.lang.Boolean.FALSE)
                composer.updateRememberedValue(dialogState)
            }
            val showDialog = dialogState as MutableState<Any?>
            val backInvalid = if (onBackBits == 32) 1 else 0
            var back = composer.rememberedValue()
            // The back callback is rebuilt only when onBack's bits equal 32. showDialog is never a
            // reason, because that state is created once.
            if (backInvalid != 0 || back == empty) {
                back = zx0(onBack, showDialog, 3.toByte())
                composer.updateRememberedValue(back)
            }
            ActionEffect.a(
                false,
                back as Action,
                composer,
                0,
                1
            )
            // The rationale and the settings hint are checked separately, so both dialogs are
            // composed in one pass when both flags are true. The empty else groups give each case
            // its own group key.
            if ((state.value as RecorderState).showRationale) {
                composer.startReplaceGroup(-391485035)
                val dismissInvalid = if (viewModelBits != 4 && ((dirty and 8) == 0 || !composer.h(viewModel))) 0 else 1
                var dismiss = composer.rememberedValue()
                if (dismissInvalid != 0 || dismiss == empty) {
                    dismiss = jm3(viewModel, 1.toByte())
                    composer.updateRememberedValue(dismiss)
                }
                oi5.a(
                    dismiss as Action, rh5.a0(-1741529331, b0(viewModel, 21.toByte()), composer), null, null,
                    uo5.g0, null, uo5.h0, null, 0L, 0L, 0L, 0L, null, composer, 1597488, 0, 16300
                )
                composer.q(false)
            } else {
                composer.startReplaceGroup(-390759480)
                composer.q(false)
            }
            if ((state.value as RecorderState).showSettingsHint) {
                composer.startReplaceGroup(-390696209)
                val dismissInvalid = if (viewModelBits != 4 && ((dirty and 8) == 0 || !composer.h(viewModel))) 0 else 1
                var dismiss = composer.rememberedValue()
                if (dismissInvalid != 0 || dismiss == empty) {
                    dismiss = hm3(viewModel, showDialog, 1.toByte())
                    composer.updateRememberedValue(dismiss)
                }
                oi5.a(
                    dismiss as Action, rh5.a0(-323694972, k23(viewModel, showDialog, 13.toByte()), composer), null,
                    null, uo5.j0, null, uo5.k0, null, 0L, 0L, 0L, 0L, null, composer, 1597488, 0, 16300
                )
                composer.q(false)
            } else {
                composer.startReplaceGroup(-389872632)
                composer.q(false)
            }
            // The three rh5.a0 wrappers take fixed int keys. mm3 is the only slot handed the
            // camera permission, the collected state and the launcher.
            UiFactory.c(
                rh5.a0(-497515964, lm3(showDialog, 0.toByte()), composer),
                null,
                rh5.a0(-111653562, by0(onBack, showDialog, 1.toByte()), composer),
                rh5.a0(81277639, mm3(showDialog, viewModel, context, state, cameraPermission, launcher), composer),
                composer, 3462, 2
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = n8(viewModel, onBack, changed, 5.toByte())
        }
    }

    @JvmStatic
    fun BottomSheetDialog(
        modifier: Modifier2,
        header: oh1,
        footer: oh1,
        overlay: oh1,
        action: oh1,
        actionPosition: Int,
        background: Long,
        foreground: Long,
        insets: ShapeWrapper,
        body: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-1211482744)
        var dirty = changed or 6
        val headerDefault = defaults and 2
        var headerBar: oh1
        if (headerDefault != 0) {
            dirty = changed or 0x36
            headerBar = header
        } else if ((changed and 0x30) == 0) {
            headerBar = header
            dirty = dirty or (if (composer.h(header)) 32 else 16)
        } else {
            headerBar = header
        }
        var dirtyWithOverlay = dirty or 0x180
        val overlayDefault = defaults and 8
        var overlayBar: oh1
        if (overlayDefault != 0) {
            dirtyWithOverlay = dirty or 0xd80
            overlayBar = overlay
        } else if ((changed and 0xc00) == 0) {
            overlayBar = overlay
            dirtyWithOverlay = dirtyWithOverlay or (if (composer.h(overlay)) 2048 else 1024)
        } else {
            overlayBar = overlay
        }
        val actionDefault = defaults and 0x10
        var actionBar: oh1
        if (actionDefault != 0) {
            dirtyWithOverlay = dirtyWithOverlay or 0x6000
            actionBar = action
        } else if ((changed and 0x6000) == 0) {
            actionBar = action
            dirtyWithOverlay = dirtyWithOverlay or (if (composer.h(action)) 16384 else 8192)
        } else {
            actionBar = action
        }
        val positionDefault = defaults and 0x20
        val dirtyWithPosition: Int = if (positionDefault != 0) {
            dirtyWithOverlay or 0x30000
        } else {
            dirtyWithOverlay or (if (composer.d(actionPosition)) 131072 else 65536)
        }
        val dirtyAll = dirtyWithPosition or 0x2480000
        var position = actionPosition
        var backgroundColor = background
        var foregroundColor = foreground
        val footerBar: oh1
        val actionResult: oh1
        val modifierResult: Modifier2
        val positionResult: Int
        val insetsResult: ShapeWrapper
        // Q gets bit 0 of dirtyAll and whether the 0x12492493 bits differ from 306783378. When it
        // returns false, the passed arguments go unchanged to the restart scope.
        if (composer.Q(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
            composer.startDefaults()
            // When bit 0 of changed is set and defaults are still valid, the default block is
            // skipped, and the passed modifier, insets and footer are kept. Header, overlay,
            // action, position and colours then keep the passed values as well.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                modifierResult = modifier
                insetsResult = insets
                footerBar = footer
            } else {
                if (headerDefault != 0) {
                    headerBar = cd0.a
                }
                footerBar = cd0.b
                if (overlayDefault != 0) {
                    overlayBar = cd0.c
                }
                actionBar = if (actionDefault != 0) cd0.d else actionBar
                position = if (positionDefault != 0) 2 else position
                backgroundColor = (composer.j(ra0.a) as pa0).n
                foregroundColor = ra0.b(backgroundColor, composer)
                val insetsCache = sl5.w
                val sides = ResultUtils.c(composer).g
                val bottom = ResultUtils.c(composer).b
                // The default insets combine ResultUtils.c(composer).g and
                // ResultUtils.c(composer).b through k85, read through two separate ResultUtils.c
                // calls.
                insetsResult = k85(sides, bottom)
                modifierResult = fn2.a
            }
            composer.endDefaults()
            val insetsChanged = composer.f(insetsResult)
            var holder = composer.rememberedValue()
            val empty = ComposerConstants.a
            // The yq2 holder is rebuilt only when composer.f flags insetsResult or the slot is
            // empty, so it lasts across recompositions with the same insets. The padding callback
            // is rebuilt when composer.f flags the holder or the insets, and it is applied to the
            // modifier through fj0.
            if (insetsChanged || holder == empty) {
                holder = yq2(insetsResult)
                composer.updateRememberedValue(holder)
            }
            val mutableInsets = holder as yq2
            val paddingInvalid = composer.f(mutableInsets) or composer.f(insetsResult)
            var padding = composer.rememberedValue()
            if (paddingInvalid || padding == empty) {
                padding = rd2(mutableInsets, insetsResult, 15.toByte())
                composer.updateRememberedValue(padding)
            }
            val onInsets = padding as kh1
            positionResult = position
            actionResult = actionBar
            hq4.a(
                modifierResult.d(fj0(onInsets)), null, backgroundColor, foregroundColor, 0.0f,
                rh5.a0(
                    848889571,
                    iy3(positionResult, headerBar, body, overlayBar, actionResult, mutableInsets, footerBar),
                    composer
                ),
                composer, 12582912, 114
            )
        } else {
            composer.skipToGroupEnd()
            insetsResult = insets
            actionResult = actionBar
            positionResult = position
            modifierResult = modifier
            footerBar = footer
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart scope gets the resolved values. A restart after defaults were applied
            // therefore passes the default parts as explicit arguments, together with the original
            // changed and defaults masks.
            scope.d = ey3(
                modifierResult, headerBar, footerBar, overlayBar, actionResult, positionResult,
                backgroundColor, foregroundColor, insetsResult, body, changed, defaults
            )
        }
    }

    @JvmStatic
    fun SectionContent(
        position: Int,
        header: oh1,
        body: ComposableLambda,
        overlay: oh1,
        action: oh1,
        insets: ShapeWrapper,
        footer: oh1,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-280287501)
        // Every parameter gets its bits from composer.d, composer.h or composer.f, whatever
        // changed says: position 0xe, header 0x70, body 0x380, overlay 0x1c00, action 0xe000,
        // insets 0x70000, footer 0x380000. The rebuild checks below test each field for the value
        // set when that call returns true (4, 32, 256, 2048, 16384, 131072, 1048576).
        val dirty = changed or (if (composer.d(position)) 4 else 2) or (if (composer.h(header)) 32 else 16) or
                (if (composer.h(body)) 256 else 128) or (if (composer.h(overlay)) 2048 else 1024) or
                (if (composer.h(action)) 16384 else 8192) or (if (composer.f(insets)) 131072 else 65536) or
                (if (composer.h(footer)) 1048576 else 524288)
        if (composer.Q(dirty and 1, (0x92493 and dirty) != 599186)) {
            var holder = composer.rememberedValue()
            val empty = ComposerConstants.a
            if (holder == empty) {
                holder = ScopeHolder()
                composer.updateRememberedValue(holder)
            }
            val scopeHolder = holder as ScopeHolder
            val headerInvalid = if ((dirty and 0x70) == 32) 1 else 0
            var headerSlot = composer.rememberedValue()
            if (headerInvalid != 0 || headerSlot == empty) {
                val inner = h9(header, 6.toByte())
                headerSlot = composableLambdaInstance(605195056, true, inner)
                composer.updateRememberedValue(headerSlot)
            }
            val headerContent = headerSlot as oh1
            val overlayInvalid = if ((dirty and 0x1c00) == 2048) 1 else 0
            var overlaySlot = composer.rememberedValue()
            if (overlayInvalid != 0 || overlaySlot == empty) {
                val inner = h9(overlay, 5.toByte())
                overlaySlot = composableLambdaInstance(418899191, true, inner)
                composer.updateRememberedValue(overlaySlot)
            }
            val overlayContent = overlaySlot as oh1
            val actionInvalid = if ((0xe000 and dirty) == 16384) 1 else 0
            var actionSlot = composer.rememberedValue()
            if (actionInvalid != 0 || actionSlot == empty) {
                val inner = h9(action, 4.toByte())
                actionSlot = composableLambdaInstance(338600263, true, inner)
                composer.updateRememberedValue(actionSlot)
            }
            val actionContent = actionSlot as oh1
            val bodyInvalid = if ((dirty and 0x380) == 256) 1 else 0
            var bodySlot = composer.rememberedValue()
            if (bodyInvalid != 0 || bodySlot == empty) {
                val inner = i9(body, scopeHolder, 5.toByte())
                bodySlot = composableLambdaInstance(-1776388365, true, inner)
                composer.updateRememberedValue(bodySlot)
            }
            val bodyContent = bodySlot as oh1
            val footerInvalid = if ((dirty and 0x380000) == 1048576) 1 else 0
            var footerSlot = composer.rememberedValue()
            if (footerInvalid != 0 || footerSlot == empty) {
                val inner = h9(footer, 3.toByte())
                footerSlot = composableLambdaInstance(-1731662488, true, inner)
                composer.updateRememberedValue(footerSlot)
            }
            val footerContent = footerSlot as oh1
            // The measure policy is rebuilt when the insets bits equal 131072, the position bits
            // equal 4, or composer.f flags any of the five wrapped slot instances. A slot instance
            // rebuilt above is therefore also passed through composer.f here.
            val measureInvalid = ((dirty and 0x70000) == 131072) or composer.f(headerContent) or
                    composer.f(overlayContent) or composer.f(actionContent) or ((dirty and 0xe) == 4) or
                    composer.f(footerContent) or composer.f(bodyContent)
            var measure = composer.rememberedValue()
            if (measureInvalid || measure == empty) {
                val policy = fy3(
                    insets, headerContent, overlayContent, actionContent, position, footerContent,
                    scopeHolder, bodyContent
                )
                composer.updateRememberedValue(policy)
                measure = policy
            }
            ProbeCallback.i(null, measure as oh1, composer, 0, 1)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Unlike BottomSheetDialog, the restart scope gets the raw parameters, since this
            // composable has no defaults mask.
            scope.d = gy3(position, header, body, overlay, action, insets, footer, changed)
        }
    }

    @JvmStatic
    fun ToggleButton(
        checked: Boolean,
        onClick: oh1,
        modifier: Modifier2,
        enabled: Boolean,
        icon: oh1?,
        style: ComposableState,
        onCheckedChange: kh1,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(1993331277)
        val dirty = changed or (if (composer.changed(checked)) 4 else 2)
        val dirtyWithModifier = dirty or 0x180
        val enabledDefault = defaults and 8
        val dirtyWithEnabled: Int = if (enabledDefault != 0) {
            dirty or 0xd80
        } else {
            dirtyWithModifier or (if (composer.changed(enabled)) 2048 else 1024)
        }
        var dirtyWithIcon = dirtyWithEnabled or 0x6000
        val iconDefault = defaults and 0x20
        var iconContent: oh1?
        if (iconDefault != 0) {
            dirtyWithIcon = 0x36000 or dirtyWithEnabled
            iconContent = icon
        } else if ((changed and 0x30000) == 0) {
            iconContent = icon
            dirtyWithIcon = dirtyWithIcon or (if (composer.h(icon)) 131072 else 65536)
        } else {
            iconContent = icon
        }
        val dirtyAll = dirtyWithIcon or 0x80000 or (if (composer.h(onCheckedChange)) 8388608 else 4194304)
        val enabledByDefault = true
        var isEnabled = enabled
        val modifierResult: Modifier2
        val styleResult: ComposableState
        if (composer.Q(dirtyAll and 1, (0x492493 and dirtyAll) != 4793490)) {
            composer.startDefaults()
            // With bit 0 of changed set and defaults still valid, the default block is skipped and
            // the passed modifier and style are kept; isEnabled and iconContent keep the passed
            // values too.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                modifierResult = modifier
                styleResult = style
            } else {
                isEnabled = if (enabledDefault == 0) isEnabled else enabledByDefault
                iconContent = if (iconDefault != 0) null else iconContent
                styleResult = StreamerUtils.defaultState(composer)
                modifierResult = fn2.a
            }
            composer.endDefaults()
            hq4.a(
                null, null, 0L, 0L, 0.0f,
                rh5.a0(
                    -743855918,
                    m64(modifierResult, checked, isEnabled, onCheckedChange, onClick, iconContent, styleResult),
                    composer
                ),
                composer, 12582912, 127
            )
        } else {
            composer.skipToGroupEnd()
            modifierResult = modifier
            styleResult = style
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // isEnabled and iconContent hold the defaulted values here, so a restart passes true
            // or null for parameters that were left to their defaults.
            scope.d = n64(
                checked, onClick, modifierResult, isEnabled, iconContent, styleResult, onCheckedChange,
                changed, defaults
            )
        }
    }

    /**
     * The settings switch row: the same composable as ToggleButton (the same arguments and defaults bits), under the
     * name the settings screens call. The screens pass null for the parameters they leave to their defaults.
     */
    @JvmStatic
    fun switchRow(
        checked: Boolean,
        onClick: Any?,
        modifier: Modifier2?,
        enabled: Boolean,
        icon: Any?,
        style: Any?,
        onCheckedChange: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = ToggleButton(
        checked, passOn(onClick), modifier ?: Modifier2, enabled, passOn(icon),
        // The screens pass null for the default style (bit 0x20), which the restart scope hands back: the default one.
        passOn(style) ?: StreamerUtils.defaultState(composer), passOn(onCheckedChange),
        composer, changed, defaults
    )

    /**
     * The screen scaffold: the same composable as BottomSheetDialog (the same arguments and defaults bits), under the
     * name the screens call. The screens pass null for the parameters they leave to their defaults.
     */
    @JvmStatic
    fun scaffold(
        modifier: Modifier2?,
        header: Any?,
        footer: Any?,
        overlay: Any?,
        action: Any?,
        actionPosition: Int,
        background: Long,
        foreground: Long,
        insets: Any?,
        body: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = BottomSheetDialog(
        // a part left at its default (null here) is passed as that default: the body takes non-null parts
        modifier ?: Modifier2, passOn(header ?: cd0.a), passOn(footer ?: cd0.b), passOn(overlay ?: cd0.c),
        passOn(action ?: cd0.d), actionPosition, background, foreground,
        passOn(insets ?: androidx.compose.foundation.layout.WindowInsets(0, 0, 0, 0)), passOn(body), composer, changed,
        defaults
    )

    @JvmStatic
    fun ConfirmDialog(
        title: oh1,
        confirmEnabled: Boolean,
        onConfirm: Action,
        showSecondary: Boolean,
        onSecondary: Action,
        onClose: Action,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-1483427839)
        val titleDefault = defaults and 1
        val dirty: Int
        var titleContent: oh1
        if (titleDefault != 0) {
            dirty = changed or 6
            titleContent = title
        } else if ((changed and 6) == 0) {
            titleContent = title
            dirty = changed or (if (composer.h(title)) 4 else 2)
        } else {
            titleContent = title
            dirty = changed
        }
        val dirtyAll = dirty or (if (composer.changed(confirmEnabled)) 32 else 16) or
                (if (composer.h(onConfirm)) 256 else 128) or (if (composer.changed(showSecondary)) 2048 else 1024) or
                (if (composer.h(onSecondary)) 16384 else 8192) or (if (composer.h(onClose)) 131072 else 65536)
        if (composer.Q(dirtyAll and 1, (0x12493 and dirtyAll) != 74898)) {
            if (titleDefault != 0) {
                titleContent = sr0.A
            }
            CacheSettings.b(
                rh5.a0(-697253435, re2(titleContent, 6.toByte()), composer),
                null,
                rh5.a0(-169859385, d15(onClose, 0.toByte()), composer),
                rh5.a0(-2006402832, o64(confirmEnabled, onConfirm, onSecondary, showSecondary), composer),
                0.0f,
                null,
                null,
                composer,
                3462,
                242
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = e15(titleContent, confirmEnabled, onConfirm, showSecondary, onSecondary, onClose, changed, defaults)
        }
    }

    @JvmStatic
    fun systemProperty(defaultValue: Long, min: Long, max: Long, name: String): Long {
        val preload = or4.a
        var value: String? = null
        try {
            value = System.getProperty(name)
        } catch (e: SecurityException) {
        }
        if (value == null) {
            return defaultValue
        }
        val parsed = StringPrefixMatcher.c0(value)
        if (parsed == null) {
            throw IllegalStateException(
                ("System property '" + name + "' has unrecognized value '" + value + "'").toString()
            )
        }
        val number: Long = parsed
        if (min > number || number > max) {
            throw IllegalStateException(
                ("System property '" + name + "' should be in range " + min + ".." + max +
                        ", but is '" + number + "'").toString()
            )
        }
        return number
    }

    @JvmStatic
    fun systemPropertyInt(defaultValue: Int, flags: Int, name: String): Int {
        return systemProperty(
            defaultValue.toLong(),
            1L,
            (if ((flags and 8) != 0) Integer.MAX_VALUE else 2097150).toLong(),
            name
        ).toInt()
    }

    @JvmStatic
    fun modeName(mode: Mode): String? {
        val ordinal = mode.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return "muted"
                    }
                    ErrorReporter2.d()
                    return null
                }
                return "pause"
            }
            return "standby"
        }
        return "main"
    }

    // waits until every pointer of the main pass is released
    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitPointersUp(): PointerEvent {
        // Each event is awaited in the Main pass. The loop returns the first event in which every
        // change passes PointerChanges.l, and it consumes no change on the way.
        var result = awaitPointerEvent(PointerEventPass.Main)
        while (true) {
            val event = result as PointerEvent
            val changes = event.a
            val size = changes.size
            var i = 0
            while (true) {
                // An event with no changes at all counts as fully released and is returned at
                // once. The first change failing PointerChanges.l discards the whole event and waits for the
                // next one.
                if (i >= size) {
                    return event
                }
                if (!PointerChanges.l(changes[i] as PointerInputChange)) {
                    result = awaitPointerEvent(PointerEventPass.Main)
                    break
                }
                i++
            }
        }
    }

    @JvmStatic
    fun createStaticLayout(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        end: Int,
        direction: TextDirectionHeuristic,
        alignment: Layout.Alignment,
        maxLines: Int,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
        justification: Int,
        includePad: Boolean,
        breakStrategy: Int,
        lineBreakStyle: Int,
        lineBreakWordStyle: Int,
        hyphenation: Int
    ): StaticLayout {
        if (end < 0) {
            wy1.a("invalid start value")
        }
        val length = text.length
        if (end < 0 || end > length) {
            wy1.a("invalid end value")
        }
        if (maxLines < 0) {
            wy1.a("invalid maxLines value")
        }
        if (width < 0) {
            wy1.a("invalid width value")
        }
        if (ellipsizedWidth < 0) {
            wy1.a("invalid ellipsizedWidth value")
        }
        val builder = StaticLayout.Builder.obtain(text, 0, end, paint, width)
        builder.setTextDirection(direction)
        builder.setAlignment(alignment)
        builder.setMaxLines(maxLines)
        builder.setEllipsize(ellipsize)
        builder.setEllipsizedWidth(ellipsizedWidth)
        builder.setLineSpacing(0.0f, 1.0f)
        builder.setIncludePad(includePad)
        builder.setBreakStrategy(breakStrategy)
        builder.setHyphenationFrequency(hyphenation)
        builder.setIndents(null, null)
        // Each remaining setting is applied only from its API level up: justification through
        // fb.c0 from 26, ck.C from 28, lineBreakStyle and lineBreakWordStyle through d2.A from 33,
        // and k31.a from 35. Below those levels the builder keeps its own defaults for them.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 26) {
            fb.c0(builder, justification)
        }
        if (sdk >= 28) {
            ck.C(builder)
        }
        if (sdk >= 33) {
            d2.A(builder, lineBreakStyle, lineBreakWordStyle)
        }
        if (sdk >= 35) {
            k31.a(builder)
        }
        return builder.build()
    }

    @JvmStatic
    suspend fun updateData(store: DataStore<Preferences>, transform: oh1): Any? {
        return store.a(bg3(transform, null, 1.toByte()))
    }

    @JvmStatic
    fun findSerializerByName(serializer: y0, decoder: me0, name: String?): DeserializationStrategy<Any> {
        return serializer.f(decoder, name) ?: ActionEffect.S(serializer.h(), name)
    }

    @JvmStatic
    fun findSerializerForValue(serializer: y0, encoder: Encoder, value: Any): SerializationStrategy<Any> {
        val found = serializer.findPolymorphicSerializerOrNull(encoder, value)
        if (found == null) {
            val valueClass = hn3.a(value.javaClass)
            val baseClass = serializer.h()
            val className = valueClass.d()
            ActionEffect.S(baseClass, if (className == null) valueClass.toString() else className)
        }
        return found
    }

    @JvmStatic
    fun createViewModel(owner: ViewModelStoreOwner): AppViewModel? {
        val initializers = LinkedHashMap<KClass<*>, mh5>()
        val initializer = dy3(14.toByte())
        val modelClass = hn3.a(AppViewModel::class.java)
        if (!initializers.containsKey(modelClass)) {
            initializers.put(modelClass, mh5(modelClass, initializer))
            val values = initializers.values
            val initializerArray = values.toTypedArray()
            val factory = b5(Arrays.copyOf(initializerArray, initializerArray.size), 2.toByte())
            val extras = lm0.b
            val provider = op1(owner, factory, extras)
            val viewModelClass = hn3.a(AppViewModel::class.java)
            val qualifiedName = viewModelClass.qualifiedName
            if (qualifiedName != null) {
                return provider.u(
                    viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)
                ) as AppViewModel
            }
            ErrorReporter.k("Local and anonymous classes can not be ViewModels")
            return null
        }
        ed2.l(r61.m("A `initializer` with the same `clazz` has already been added: ", modelClass.qualifiedName, "."))
        return null
    }

    @JvmStatic
    fun importPreviewText(summary: ImportSummary, composer: Composer): String {
        composer.startReplaceGroup(-897020436)
        val builder = StringBuilder()
        // An empty summary returns "" right after closing the group opened above, so the startReplaceGroup/q calls
        // stay paired.
        if (summary.isEmpty()) {
            composer.q(false)
            return ""
        }
        builder.append(getResourceString(R.string.settings_import_body, composer))
        if (summary.existingConnections > 0) {
            composer.startReplaceGroup(150949537)
            builder.append(
                getFormattedString(
                    R.string.settings_import_remove_existing,
                    arrayOf<Any?>(summary.existingConnections),
                    composer
                )
            )
            composer.q(false)
        } else {
            composer.startReplaceGroup(151123478)
            composer.q(false)
        }
        if (summary.existingTalkbacks > 0) {
            composer.startReplaceGroup(151160027)
            builder.append(
                getFormattedString(
                    R.string.settings_import_remove_existing_talkback,
                    arrayOf<Any?>(summary.existingTalkbacks),
                    composer
                )
            )
            composer.q(false)
        } else {
            composer.startReplaceGroup(151339734)
            composer.q(false)
        }
        if (summary.connections > 0) {
            composer.startReplaceGroup(151385707)
            // When existing connections will be removed, updated is forced to 0, so every imported
            // connection is reported as new. Examples: connections 5, connectionsToUpdate 2,
            // existingConnections 0 gives settings_import_connections(3, 2). connectionsToUpdate 5
            // gives settings_import_connections_updated(5). existingConnections 1 gives
            // settings_import_connections_new(5).
            val updated: Int = if (summary.existingConnections > 0) 0 else summary.connectionsToUpdate
            val text: String
            if (updated > 0) {
                composer.startReplaceGroup(151516279)
                val added = summary.connections - updated
                if (added > 0) {
                    composer.startReplaceGroup(151601374)
                    text = getFormattedString(R.string.settings_import_connections, arrayOf<Any?>(added, updated), composer)
                    composer.q(false)
                } else {
                    composer.startReplaceGroup(151726304)
                    text = getFormattedString(R.string.settings_import_connections_updated, arrayOf<Any?>(updated), composer)
                    composer.q(false)
                }
                composer.q(false)
            } else {
                composer.startReplaceGroup(151862828)
                text = getFormattedString(
                    R.string.settings_import_connections_new,
                    arrayOf<Any?>(summary.connections),
                    composer
                )
                composer.q(false)
            }
            builder.append(text)
            composer.q(false)
        } else {
            composer.startReplaceGroup(151980566)
            composer.q(false)
        }
        if (summary.talkbacks > 0) {
            composer.startReplaceGroup(152022912)
            // Talkbacks follow the same rule as connections: existingTalkbacks above zero makes
            // every talkback count as new.
            val updated: Int = if (summary.existingTalkbacks > 0) 0 else summary.talkbacksToUpdate
            val text: String
            if (updated > 0) {
                composer.startReplaceGroup(152147904)
                val added = summary.talkbacks - updated
                if (added > 0) {
                    composer.startReplaceGroup(152230209)
                    text = getFormattedString(R.string.settings_import_talkback, arrayOf<Any?>(added, updated), composer)
                    composer.q(false)
                } else {
                    composer.startReplaceGroup(152352163)
                    text = getFormattedString(R.string.settings_import_talkback_updated, arrayOf<Any?>(updated), composer)
                    composer.q(false)
                }
                composer.q(false)
            } else {
                composer.startReplaceGroup(152485618)
                text = getFormattedString(
                    R.string.settings_import_talkback_new,
                    arrayOf<Any?>(summary.talkbacks),
                    composer
                )
                composer.q(false)
            }
            builder.append(text)
            composer.q(false)
        } else {
            composer.startReplaceGroup(152597590)
            composer.q(false)
        }
        if (summary.hasVideo) {
            composer.startReplaceGroup(152620282)
            builder.append("<br>" + getResourceString(R.string.settings_import_video, composer))
            composer.q(false)
        } else {
            composer.startReplaceGroup(152708694)
            composer.q(false)
        }
        if (summary.hasAudio) {
            composer.startReplaceGroup(152731386)
            builder.append("<br>" + getResourceString(R.string.settings_import_audio, composer))
            composer.q(false)
        } else {
            composer.startReplaceGroup(152819798)
            composer.q(false)
        }
        if (summary.hasRecord) {
            composer.startReplaceGroup(152843513)
            builder.append("<br>" + getResourceString(R.string.settings_import_record, composer))
            composer.q(false)
        } else {
            composer.startReplaceGroup(152932886)
            composer.q(false)
        }
        if (summary.hasAdvanced) {
            composer.startReplaceGroup(152958647)
            builder.append("<br>" + getResourceString(R.string.settings_import_advanced, composer))
            composer.q(false)
        } else {
            composer.startReplaceGroup(153049942)
            composer.q(false)
        }
        if (summary.existingOverlays > 0) {
            composer.startReplaceGroup(153086460)
            builder.append(
                getFormattedString(
                    R.string.settings_import_remove_existing_overlay,
                    arrayOf<Any?>(summary.existingOverlays),
                    composer
                )
            )
            composer.q(false)
        } else {
            composer.startReplaceGroup(153265206)
            composer.q(false)
        }
        if (summary.existingWidgets > 0) {
            composer.startReplaceGroup(153299678)
            builder.append(
                getFormattedString(
                    R.string.settings_import_remove_existing_widget,
                    arrayOf<Any?>(summary.existingWidgets),
                    composer
                )
            )
            composer.q(false)
        } else {
            composer.startReplaceGroup(153476502)
            composer.q(false)
        }
        if (summary.overlays > 0) {
            composer.startReplaceGroup(153504805)
            builder.append(
                "<br>" + getFormattedString(
                    R.string.settings_import_overlays_new,
                    arrayOf<Any?>(summary.overlays),
                    composer
                )
            )
            composer.q(false)
        } else {
            composer.startReplaceGroup(153674902)
            composer.q(false)
        }
        if (summary.widgets > 0) {
            composer.startReplaceGroup(153703143)
            builder.append(
                "<br>" + getFormattedString(
                    R.string.settings_import_widgets_new,
                    arrayOf<Any?>(summary.widgets),
                    composer
                )
            )
            composer.q(false)
        } else {
            composer.startReplaceGroup(153871318)
            composer.q(false)
        }
        val text = builder.toString()
        composer.q(false)
        return text
    }

    @JvmStatic
    fun importResultText(summary: ImportSummary, composer: Composer): String {
        val builder = StringBuilder()
        if (!summary.isEmpty()) {
            composer.startReplaceGroup(752995542)
            val sections = ArrayList<String>()
            // Here the section order is audio, video, record, advanced, unlike the preview text.
            // The names are later joined with "," through a remembered dy3 transform.
            if (summary.hasAudio) {
                composer.startReplaceGroup(753065199)
                sections.add(getResourceString(R.string.settings_imported_audio, composer))
                composer.q(false)
            } else {
                composer.startReplaceGroup(753156494)
                composer.q(false)
            }
            if (summary.hasVideo) {
                composer.startReplaceGroup(753182255)
                sections.add(getResourceString(R.string.settings_imported_video, composer))
                composer.q(false)
            } else {
                composer.startReplaceGroup(753273550)
                composer.q(false)
            }
            if (summary.hasRecord) {
                composer.startReplaceGroup(753300334)
                sections.add(getResourceString(R.string.settings_imported_record, composer))
                composer.q(false)
            } else {
                composer.startReplaceGroup(753392590)
                composer.q(false)
            }
            if (summary.hasAdvanced) {
                composer.startReplaceGroup(753421420)
                sections.add(getResourceString(R.string.settings_imported_advanced, composer))
                composer.q(false)
            } else {
                composer.startReplaceGroup(753515598)
                composer.q(false)
            }
            val empty = sections.isEmpty()
            var total = ""
            val sectionsText: String
            if (!empty) {
                composer.startReplaceGroup(753559215)
                // copies holds the same strings in the same order. The remembered transform is
                // read inside the 753559215 group, so its slot exists only when at least one
                // section flag is set.
                val copies = ArrayList<String>(fa0.u0(sections, 10))
                val size = sections.size
                var i = 0
                while (i < size) {
                    val item = sections[i]
                    i++
                    copies.add(item)
                }
                var transform = composer.rememberedValue()
                if (transform == ComposerConstants.a) {
                    transform = dy3(11.toByte())
                    composer.updateRememberedValue(transform)
                }
                sectionsText = ea0.I0(copies, ",", null, null, transform as kh1, 30)
                composer.q(false)
            } else {
                composer.startReplaceGroup(753650510)
                composer.q(false)
                sectionsText = ""
            }
            // With no connections and no talkbacks, only the sections message is built, even when
            // sectionsText is empty.
            if (summary.connections <= 0 && summary.talkbacks <= 0) {
                composer.startReplaceGroup(756050375)
                builder.append(
                    getFormattedString(R.string.settings_imported_settings, arrayOf<Any?>(sectionsText), composer)
                )
                composer.q(false)
            } else {
                composer.startReplaceGroup(753770294)
                var connectionsText = getFormattedString(
                    R.string.settings_imported_new,
                    arrayOf<Any?>(summary.connections),
                    composer
                )
                val connectionsUpdated = summary.connectionsUpdated
                // connectionsText starts as the plain new count. It is replaced by the updated
                // form when every connection was updated, or by the mixed form with count, added
                // and updated when only some were. Example: connections 5 with connectionsUpdated
                // 2 gives settings_imported_new_updated(5, 3, 2), and with 5 updated it gives
                // settings_imported_updated(5).
                if (connectionsUpdated > 0 && connectionsUpdated == summary.connections) {
                    composer.startReplaceGroup(753921698)
                    connectionsText = getFormattedString(
                        R.string.settings_imported_updated,
                        arrayOf<Any?>(summary.connections),
                        composer
                    )
                    composer.q(false)
                } else if (connectionsUpdated > 0) {
                    composer.startReplaceGroup(754130297)
                    val count = summary.connections
                    val added = count - summary.connectionsUpdated
                    val args = arrayOf<Any?>(count, added, summary.connectionsUpdated)
                    connectionsText = getFormattedString(R.string.settings_imported_new_updated, args, composer)
                    composer.q(false)
                } else {
                    composer.startReplaceGroup(754427246)
                    composer.q(false)
                }
                var talkbacksText = getFormattedString(
                    R.string.settings_imported_new_talkback,
                    arrayOf<Any?>(summary.talkbacks),
                    composer
                )
                val talkbacksUpdated = summary.talkbacksUpdated
                if (talkbacksUpdated > 0 && talkbacksUpdated == summary.talkbacks) {
                    composer.startReplaceGroup(754652120)
                    talkbacksText = getFormattedString(
                        R.string.settings_imported_updated_talkback,
                        arrayOf<Any?>(summary.talkbacks),
                        composer
                    )
                    composer.q(false)
                } else if (talkbacksUpdated > 0) {
                    composer.startReplaceGroup(754867384)
                    val count = summary.talkbacks
                    val added = count - summary.talkbacksUpdated
                    val args = arrayOf<Any?>(count, added, summary.talkbacksUpdated)
                    talkbacksText = getFormattedString(R.string.settings_imported_new_updated_talkback, args, composer)
                    composer.q(false)
                } else {
                    composer.startReplaceGroup(755165294)
                    composer.q(false)
                }
                val connections = summary.connections
                // total joins both texts only when both counts are positive; with just one
                // positive count it is that count's text alone.
                if (connections > 0 && summary.talkbacks > 0) {
                    composer.startReplaceGroup(1409836531)
                    total = getFormattedString(
                        R.string.settings_imported_total,
                        arrayOf<Any?>(connectionsText, talkbacksText),
                        composer
                    )
                    composer.q(false)
                } else if (connections > 0) {
                    composer.startReplaceGroup(1409842654)
                    composer.q(false)
                    total = connectionsText
                } else if (summary.talkbacks > 0) {
                    composer.startReplaceGroup(1409844034)
                    composer.q(false)
                    total = talkbacksText
                } else {
                    composer.startReplaceGroup(755530410)
                    composer.q(false)
                }
                val message: String
                if (sectionsText.length > 0) {
                    composer.startReplaceGroup(1409849105)
                    message = getFormattedString(
                        R.string.settings_imported_connections_and_settings,
                        arrayOf<Any?>(total, sectionsText),
                        composer
                    )
                    composer.q(false)
                } else {
                    composer.startReplaceGroup(1409856450)
                    message = getFormattedString(R.string.settings_imported_connections, arrayOf<Any?>(total), composer)
                    composer.q(false)
                }
                builder.append(message)
                composer.q(false)
            }
            composer.q(false)
        } else {
            composer.startReplaceGroup(756247566)
            composer.q(false)
        }
        val errors = StringBuilder()
        composer.startReplaceGroup(1409870456)
        val settingsErrors = summary.settingsErrors
        // The settings errors are copied into a TreeMap, so they come out by ascending key: -4
        // advanced, -3 record, -2 audio, -1 video. Any other key is skipped with an empty group,
        // and every value must be a List.
        val sortedIterator = TreeMap(settingsErrors).entries.iterator()
        while (sortedIterator.hasNext()) {
            val entry = sortedIterator.next()
            val key = entry.key as Int?
            val value = entry.value as List<*>
            // negative keys mark the settings sections
            if (key != null && key == -2) {
                composer.startReplaceGroup(1409873856)
                errors.append(
                    getFormattedString(R.string.settings_error_audio, arrayOf<Any?>(joinErrorsText(value, composer)), composer)
                )
                composer.q(false)
            } else if (key != null && key == -1) {
                composer.startReplaceGroup(1409879072)
                errors.append(
                    getFormattedString(R.string.settings_error_video, arrayOf<Any?>(joinErrorsText(value, composer)), composer)
                )
                composer.q(false)
            } else if (key != null && key == -3) {
                composer.startReplaceGroup(1409884321)
                errors.append(
                    getFormattedString(R.string.settings_error_record, arrayOf<Any?>(joinErrorsText(value, composer)), composer)
                )
                composer.q(false)
            } else if (key != null && key == -4) {
                composer.startReplaceGroup(1409889667)
                errors.append(
                    getFormattedString(R.string.settings_error_advanced, arrayOf<Any?>(joinErrorsText(value, composer)), composer)
                )
                composer.q(false)
            } else {
                composer.startReplaceGroup(757035276)
                composer.q(false)
            }
        }
        composer.q(false)
        composer.startReplaceGroup(1409894756)
        // Connection and talkback errors keep their maps' own order. Each index is shown 1-based,
        // with its errors joined by joinErrorsText.
        val connectionIterator = summary.connectionErrors.entries.iterator()
        while (connectionIterator.hasNext()) {
            val entry = connectionIterator.next()
            val index = (entry.key as Number).toInt()
            val value = entry.value as List<*>
            val args = arrayOf<Any?>(index + 1, joinErrorsText(value, composer))
            errors.append(getFormattedString(R.string.settings_error_connection, args, composer))
        }
        composer.q(false)
        composer.startReplaceGroup(1409900576)
        val talkbackIterator = summary.talkbackErrors.entries.iterator()
        while (talkbackIterator.hasNext()) {
            val entry = talkbackIterator.next()
            val index = (entry.key as Number).toInt()
            val value = entry.value as List<*>
            val args = arrayOf<Any?>(index + 1, joinErrorsText(value, composer))
            errors.append(getFormattedString(R.string.settings_error_talkback, args, composer))
        }
        composer.q(false)
        // All error lines, whether settings, connections or talkbacks, are wrapped once in
        // settings_has_errors, and only when at least one was written.
        if (errors.length > 0) {
            composer.startReplaceGroup(757446305)
            builder.append(getFormattedString(R.string.settings_has_errors, arrayOf<Any?>(errors.toString()), composer))
            composer.q(false)
        } else {
            composer.startReplaceGroup(757612558)
            composer.q(false)
        }
        // The overlay and widget parts use buildImportMessage with their own resource ids. Each
        // returns "" when it has nothing to report, so appending it then adds nothing.
        return builder.append(
            buildImportMessage(
                summary.overlays, summary.existingOverlays, summary.overlayErrors,
                R.string.settings_imported_overlays, R.string.settings_error_overlay,
                R.string.settings_imported_removed_overlay, composer
            )
        ).append(
            buildImportMessage(
                summary.widgets, summary.existingWidgets, summary.widgetErrors,
                R.string.settings_imported_widgets, R.string.settings_error_widget,
                R.string.settings_imported_removed_widget, composer
            )
        ).toString()
    }
    }

    /**
     * The base class reports no record support. isRecord returns false and the three record
     * lookups throw UnsupportedOperationException, so callers must check isRecord first, and a
     * subclass that returns true must override all three lookups.
     */
    open fun getRecordAccessor(type: Class<*>, field: Field): Method {
        throw UnsupportedOperationException("Records are not supported on this JVM, this method should not be called")
    }

    open fun getRecordConstructor(type: Class<*>): Constructor<*> {
        throw UnsupportedOperationException("Records are not supported on this JVM, this method should not be called")
    }

    open fun getRecordComponentNames(type: Class<*>): Array<String> {
        throw UnsupportedOperationException("Records are not supported on this JVM, this method should not be called")
    }

    open fun isRecord(type: Class<*>): Boolean {
        return false
    }

    /**
     * Subclass hooks: onLoadFailed takes a reason code, onTypefaceLoaded takes the loaded Typeface
     * and the immediate flag, and configureQuery adjusts an ObjectBox QueryBuilder. Nothing in
     * this class calls them.
     */
    abstract fun onLoadFailed(reason: Int)

    abstract fun onTypefaceLoaded(typeface: Typeface, immediate: Boolean)

    abstract fun configureQuery(builder: QueryBuilder<*>)
}
