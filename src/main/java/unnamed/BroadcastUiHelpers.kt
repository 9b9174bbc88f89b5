/*
 * Helpers for the broadcast screens: Compose functions that drive the Composer by hand, layout and
 * rectangle geometry, JSON import and export of settings, and conversion or construction of
 * platform objects such as Icon and Handler. Every composable follows the same sequence. It opens
 * a restart group and builds a dirty mask from the caller's changed bits and its own changed()
 * checks. It then either runs its body or calls skipToGroupEnd, and it ends by attaching a restart
 * block that holds the same arguments, so the runtime can call it again. Inside a body, objects
 * are created once and kept in remembered slots, and they are rebuilt only when a slot is still
 * Empty or a named input reports a change. Several functions pass their dirty bits on to callees
 * by shifting them into the callee's argument slots. The bounds helpers and boundsInWindow share
 * findRootCoordinates, and parseBigDecimal relies on checkNumberStringLength running first.
 */
@file:JvmName("BroadcastUiHelpers")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.core.graphics.drawable.IconCompat
import com.softvelum.larixbroadcaster.web.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.math.BigDecimal
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.BufferOverflow
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Node as ModifierNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.activity.ComponentActivity
import unnamed.broadcastuihelpers.end
import unnamed.broadcastuihelpers.shouldExecute
import unnamed.broadcastuihelpers.block
import unnamed.broadcastuihelpers.ModifierCompanion
import unnamed.broadcastuihelpers.shr
import unnamed.broadcastuihelpers.and
import unnamed.broadcastuihelpers.localToWindow
import unnamed.broadcastuihelpers.roundToPx
import unnamed.broadcastuihelpers.MeasureDensity
import unnamed.broadcastuihelpers.PixelRect
import unnamed.broadcastuihelpers.Offsets
import unnamed.broadcastuihelpers.ConstraintsInfo
import unnamed.broadcastuihelpers.ObjectVector
import unnamed.broadcastuihelpers.IndexedInterval
import unnamed.broadcastuihelpers.interopViewHolder
import unnamed.broadcastuihelpers.ComposeSupport
import unnamed.broadcastuihelpers.NodeFactories
import unnamed.broadcastuihelpers.Outlined
import unnamed.broadcastuihelpers.ComposeUiSupport
import unnamed.broadcastuihelpers.AndroidLocals
import unnamed.broadcastuihelpers.InspectionLocals
import unnamed.broadcastuihelpers.TypographyLocals
import unnamed.broadcastuihelpers.TypographyToken
import unnamed.broadcastuihelpers.ColorSchemeLocals
import unnamed.broadcastuihelpers.Resources
import unnamed.broadcastuihelpers.GroupedStrings
import unnamed.broadcastuihelpers.MotionToken
import unnamed.broadcastuihelpers.AnimationSpec
import unnamed.broadcastuihelpers.MotionScheme
import unnamed.broadcastuihelpers.MotionLocals
import unnamed.broadcastuihelpers.Branches
import unnamed.broadcastuihelpers.Failures
import unnamed.broadcastuihelpers.Api26Impl
import unnamed.broadcastuihelpers.Api28Impl
import unnamed.broadcastuihelpers.Api30Impl
import unnamed.broadcastuihelpers.ComposeRuntime
import unnamed.broadcastuihelpers.PointerInput
import unnamed.broadcastuihelpers.Ripples
import unnamed.broadcastuihelpers.Paddings
import unnamed.broadcastuihelpers.Sizes
import unnamed.broadcastuihelpers.RowLayouts
import unnamed.broadcastuihelpers.Alignments
import unnamed.broadcastuihelpers.UiComponents
import unnamed.broadcastuihelpers.Texts
import unnamed.broadcastuihelpers.ContentStyles
import unnamed.broadcastuihelpers.Surfaces
import unnamed.broadcastuihelpers.Tokens
import unnamed.broadcastuihelpers.Shapes
import unnamed.broadcastuihelpers.contentColor
import unnamed.broadcastuihelpers.ComposeDefaults
import unnamed.broadcastuihelpers.SaveableStates
import unnamed.broadcastuihelpers.provide
import unnamed.broadcastuihelpers.LazyItemProvider
import unnamed.broadcastuihelpers.TransitionState
import unnamed.broadcastuihelpers.Transitions
import unnamed.broadcastuihelpers.MutableState
import unnamed.broadcastuihelpers.ComposableLambda
import unnamed.broadcastuihelpers.StateFactories
import unnamed.broadcastuihelpers.StateToggleLambdas
import unnamed.broadcastuihelpers.LongStateLambdas
import unnamed.broadcastuihelpers.ValueLambdas
import unnamed.broadcastuihelpers.ActionLambdas
import unnamed.broadcastuihelpers.MenuLayerBlock
import unnamed.broadcastuihelpers.LazyItemContent
import unnamed.broadcastuihelpers.ListItemRestart
import unnamed.broadcastuihelpers.MenuItemRestart
import unnamed.broadcastuihelpers.MenuContentRestart
import unnamed.broadcastuihelpers.StyledContentRestart
import unnamed.broadcastuihelpers.ComposableRestarts
import unnamed.broadcastuihelpers.SnapshotStates
import unnamed.broadcastuihelpers.Saveables
import unnamed.broadcastuihelpers.Semantics
import unnamed.broadcastuihelpers.mObj1
import unnamed.broadcastuihelpers.mTintMode
import unnamed.CropViewModel as LayerEditorModel
import unnamed.SceneSourceState as Layer
import unnamed.SettingsDataStore as SettingsStore
import unnamed.broadcastuihelpers.useBluetooth
import unnamed.broadcastuihelpers.audioSource
import unnamed.broadcastuihelpers.micDirection
import unnamed.broadcastuihelpers.micGain
import unnamed.broadcastuihelpers.normalizeGain
import unnamed.broadcastuihelpers.echoCancellation
import unnamed.broadcastuihelpers.gainControl
import unnamed.broadcastuihelpers.noiseSuppression
import unnamed.broadcastuihelpers.position
import unnamed.broadcastuihelpers.x
import unnamed.broadcastuihelpers.y
import kotlinx.coroutines.CoroutineScope as CompositionCoroutineScope
import unnamed.uihelpers.FlowSource
import unnamed.broadcastuihelpers.BufferedChannelFlow
import unnamed.broadcastuihelpers.SuspendLambdas
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelHolder
import unnamed.broadcastuihelpers.TypedStrategy
import unnamed.broadcastuihelpers.ActivityEntryPoint
import unnamed.broadcastuihelpers.ActivityComponent
import unnamed.broadcastuihelpers.ViewModelFactory
import unnamed.broadcastuihelpers.ViewModelComponentBuilder
import unnamed.broadcastuihelpers.DefaultStrategy
import unnamed.broadcastuihelpers.AlternateStrategy
import com.google.android.material.shape.MaterialShapeDrawable as ElevatedShapeDrawable
import unnamed.broadcastuihelpers.drawableState
import unnamed.broadcastuihelpers.updateZ
import unnamed.broadcastuihelpers.IconCompatSupport
import unnamed.broadcastuihelpers.SettingsControls
import unnamed.broadcastuihelpers.IntSettingRestarts
import unnamed.broadcastuihelpers.MenuContentLambda
import unnamed.broadcastuihelpers.MenuItemRowContent
import unnamed.broadcastuihelpers.ColoredContentLambdas
import unnamed.broadcastuihelpers.ListItemSlot
import unnamed.broadcastuihelpers.SemanticsLambdas
import unnamed.broadcastuihelpers.ListItemLayoutContent
import unnamed.broadcastuihelpers.SlotMeasureHelper
import unnamed.broadcastuihelpers.DefaultSlots
import unnamed.broadcastuihelpers.SlotListContent
import unnamed.broadcastuihelpers.SlotMeasurePolicy
import unnamed.broadcastuihelpers.SlotLayoutRestarts
import unnamed.broadcastuihelpers.NavigationState
import unnamed.broadcastuihelpers.NavigationLocals
import unnamed.broadcastuihelpers.NavigationInfo
import unnamed.broadcastuihelpers.NavigationHandler
import unnamed.broadcastuihelpers.NavigationLambdas
import unnamed.broadcastuihelpers.HandlerUpdateEffect
import unnamed.broadcastuihelpers.DisposableLambdas
import unnamed.broadcastuihelpers.dispatcher
import unnamed.broadcastuihelpers.BackHandlerRestart
import unnamed.broadcastuihelpers.NavigationHandlerRestart
import unnamed.broadcastuihelpers.UiEnvironment
import unnamed.broadcastuihelpers.UiLocals
import unnamed.broadcastuihelpers.ViewEffectLambdas
import unnamed.broadcastuihelpers.ViewEffectRestarts
import unnamed.broadcastuihelpers.GestureTracker
import unnamed.broadcastuihelpers.GesturePointerBlock
import unnamed.broadcastuihelpers.DragPointerBlock
import unnamed.broadcastuihelpers.rememberSelection
import unnamed.broadcastuihelpers.Permissions
import unnamed.broadcastuihelpers.StateLambdas
import unnamed.broadcastuihelpers.backHandler
import unnamed.broadcastuihelpers.DeleteSelectionAction
import unnamed.broadcastuihelpers.Dialogs
import unnamed.broadcastuihelpers.DeleteItemLambdas
import unnamed.broadcastuihelpers.permissionRationaleDialog
import unnamed.broadcastuihelpers.appSettingsDialog
import unnamed.broadcastuihelpers.PermissionDialogSlots
import unnamed.broadcastuihelpers.scaffold
import unnamed.broadcastuihelpers.TopBarSlot
import unnamed.broadcastuihelpers.SnackbarSlot
import unnamed.broadcastuihelpers.FabSlot
import unnamed.broadcastuihelpers.ListScreenBody
import unnamed.broadcastuihelpers.ListScreenRestart
import androidx.activity.OnBackPressedDispatcherOwner as NavigationDispatcherOwner

const val ZERO: Int = 0

/**
 * Builds a modifier with two pointerInput stages that share one GestureTracker. Bit 0x20 of
 * defaults means onPress was omitted, and bit 0x40 means onCancel was omitted. In either case a
 * remembered lambda takes the place of the missing argument. Remembered slots are read in a fixed
 * order: the default press callback when bit 0x20 is set, the default cancel action when bit 0x40
 * is set, and then the coroutine scope.
 */
fun pointerGestures(
    modifier: Modifier,
    onDrag: Callback,
    onDragStart: Action,
    onDragEnd: Action,
    onDragBy: BiCallback,
    onPress: Callback?,
    onCancel: Action?,
    composer: Composer,
    defaults: Int,
): Modifier {
    // Empty is the sentinel a slot holds before anything has been written to it, so comparing by
    // identity against it shows whether this is the first composition for the slot.
    val empty = ComposerCompanion.Empty
    val pressCallback: Callback?
    if ((defaults and 0x20) != 0) {
        var remembered = composer.rememberedValue()
        if (remembered === empty) {
            // The lambda is created only on the first pass and is stored, so later recompositions
            // pass the same instance to the pointer block.
            remembered = ValueLambdas(5)
            composer.updateRememberedValue(remembered)
        }
        pressCallback = remembered as Callback
    } else {
        pressCallback = onPress
    }
    val cancelAction: Action?
    if ((defaults and 0x40) != 0) {
        var remembered = composer.rememberedValue()
        if (remembered === empty) {
            remembered = ActionLambdas(13)
            composer.updateRememberedValue(remembered)
        }
        cancelAction = remembered as Action
    } else {
        cancelAction = onCancel
    }
    // The composition-bound coroutine scope is created once and then reused, so every
    // recomposition hands the same scope to GesturePointerBlock.
    var scope = composer.rememberedValue()
    if (scope === empty) {
        scope = ComposeRuntime.createCompositionScope(composer)
        composer.updateRememberedValue(scope)
    }
    // The same tracker instance goes into GesturePointerBlock and DragPointerBlock, and this
    // shared object is the only way the press and drag stages exchange state.
    val tracker = GestureTracker()
    val gestureBlock = GesturePointerBlock(scope as CompositionCoroutineScope, tracker, pressCallback)
    val base = ModifierCompanion.INSTANCE
    // Both pointerInput calls use Unit as their key, so a change of key never restarts either
    // block.
    val gestureModifier = PointerInput.pointerInput(base, Unit, gestureBlock)
    // The chain order is the caller's modifier first, then the drag stage, then the press stage
    // built above.
    return modifier.then(
        PointerInput.pointerInput(base, Unit, DragPointerBlock(onDrag, onDragBy, onDragEnd, onDragStart, tracker, cancelAction))
            .then(gestureModifier)
    )
}

/**
 * Climbs parentLayoutCoordinates until a node has no parent. If that top node is a
 * NodeCoordinator, the function then follows wrappedBy outward to the outermost coordinator. A top
 * node that is not a NodeCoordinator is returned as it is. boundsInWindow uses the result as the
 * frame whose size the edges are clipped to.
 */
fun findRootCoordinates(coordinates: LayoutCoordinates): LayoutCoordinates {
    var root = coordinates
    var parent = coordinates.parentLayoutCoordinates
    while (parent != null) {
        root = parent
        parent = root.parentLayoutCoordinates
    }
    // The safe cast returns early for coordinate types that have no wrappedBy chain.
    var rootCoordinator = root as? NodeCoordinator ?: return root
    var next = rootCoordinator.wrappedBy
    while (next != null) {
        rootCoordinator = next
        next = rootCoordinator.wrappedBy
    }
    return rootCoordinator
}

/**
 * Looks up the LayoutNode behind a modifier node and returns the View held by its interop holder.
 * If there is no holder or the holder has no view, the call ends in Failures.fail, which must not
 * return because the declared return type is View.
 */
fun requireInteropView(node: ModifierNode): View {
    val interopView = ComposeSupport.requireLayoutNode(node.node).interopViewHolder?.getInteropView()
    if (interopView != null) {
        return interopView
    }
    Failures.fail("Could not fetch interop view")
}

/**
 * Copies audio settings out of an imported JSON object into the store, one suspend set call per
 * setting. A key that is absent, or whose value cannot be converted, falls back to that setting's
 * own defaultValue, so a partial JSON still writes every setting.
 */
suspend fun importAudioSourceSettings(store: SettingsStore, json: JSONObject) {
    AudioSettings.useBluetooth.set(store, json.optBoolean("and_use_bluetooth", AudioSettings.useBluetooth.defaultValue))
    AudioSettings.audioSource.set(store, json.optString("and_audio_src", AudioSettings.audioSource.defaultValue as String))
    AudioSettings.micDirection.set(store, json.optString("and_mic_direction", AudioSettings.micDirection.defaultValue as String))
    AudioSettings.useBluetooth.set(store, json.optBoolean("and_use_bluetooth", AudioSettings.useBluetooth.defaultValue))
    // The gain is read as a double, narrowed to Float and passed through normalizeGain, so the
    // store receives normalizeGain's result rather than the raw number from the JSON.
    val micGain = json.optDouble("mic_gain", AudioSettings.micGain.defaultValue.toDouble()).toFloat()
    AudioSettings.micGain.set(store, AudioSettings.normalizeGain(micGain))
    AudioSettings.echoCancellation.set(store, json.optBoolean("and_aec", AudioSettings.echoCancellation.defaultValue))
    AudioSettings.gainControl.set(store, json.optBoolean("and_agc", AudioSettings.gainControl.defaultValue))
    AudioSettings.noiseSuppression.set(store, json.optBoolean("and_ns", AudioSettings.noiseSuppression.defaultValue))
}

/**
 * Maps only the sign of value to an infinite Duration. For example, -5 gives -INFINITE, while 0
 * and 7 both give +INFINITE, because only values below zero take the negative branch.
 */
fun infinityOfSign(value: Long): Duration {
    if (value < 0L) {
        return -Duration.INFINITE
    }
    return Duration.INFINITE
}

/**
 * Parses a decimal string within two limits. The length check runs before the BigDecimal
 * constructor sees the string, and the scale check runs afterwards. For example, "1E-20000" has
 * scale 20000 and is rejected, while "1E+9999" has scale -9999, absolute value 9999, and is
 * accepted.
 */
fun parseBigDecimal(number: String): BigDecimal {
    checkNumberStringLength(number)
    val decimal = BigDecimal(number)
    // abs is taken on a Long copy of the scale, so Int.MIN_VALUE cannot overflow when it is
    // negated.
    if (Math.abs(decimal.scale().toLong()) >= 10000L) {
        throw NumberFormatException("Number has unsupported scale: " + number)
    }
    return decimal
}

/**
 * Accumulates values in one slot without allocating for the common single-value case. A null
 * current returns value itself. An ArrayList current is appended to in place and returned. Any
 * other current becomes a new list of two. Example: appendValue(null, "a") gives "a",
 * appendValue("a", "b") gives ["a", "b"], and passing that list with "c" gives ["a", "b", "c"],
 * the same list object.
 */
fun appendValue(current: Any?, value: Any?): Any? {
    if (current == null) {
        return value
    }
    if (current is ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        (current as ArrayList<Any?>).add(value)
        return current
    }
    // An initial capacity of 4 leaves room for two more appends before the list grows.
    val list = ArrayList<Any?>(4)
    list.add(current)
    list.add(value)
    return list
}

/**
 * Returns a remembered factory built from the hosting ComponentActivity's entry point, with the
 * given owner wrapped inside it. The factory is rebuilt when the composition's context or the
 * owner changes, or on first composition. Otherwise the remembered instance is returned as it is.
 */
fun rememberHiltViewModelFactory(owner: ViewModelHolder, composer: Composer): ViewModelHolder {
    var context = composer.consume(AndroidLocals.context) as Context
    // The Boolean or does not short-circuit, so both changed() calls run on every composition and
    // their slots stay in step.
    val invalid = composer.changed(context) or composer.changed(owner)
    var factory = composer.rememberedValue()
    if (invalid || factory === ComposerCompanion.Empty) {
        // Unwraps the context chain through baseContext until it reaches a ComponentActivity. For
        // example, a theme wrapper around an activity resolves in one step. Reaching a context
        // that is not a ContextWrapper ends in failWith with the message shown.
        while (true) {
            if (context !is ContextWrapper) {
                Failures.failWith(
                    context,
                    "Expected an activity context for creating a HiltViewModelFactory but instead found: "
                )
            }
            // This test comes after the ContextWrapper test, which is correct because a
            // ComponentActivity is itself a ContextWrapper.
            if (context is ComponentActivity) {
                val component = TypedStrategy.getEntryPoint(context, ActivityEntryPoint::class.java) as ActivityComponent
                factory = ViewModelFactory(
                    component.viewModelKeys(),
                    owner,
                    ViewModelComponentBuilder(component.singletonComponent, component.retainedComponent)
                )
                composer.updateRememberedValue(factory)
                break
            }
            context = context.baseContext
        }
    }
    return factory as ViewModelHolder
}

/**
 * Subtracts two nanosecond counts and returns the result as a Duration, without losing the value
 * when the Long subtraction overflows.
 */
fun saturatingDiff(value1: Long, value2: Long): Duration {
    val result = value1 - value2
    val unit = DurationUnit.NANOSECONDS
    // Overflow is detected from sign bits. The expression is negative only when result's sign
    // differs from value1 and matches value2, which means the operands had opposite signs and the
    // true difference does not fit in a Long.
    if (((result xor value1) and (result xor value2).inv()) < 0L) {
        val milliseconds = DurationUnit.MILLISECONDS
        // NANOSECONDS orders before MILLISECONDS, so on overflow this branch splits the work into
        // whole milliseconds plus a nanosecond remainder, and the sum of the two Durations can
        // hold the larger value. Example: value1 = Long.MAX_VALUE and value2 = -1 give
        // 9223372036854 ms plus 775807 - (-1) = 775808 ns.
        if (unit.compareTo(milliseconds) < 0) {
            val resultMs = value1 / 1000000L - value2 / 1000000L
            val resultUnit = value1 % 1000000L - value2 % 1000000L
            return resultMs.toDuration(milliseconds) + resultUnit.toDuration(unit)
        }
        return -infinityOfSign(result)
    }
    return result.toDuration(unit)
}

/**
 * Writes one object argument of the operation pushed last. The base index is objectArgsSize minus
 * that operation's object count, and index counts from there. Example: objectArgsSize 10 and a
 * last op with 3 objects give base 7, so index 1 writes slot 8. The caller must have pushed at
 * least one op, and index must be below that op's object count.
 */
fun setObject(operations: Operations, index: Int, value: Any?) {
    operations.objectArgs[operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects + index] = value
}

/**
 * Same base computation as setObject, writing two slots of the last operation in one call. Both
 * indices must be below that operation's object count.
 */
fun setTwoObjects(operations: Operations, index: Int, value: Any?, index2: Int, value2: Any?) {
    val base = operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects
    val args = operations.objectArgs
    args[index + base] = value
    args[base + index2] = value2
}

/**
 * Fills slots base, base + 1 and base + 2, so the last pushed operation must declare at least
 * three objects.
 */
fun setThreeObjects(operations: Operations, value: Any?, value2: Any?, value3: Any?) {
    val base = operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects
    val args = operations.objectArgs
    args[base] = value
    args[base + 1] = value2
    args[base + 2] = value3
}

/**
 * Sets the drawable's parentAbsoluteElevation to the sum of the elevations of every ancestor View.
 * This happens only when an elevation overlay provider exists and the theme enables the overlay.
 */
fun setParentAbsoluteElevation(view: View, drawable: ElevatedShapeDrawable) {
    val overlayProvider = drawable.drawableState.elevationOverlayProvider
    if (overlayProvider != null && overlayProvider.themeElevationOverlayEnabled) {
        var parent: ViewParent? = view.parent
        var elevation = 0.0F
        // The walk stops at the first parent that is not a View. Example: two View ancestors at 2
        // and 4 give 6.
        while (parent is View) {
            elevation += parent.elevation
            parent = parent.getParent()
        }
        val state = drawable.drawableState
        // The state is written and updateZ is called only when the sum has changed, so repeated
        // calls with an unchanged hierarchy do no further work.
        if (state.parentAbsoluteElevation != elevation) {
            state.parentAbsoluteElevation = elevation
            drawable.updateZ()
        }
    }
}

/**
 * Builds a debug label of class name, "@" and the identity hash in hex, zero-padded to at least
 * seven digits. Anonymous classes use getName, because Class.getSimpleName returns an empty string
 * for them. Example: a hash of 0x1a2b prints as "0001a2b".
 */
fun identityString(value: Any): String =
    (if (value.javaClass.isAnonymousClass) value.javaClass.name else value.javaClass.simpleName) + "@" +
        String.format("%07x", System.identityHashCode(value))

/**
 * Wraps the source in a suspend lambda and returns a channel-backed flow with an empty coroutine
 * context. With BufferOverflow.SUSPEND, a producer waits when the buffer is full instead of
 * dropping values.
 */
fun toChannelFlow(source: FlowSource): BufferedChannelFlow =
    // -2 selects the buffered default capacity
    BufferedChannelFlow(SuspendLambdas(source, null, 21), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)

/**
 * Converts an IconCompat into a platform Icon, choosing the factory by mType. A stored platform
 * Icon of type -1 is returned as it is, before any tint is applied. Every other known type builds
 * a new Icon and then copies the compat tint list and tint mode onto it. An unknown type goes to
 * failArgument.
 */
fun toIcon(compat: IconCompat, context: Context?): Icon? {
    val type = compat.mType
    var resPackage: String? = null
    val icon: Icon
    when (type) {
        -1 -> return compat.mObj1 as Icon?
        1 -> icon = Icon.createWithBitmap(compat.mObj1 as Bitmap)
        2 -> {
            if (type == -1) {
                val obj = compat.mObj1
                if (Build.VERSION.SDK_INT >= 28) {
                    resPackage = Api28Impl.getResPackage(obj)
                } else {
                    try {
                        resPackage = obj.javaClass.getMethod("getResPackage").invoke(obj) as String?
                    } catch (e: IllegalAccessException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    } catch (e: InvocationTargetException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    } catch (e: NoSuchMethodException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    }
                }
            } else {
                if (type != 2) {
                    Failures.failWith(compat, "called getResPackage() on ")
                }
                // The resource package is mString1 when it is non-empty. Otherwise it is the text
                // before the first ':' of the resource name in mObj1, so "pkg:drawable/icon" gives
                // "pkg".
                val packageName = compat.mString1
                resPackage = if (packageName != null && !TextUtils.isEmpty(packageName)) {
                    compat.mString1
                } else {
                    (compat.mObj1 as String).split(":")[0]
                }
            }
            icon = Icon.createWithResource(resPackage, compat.mInt1)
        }
        // For type 3, mObj1 holds the encoded bytes, and mInt1 and mInt2 are passed as the offset
        // and length into that array.
        3 -> icon = Icon.createWithData(compat.mObj1 as ByteArray, compat.mInt1, compat.mInt2)
        4 -> icon = Icon.createWithContentUri(compat.mObj1 as String)
        // Adaptive bitmaps use the platform factory on API 26 and above. Below API 26, the bitmap
        // is first passed through legacyIcon and then wrapped as a plain bitmap icon.
        5 -> {
            val bitmap = compat.mObj1 as Bitmap
            icon = if (Build.VERSION.SDK_INT >= 26) {
                Api26Impl.createWithAdaptiveBitmap(bitmap)
            } else {
                Icon.createWithBitmap(IconCompatSupport.legacyIcon(bitmap))
            }
        }
        // Type 6 reads an adaptive bitmap from a URI. API 30 and above hand the URI straight to
        // the platform. Older versions must open and decode the image themselves, which is why a
        // Context is required there.
        6 -> {
            if (Build.VERSION.SDK_INT >= 30) {
                icon = Api30Impl.createWithAdaptiveBitmapContentUri(compat.uri)
            } else {
                if (context == null) {
                    Branches.failUriArgument(compat.uri, "Context is required to resolve the file uri of the icon: ")
                }
                val uri = compat.uri
                val scheme = uri.scheme
                val stream: InputStream?
                if ("content" != scheme && "file" != scheme) {
                    stream = try {
                        FileInputStream(File(compat.mObj1 as String))
                    } catch (e: FileNotFoundException) {
                        Log.w("IconCompat", "Unable to load image from path: " + uri, e)
                        null
                    }
                } else {
                    stream = try {
                        context.contentResolver.openInputStream(uri)
                    } catch (e: Exception) {
                        Log.w("IconCompat", "Unable to load image from URI: " + uri, e)
                        null
                    }
                }
                // If both ways of opening fail, the stream is null and the call ends in failUri,
                // after the earlier warning has been logged.
                if (stream == null) {
                    Branches.failUri(compat.uri, "Cannot load adaptive icon from uri: ")
                }
                // use closes the stream once decoding returns, including when decoding throws.
                icon = stream.use {
                    if (Build.VERSION.SDK_INT >= 26) {
                        Api26Impl.createWithAdaptiveBitmap(BitmapFactory.decodeStream(it))
                    } else {
                        Icon.createWithBitmap(IconCompatSupport.legacyIcon(BitmapFactory.decodeStream(it)))
                    }
                }
            }
        }
        else -> Failures.failArgument("Unknown type")
    }
    // A tint list is copied only when one is set.
    val tintList = compat.mTintList
    if (tintList != null) {
        icon.setTintList(tintList)
    }
    val tintMode = compat.mTintMode
    // The tint mode is copied only when it differs from IconCompat's default, so the Icon
    // otherwise keeps the platform default mode.
    if (tintMode != IconCompatSupport.DEFAULT_TINT_MODE) {
        icon.setTintMode(tintMode)
    }
    return icon
}

/**
 * Resolves a motion token against the MotionScheme currently provided in the composition.
 * Different schemes therefore give different specs for the same token.
 */
fun motionSpecOf(token: MotionToken, composer: Composer): AnimationSpec =
    motionSpec(composer.consume(MotionLocals.motionScheme) as MotionScheme, token)

/**
 * Shows a three-choice orientation setting with the labels in the order any, landscape, portrait,
 * passing orientation as the selected value.
 */
fun orientationSelector(orientation: Int, onSelect: Callback, composer: Composer, changed: Int) {
    composer.startRestartGroup(-679426347)
    // orientation takes the first 3-bit slot (4 if changed, 2 if unchanged) and onSelect the
    // second (32 or 16), merged with the caller's changed bits.
    val dirty = (if (composer.changed(orientation)) 4 else 2) or changed or (if (composer.changedInstance(onSelect)) 32 else 16)
    // The body is skipped only when the masked bits equal 18, meaning 2 in slot 0, 16 in slot 1
    // and no force bit. Example: an unchanged orientation with a new onSelect gives 2 | 32, which
    // masks to 34, so the body runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        SettingsControls.choiceSetting(
            Resources.stringResource(R.string.layer_orientation_title, composer),
            listOf(
                Resources.stringResource(R.string.layer_orientation_any, composer),
                Resources.stringResource(R.string.layer_orientation_landscape, composer),
                Resources.stringResource(R.string.layer_orientation_portrait, composer)
            ),
            orientation,
            onSelect,
            composer,
            (dirty shl 6) and 0x1f80
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block captures the arguments and the original changed value, so a recomposition
    // of this scope alone repeats the same call.
    composer.endRestartGroup()?.block = IntSettingRestarts(orientation, onSelect, changed, 1)
}

/**
 * Draws the animated dropdown surface. A transition on expandedState drives scale (0.8 when
 * collapsed, 1.0 when expanded) and alpha (0 to 1). Both values feed a remembered graphics-layer
 * block placed around a Surface that hosts the scrollable content.
 */
fun dropdownMenuContent(
    modifier: Modifier,
    expandedState: TransitionState,
    transformOrigin: MutableState,
    scrollState: ScrollState,
    shape: Shape,
    containerColor: Long,
    shadowElevation: Float,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(848986741)
    // Each compared argument fills its own 3-bit slot with 4 when changed and 2 when unchanged.
    // transformOrigin's slot, bits 7 to 9, gets nothing here, so it counts as unchanged only when
    // the caller's changed bits already say so. Two slots compare the constants 0.0F and null.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(expandedState)) 32 else 16) or
        (if (composer.changed(scrollState)) 2048 else 1024) or (if (composer.changed(shape)) 16384 else 8192) or
        (if (composer.changed(containerColor)) 131072 else 65536) or (if (composer.changed(0.0F)) 1048576 else 524288) or
        (if (composer.changed(shadowElevation)) 8388608 else 4194304) or (if (composer.changed(null)) 67108864 else 33554432) or
        (if (composer.changedInstance(content)) 536870912 else 268435456)
    // The mask holds the force bit and the low bit of ten slots, and the body is skipped only when
    // every one of those slots carries the unchanged pattern 2.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        // The mask moves expandedState's slot down to slot 0 and adds a fixed pattern in slot 1,
        // matching the transition's arguments.
        val transition = Transitions.rememberTransition(expandedState, "DropDownMenu", composer, (((dirty shr 3) and 0xe) or 0x30) and 0x7e)
        val scaleSpec = motionSpecOf(MotionToken.FastSpatial, composer)
        val alphaSpec = motionSpecOf(MotionToken.FastEffects, composer)
        val floatConverter = ComposeUiSupport.floatConverter
        val currentState = transition.transitionState
        val targetState = transition.targetState
        val currentExpanded = currentState.currentState as Boolean
        composer.startReplaceGroup(143964305)
        // The start and target values are read from the transition's current state and target
        // state. When these differ, createAnimation interpolates between them, for example from
        // 0.8 to 1.0 while the menu opens.
        val initialScale = if (currentExpanded) 1.0F else 0.8F
        composer.end(false)
        val targetExpanded = targetState.value as Boolean
        composer.startReplaceGroup(143964305)
        val targetScale = if (targetExpanded) 1.0F else 0.8F
        composer.end(false)
        transition.isSeeking()
        composer.startReplaceGroup(-745957716)
        composer.end(false)
        val scale = Transitions.createAnimation(transition, initialScale, targetScale, scaleSpec, floatConverter, composer, 0)
        val currentVisible = transition.transitionState.currentState as Boolean
        composer.startReplaceGroup(892761509)
        val initialAlpha = if (currentVisible) 1.0F else 0.0F
        composer.end(false)
        val targetVisible = targetState.value as Boolean
        composer.startReplaceGroup(892761509)
        val targetAlpha = if (targetVisible) 1.0F else 0.0F
        composer.end(false)
        transition.isSeeking()
        composer.startReplaceGroup(2839488)
        composer.end(false)
        val alpha = Transitions.createAnimation(transition, initialAlpha, targetAlpha, alphaSpec, floatConverter, composer, 0)
        val inspectionMode = composer.consume(InspectionLocals.inspectionMode) as Boolean
        // The layer block is rebuilt when inspection mode, the scale state or the alpha state
        // changes, or when expandedState's slot reports a change (its bits equal 32).
        val invalid = composer.changed(inspectionMode) or composer.changed(scale) or ((dirty and 0x70) == 32) or composer.changed(alpha)
        var layerBlock = composer.rememberedValue()
        if (invalid || layerBlock === ComposerCompanion.Empty) {
            val block = MenuLayerBlock(inspectionMode, expandedState, transformOrigin, scale, alpha)
            composer.updateRememberedValue(block)
            layerBlock = block
        }
        // The layer modifier is built on an empty Modifier and handed to the Surface. The caller's
        // modifier is passed to MenuContentLambda instead, so it applies inside the surface rather
        // than to the layer.
        val layerModifier = ComposeRuntime.graphicsLayer(ModifierCompanion.INSTANCE, layerBlock as Callback)
        val surfaceContent = UiComponents.rememberLambda(-1463404422, MenuContentLambda(modifier, scrollState, content), composer)
        val shifted9 = dirty shr 9
        val shifted6 = dirty shr 6
        // The surface flags are built by shifting this function's slots for shape, container
        // color, elevation and the constant slots into the positions the surface call expects,
        // with a fixed bit pattern added.
        Surfaces.surface(
            layerModifier, shape, containerColor, 0L, shadowElevation, surfaceContent, composer,
            (shifted9 and 0x380) or ((shifted9 and 0x70) or 0xc00000) or (0xe000 and shifted6) or (0x70000 and shifted6) or (shifted6 and 0x380000),
            8
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block =
        MenuContentRestart(modifier, expandedState, transformOrigin, scrollState, shape, containerColor, shadowElevation, content, changed)
}

/**
 * Emits one menu row as a layout node. The row is clickable with a ripple, fills the available
 * width within the 112 to 280 limits passed to widthIn, and is padded by contentPadding. Its
 * content receives the theme's labelLarge text style.
 */
fun dropdownMenuItemContent(
    text: ComposableLambda,
    onClick: Action,
    modifier: Modifier,
    leadingIcon: BiCallback?,
    enabled: Boolean,
    colors: MenuItemColors,
    contentPadding: PaddingValues,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1325192924)
    // A slot is compared here only when the caller left its bits at zero. Otherwise the caller's
    // value for that slot is kept as it is. For example, a caller that passes 4 in the text slot
    // skips the changedInstance(text) call.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(leadingIcon)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(colors)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
    }
    // The mask covers the force bit and nine slots, and 38347922 is the value with the unchanged
    // pattern 2 in every one of them.
    if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        // The order of the chain matters: clickable comes first, so the ripple and touch area
        // cover the full width and the padding, and the padding applies last, inside the clickable
        // area.
        val rowModifier = Paddings.padding(
            Sizes.widthIn(
                Sizes.fillMaxWidth(
                    ComposeRuntime.clickable(modifier, null, Ripples.ripple(true, 0.0F, 6), enabled, null, onClick, 24),
                    1.0F
                ),
                112.0F,
                280.0F,
                8
            ),
            contentPadding
        )
        val verticalAlignment = Alignments.centerVertically
        val measurePolicy = RowLayouts.rowMeasurePolicy(ComposeRuntime.startArrangement, verticalAlignment, composer, 48)
        val compositeKeyHash = SettingsControls.currentCompositeKeyHash(composer)
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposeUiSupport.materializeModifier(composer, rowModifier)
        // Nodes are created on the first composition and reused on later ones. The four setters
        // that follow run every time, and NodeUpdater applies each value to the node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(NodeSetters.setResolvedCompositionLocals, composer, localMap)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        // The composite key hash is applied only when the node is being inserted or the remembered
        // hash differs from the current one.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Outlined.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
        Texts.provideTextStyle(
            (composer.consume(TypographyLocals.typography) as Typography).labelLarge,
            UiComponents.rememberLambda(865999929, MenuItemRowContent(leadingIcon, colors, enabled, text), composer),
            composer,
            48
        )
        // Passing true closes the node group opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = MenuItemRestart(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding, changed)
}

/**
 * Emits a list item inside a Surface. Bits of defaults mark omitted arguments: 2 for modifier, 8
 * for supportingContent, 0x10 for leadingContent, 0x20 for trailingContent and 0x40 for colors.
 * Omitted arguments resolve inside a defaults group, and the modifier becomes an empty Modifier,
 * the three slots become null and colors come from the current ColorScheme. Each non-null slot is
 * wrapped in a remembered lambda that applies the resolved colors.
 */
fun listItem(
    headlineContent: ComposableLambda,
    modifier: Modifier?,
    supportingContent: BiCallback?,
    leadingContent: BiCallback?,
    trailingContent: BiCallback?,
    colors: ListItemColors?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(487133126)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(headlineContent)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 2
    var itemModifier = modifier
    // A defaulted argument's slot is filled with a fixed pattern instead of being compared,
    // because its value is resolved below.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    var flags = dirty or 0x180
    val supportingDefault = defaults and 8
    var supporting = supportingContent
    if (supportingDefault != 0) {
        flags = dirty or 0xd80
    } else if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.changedInstance(supportingContent)) 2048 else 1024)
    }
    val leadingDefault = defaults and 0x10
    var leading = leadingContent
    if (leadingDefault != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.changedInstance(leadingContent)) 16384 else 8192)
    }
    val trailingDefault = defaults and 0x20
    var trailing = trailingContent
    if (trailingDefault != 0) {
        flags = flags or 0x30000
    } else if ((0x30000 and changed) == 0) {
        flags = flags or (if (composer.changedInstance(trailingContent)) 131072 else 65536)
    }
    var itemColors = colors
    if ((0x180000 and changed) == 0) {
        // colors is compared only when it was actually passed. A defaulted colors value fills the
        // slot with 524288.
        flags = flags or (if ((defaults and 0x40) == 0 && composer.changed(colors)) 1048576 else 524288)
    }
    var mask = flags or 0x6c00000
    if (composer.shouldExecute(mask and 1, (0x2492493 and mask) != 38347922)) {
        composer.startDefaults()
        val baseModifier = ModifierCompanion.INSTANCE
        // The restart block stores the resolved values, so on a forced restart with valid defaults
        // the arguments already hold them and the defaults group is skipped.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 0x40) != 0) {
                // Clearing bits 19 to 21 removes the colors slot from the flags whenever colors is
                // a default.
                mask = mask and 0x380000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                itemModifier = baseModifier
            }
            if (supportingDefault != 0) {
                supporting = null
            }
            if (leadingDefault != 0) {
                leading = null
            }
            if (trailingDefault != 0) {
                trailing = null
            }
            if ((defaults and 0x40) != 0) {
                itemColors = ComposeDefaults.listItemColors(composer.consume(ColorSchemeLocals.colorScheme) as ColorScheme)
                mask = mask and 0x380000.inv()
            }
        }
        composer.endDefaults()
        // The headline is always wrapped. Each optional slot gets its own replace group with
        // separate keys for the null and non-null cases, so switching between null and content
        // swaps that group rather than shifting later ones.
        val headline = UiComponents.rememberLambda(629852750, ColoredContentLambdas(itemColors, headlineContent, 2), composer)
        val supportingSlot: ComposableLambda?
        if (supporting == null) {
            composer.startReplaceGroup(-510713870)
            composer.end(false)
            supportingSlot = null
        } else {
            composer.startReplaceGroup(-510713869)
            supportingSlot = UiComponents.rememberLambda(-1291211644, ListItemSlot(itemColors, supporting, 1), composer)
            composer.end(false)
        }
        composer.startReplaceGroup(-510395686)
        composer.end(false)
        val leadingSlot: ComposableLambda?
        if (leading == null) {
            composer.startReplaceGroup(-510083888)
            composer.end(false)
            leadingSlot = null
        } else {
            composer.startReplaceGroup(-510083887)
            leadingSlot = UiComponents.rememberLambda(449548451, ListItemSlot(itemColors, leading, 0), composer)
            composer.end(false)
        }
        val trailingSlot: ComposableLambda?
        if (trailing == null) {
            composer.startReplaceGroup(-509666659)
            composer.end(false)
            trailingSlot = null
        } else {
            composer.startReplaceGroup(-509666658)
            trailingSlot = UiComponents.rememberLambda(1946411067, ListItemSlot(itemColors, trailing, 2), composer)
            composer.end(false)
        }
        // The semantics block is created once and never rebuilt, since it captures nothing that
        // changes.
        var semanticsBlock = composer.rememberedValue()
        if (semanticsBlock === ComposerCompanion.Empty) {
            semanticsBlock = SemanticsLambdas(27)
            composer.updateRememberedValue(semanticsBlock)
        }
        // Semantics is applied before the caller's modifier in the chain. The !! relies on
        // itemModifier being non-null, either because it was passed or because it was set to an
        // empty Modifier above.
        val itemChain = Semantics.semantics(baseModifier, true, semanticsBlock as Callback).then(itemModifier!!)
        val shape = Shapes.fromToken(Tokens.listItemShape, composer)
        val containerColor = itemColors!!.containerColor
        val contentColor = itemColors.contentColor
        val itemContent = UiComponents.rememberLambda(
            1192488737,
            ListItemLayoutContent(leadingSlot, trailingSlot, headline, null, supportingSlot),
            composer
        )
        // Shifting by 9 moves the slots kept in the mask into positions 4 and 5 of the surface
        // flags, together with a fixed pattern.
        val shifted = mask shr 9
        Surfaces.surface(
            itemChain, shape, containerColor, contentColor, 0.0F, itemContent, composer,
            (shifted and 0x70000) or ((0xe000 and shifted) or 0xc00000),
            64
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block =
        ListItemRestart(headlineContent, itemModifier, supporting, leading, trailing, itemColors, changed, defaults)
}

/**
 * Lays out the content plus four optional side slots with one remembered SlotMeasurePolicy. The
 * policy holds a remembered SlotMeasureHelper, so both survive recompositions and only the slot
 * lambdas change.
 */
fun slotLayout(
    startSlot: BiCallback?,
    endSlot: BiCallback?,
    content: ComposableLambda,
    topSlot: BiCallback?,
    bottomSlot: BiCallback?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-61277522)
    // content's slot, bits 7 to 9, is not compared here and comes only from the caller's changed
    // bits. The other four slots are checked by instance.
    val dirty = changed or (if (composer.changedInstance(startSlot)) 4 else 2) or (if (composer.changedInstance(endSlot)) 32 else 16) or
        (if (composer.changedInstance(topSlot)) 2048 else 1024) or (if (composer.changedInstance(bottomSlot)) 16384 else 8192)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val empty = ComposerCompanion.Empty
        var helper = composer.rememberedValue()
        if (helper === empty) {
            helper = SlotMeasureHelper()
            composer.updateRememberedValue(helper)
        }
        val measureHelper = helper as SlotMeasureHelper
        // The list order is fixed as content, top, bottom, start, end. A missing side slot is
        // replaced by the DefaultSlots entry for its position, so the list always holds five
        // entries.
        val slots = listOf<BiCallback>(
            content as BiCallback,
            topSlot ?: DefaultSlots.top,
            bottomSlot ?: DefaultSlots.bottom,
            startSlot ?: DefaultSlots.start,
            endSlot ?: DefaultSlots.end
        )
        val slotContent = SlotListContent(slots, 0)
        // The composable lambda wrapping the list is created anew on each execution and invoked
        // inside the node right after the node is set up.
        val lambda = ComposableLambda(1271844412, true, slotContent)
        var policy = composer.rememberedValue()
        if (policy === empty) {
            policy = SlotMeasurePolicy(measureHelper)
            composer.updateRememberedValue(policy)
        }
        val measurePolicy = policy as MeasurePolicy
        val compositeKeyHash = SettingsControls.currentCompositeKeyHash(composer)
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposeUiSupport.materializeModifier(composer, ModifierCompanion.INSTANCE)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(NodeSetters.setResolvedCompositionLocals, composer, localMap)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Outlined.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
        lambda.invoke(composer, 0)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = SlotLayoutRestarts(startSlot, endSlot, content, topSlot, bottomSlot, changed, 1)
}

/**
 * Screen with a selectable list. It holds remembered and saveable state for the selection, the
 * FAB, a multi-delete dialog, a single pending delete, a local-network permission, and its
 * rationale and settings dialogs. At most one replace group per dialog is filled on each pass, and
 * the scaffold's slots receive the shared state through remembered lambdas.
 */
fun selectableListScreen(
    onBack: Action,
    snackbarHostState: SnackbarHostState?,
    title: BiCallback,
    actions: TriCallback,
    itemLabel: Callback,
    onItemClick: Callback,
    onDelete: Callback,
    deleteQuestion: TriCallback,
    items: List<Any?>,
    sections: List<Any?>,
    onSectionClick: Callback,
    emptyContent: ComposableLambda,
    headerContent: ComposableLambda,
    footerContent: ComposableLambda,
    onAdd: Callback,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(1407292172)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onBack)) 4 else 2) or changed else changed
    val snackbarDefault = defaults and 2
    var hostState = snackbarHostState
    if (snackbarDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(snackbarHostState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(title)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(actions)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(itemLabel)) 16384 else 8192)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDelete)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(deleteQuestion)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        // Bit 0x8000000 in the caller's flags switches items to an instance comparison. Without
        // it, items is compared with changed(). sections works the same way through bit
        // 0x40000000.
        val itemsChanged = if ((0x8000000 and changed) == 0) composer.changed(items) else composer.changedInstance(items)
        dirty = dirty or (if (itemsChanged) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        val sectionsChanged = if ((0x40000000 and changed) == 0) composer.changed(sections) else composer.changedInstance(sections)
        dirty = dirty or (if (sectionsChanged) 536870912 else 268435456)
    }
    // The first four slots of the second word are fixed at 0xdb6, so in that word only onAdd is
    // actually compared.
    val dirty1 = 0xdb6 or (if (composer.changedInstance(onAdd)) 16384 else 8192)
    // The first mask leaves out the slot in bits 16 to 18 (onItemClick), so that argument never
    // forces the body to run. The body runs when either word shows a change.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12482493) != 306717842 || (dirty1 and 0x2493) != 9362)) {
        if (snackbarDefault != 0) {
            hostState = null
        }
        val context = composer.consume(AndroidLocals.context) as Context
        val empty = ComposerCompanion.Empty
        // fabState is a Boolean state and fabHeight a Dp state starting at 0. Both are remembered
        // without being saved, so they reset when the screen's state is restored.
        var fabStateValue = composer.rememberedValue()
        if (fabStateValue === empty) {
            fabStateValue = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(fabStateValue)
        }
        val fabState = fabStateValue as MutableState
        var fabHeightValue = composer.rememberedValue()
        if (fabHeightValue === empty) {
            fabHeightValue = SnapshotStates.mutableStateOf(Dp(0.0F))
            composer.updateRememberedValue(fabHeightValue)
        }
        val fabHeight = fabHeightValue as MutableState
        val selectedIds = ComposeDefaults.rememberSelection(emptyArray<Long>(), composer)

        var deleteDialogFactory = composer.rememberedValue()
        if (deleteDialogFactory === empty) {
            deleteDialogFactory = StateFactories(10)
            composer.updateRememberedValue(deleteDialogFactory)
        }
        // The dialog flags and the pending delete id use rememberSaveable with no inputs, so they
        // survive configuration changes and are never reset by recomposition.
        val deleteDialogVisible = Saveables.rememberSaveable(emptyArray<Any>(), deleteDialogFactory as Action, composer) as MutableState

        var pendingDeleteFactory = composer.rememberedValue()
        if (pendingDeleteFactory === empty) {
            pendingDeleteFactory = StateFactories(13)
            composer.updateRememberedValue(pendingDeleteFactory)
        }
        val pendingDeleteId = Saveables.rememberSaveable(emptyArray<Any>(), pendingDeleteFactory as Action, composer) as MutableLongState

        val localNetworkPermission = Permissions.rememberPermissionState("android.permission.ACCESS_LOCAL_NETWORK", composer)

        var rationaleFactory = composer.rememberedValue()
        if (rationaleFactory === empty) {
            rationaleFactory = StateFactories(11)
            composer.updateRememberedValue(rationaleFactory)
        }
        val rationaleVisible = Saveables.rememberSaveable(emptyArray<Any>(), rationaleFactory as Action, composer) as MutableState

        var settingsFactory = composer.rememberedValue()
        if (settingsFactory === empty) {
            settingsFactory = StateFactories(12)
            composer.updateRememberedValue(settingsFactory)
        }
        val settingsDialogVisible = Saveables.rememberSaveable(emptyArray<Any>(), settingsFactory as Action, composer) as MutableState

        // The back action is rebuilt when onBack's slot reports a change (its bits equal 4) or
        // when the selection changes.
        val backInvalid = ((dirty and 0xe) == 4) or composer.changed(selectedIds)
        var backAction = composer.rememberedValue()
        if (backInvalid || backAction === empty) {
            backAction = StateLambdas(selectedIds, onBack, fabState, 11)
            composer.updateRememberedValue(backAction)
        }
        ComposeSupport.backHandler(false, backAction as Action, composer, 0, 1)

        // Only the selection dialog's replace group is filled while it is visible. The else branch
        // keeps a distinct empty group, so the later dialog groups do not move.
        if (deleteDialogVisible.value as Boolean) {
            composer.startReplaceGroup(1466694648)
            // With one selected id, the message is that item's label and the question is null.
            // With more, the message is null and the question comes from deleteQuestion with the
            // count. Example: a selection of {3, 9} calls deleteQuestion(2, ...).
            val multiple = selectedIds.size > 1
            val message = if (!multiple) itemLabel.invoke(selectedIds.first()) as String else null
            val question: String?
            if (multiple) {
                composer.startReplaceGroup(-506870478)
                question = deleteQuestion.invoke(selectedIds.size, composer, (dirty shr 18) and 0x70) as String
                composer.end(false)
            } else {
                composer.startReplaceGroup(1466926961)
                composer.end(false)
                question = null
            }
            // The confirm action is rebuilt when onDelete's slot reports a change (bits 19 to 21
            // hold 4, which is 1048576) or when the dialog state or the selection changes.
            val confirmInvalid = ((dirty and 0x380000) == 1048576) or (composer.changed(deleteDialogVisible) or composer.changed(selectedIds))
            var onConfirm = composer.rememberedValue()
            if (confirmInvalid || onConfirm === empty) {
                onConfirm = DeleteSelectionAction(selectedIds, onDelete, deleteDialogVisible)
                composer.updateRememberedValue(onConfirm)
            }
            val dismissInvalid = composer.changed(deleteDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dismissInvalid || onDismiss === empty) {
                onDismiss = StateToggleLambdas(deleteDialogVisible, 17)
                composer.updateRememberedValue(onDismiss)
            }
            Dialogs.messageDialog(message, question, onConfirm as Action, onDismiss as Action, composer, 0, 0)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1467215510)
            composer.end(false)
        }

        // A pending id above zero shows a single-item delete dialog. Zero and negative values mean
        // there is no pending delete.
        if (pendingDeleteId.longValue > 0L) {
            composer.startReplaceGroup(1467257360)
            val message = itemLabel.invoke(pendingDeleteId.longValue) as String
            val confirmInvalid = composer.changed(pendingDeleteId) or ((dirty and 0x380000) == 1048576)
            var onConfirm = composer.rememberedValue()
            if (confirmInvalid || onConfirm === empty) {
                onConfirm = DeleteItemLambdas(onDelete, pendingDeleteId, 0)
                composer.updateRememberedValue(onConfirm)
            }
            val dismissInvalid = composer.changed(pendingDeleteId)
            var onDismiss = composer.rememberedValue()
            if (dismissInvalid || onDismiss === empty) {
                onDismiss = LongStateLambdas(pendingDeleteId, 1)
                composer.updateRememberedValue(onDismiss)
            }
            Dialogs.messageDialog(message, null, onConfirm as Action, onDismiss as Action, composer, 0, 2)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1467570646)
            composer.end(false)
        }

        if (rationaleVisible.value as Boolean) {
            composer.startReplaceGroup(1467608280)
            // The rationale confirm action is rebuilt when any of the three states it captures
            // changes.
            val confirmInvalid = composer.changed(rationaleVisible) or composer.changed(localNetworkPermission) or composer.changed(settingsDialogVisible)
            var onConfirm = composer.rememberedValue()
            if (confirmInvalid || onConfirm === empty) {
                onConfirm = StateLambdas(localNetworkPermission, rationaleVisible, settingsDialogVisible, 12)
                composer.updateRememberedValue(onConfirm)
            }
            val dismissInvalid = composer.changed(rationaleVisible)
            var onDismiss = composer.rememberedValue()
            if (dismissInvalid || onDismiss === empty) {
                onDismiss = StateToggleLambdas(rationaleVisible, 18)
                composer.updateRememberedValue(onDismiss)
            }
            SettingsControls.permissionRationaleDialog(onConfirm as Action, onDismiss as Action, PermissionDialogSlots.rationaleText, composer, 384)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1468129142)
            composer.end(false)
        }

        // Both actions of the settings dialog are built from the same visibility state, but with
        // different lambda kinds.
        if (settingsDialogVisible.value as Boolean) {
            composer.startReplaceGroup(1468168078)
            val confirmInvalid = composer.changed(settingsDialogVisible)
            var onConfirm = composer.rememberedValue()
            if (confirmInvalid || onConfirm === empty) {
                onConfirm = StateToggleLambdas(settingsDialogVisible, 20)
                composer.updateRememberedValue(onConfirm)
            }
            val dismissInvalid = composer.changed(settingsDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dismissInvalid || onDismiss === empty) {
                onDismiss = StateToggleLambdas(settingsDialogVisible, 23)
                composer.updateRememberedValue(onDismiss)
            }
            SettingsControls.appSettingsDialog(context, onConfirm as Action, onDismiss as Action, PermissionDialogSlots.settingsText, composer, 3072)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1468544790)
            composer.end(false)
        }

        // The top bar, snackbar, FAB and body each receive the shared selection and dialog states,
        // so a change made in one slot is seen by the others through those states.
        Resources.scaffold(
            null,
            UiComponents.rememberLambda(-1050832944, TopBarSlot(title, selectedIds, onBack, actions, deleteDialogVisible, sections, onSectionClick), composer),
            null,
            UiComponents.rememberLambda(1876443090, SnackbarSlot(hostState, 0), composer),
            UiComponents.rememberLambda(-954886189, FabSlot(selectedIds, items, fabState, fabHeight), composer),
            2,
            0L,
            0L,
            null,
            UiComponents.rememberLambda(
                473554075,
                ListScreenBody(
                    selectedIds, localNetworkPermission, rationaleVisible, sections, onSectionClick, pendingDeleteId,
                    onAdd, headerContent, footerContent, emptyContent, fabState, fabHeight
                ),
                composer
            ),
            composer,
            805334064,
            453
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = ListScreenRestart(
        onBack, hostState, title, actions, itemLabel, onItemClick, onDelete, deleteQuestion, items, sections,
        onSectionClick, emptyContent, headerContent, footerContent, onAdd, changed, defaults
    )
}

/**
 * Back-only form of navigationEventHandler. It passes false for forwardEnabled and two remembered
 * forward actions, and forwards the rest unchanged.
 */
fun navigationBackHandler(state: NavigationState, backEnabled: Boolean, onBackCompleted: Action, onBackCancelled: Action, composer: Composer, changed: Int) {
    composer.startRestartGroup(1220469155)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(backEnabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBackCompleted)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBackCancelled)) 2048 else 1024)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val empty = ComposerCompanion.Empty
        var onForwardCompleted = composer.rememberedValue()
        if (onForwardCompleted === empty) {
            onForwardCompleted = ActionLambdas(8)
            composer.updateRememberedValue(onForwardCompleted)
        }
        var onForwardCancelled = composer.rememberedValue()
        if (onForwardCancelled === empty) {
            onForwardCancelled = ActionLambdas(10)
            composer.updateRememberedValue(onForwardCancelled)
        }
        // Shifting by 9 moves backEnabled, onBackCompleted and onBackCancelled from slots 1 to 3
        // into slots 4 to 6, their positions in navigationEventHandler. state stays in slot 0, and
        // 0xdb0 fills the three forward slots with a fixed pattern.
        val shifted = dirty shl 9
        navigationEventHandler(
            state, false, onForwardCompleted as Action, onForwardCancelled as Action, backEnabled, onBackCompleted, onBackCancelled, composer,
            (shifted and 0x380000) or ((dirty and 0xe) or 0xdb0 or (0xe000 and shifted) or (0x70000 and shifted))
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = BackHandlerRestart(state, backEnabled, onBackCompleted, onBackCancelled, changed)
}

/**
 * Registers one NavigationHandler with the dispatcher from the composition and keeps the handler's
 * flags and callbacks current. The handler is remembered and recreated only when state's slot
 * reports a change. A side effect pushes the latest arguments into it after each applied
 * composition, and a disposable effect with state as its key ties the handler to the dispatcher.
 */
fun navigationEventHandler(
    state: NavigationState,
    forwardEnabled: Boolean,
    onForwardCompleted: Action,
    onForwardCancelled: Action,
    backEnabled: Boolean,
    onBackCompleted: Action,
    onBackCancelled: Action,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(898330592)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(forwardEnabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onForwardCompleted)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onForwardCancelled)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(backEnabled)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBackCompleted)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBackCancelled)) 1048576 else 524288)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
        // A missing dispatcher owner is a hard failure carrying the message shown, and composition
        // does not continue.
        val owner = composer.consume(NavigationLocals.dispatcherOwner) as NavigationDispatcherOwner?
            ?: Failures.fail("No NavigationEventDispatcher was provided via LocalNavigationEventDispatcherOwner")
        val dispatcher = owner.dispatcher()
        val stateBits = dirty and 0xe
        val handlerInvalid = stateBits == 4
        var handlerValue = composer.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (handlerInvalid || handlerValue === empty) {
            // A new handler starts from the NavigationInfo currently held in state.currentInfo.
            handlerValue = NavigationHandler(state.currentInfo.value as NavigationInfo, NavigationLambdas(state, 29))
            composer.updateRememberedValue(handlerValue)
        }
        val handler = handlerValue as NavigationHandler
        // Each term checks one argument's slot for the changed pattern, which gives seven terms
        // for seven arguments, and the remembered handler is also compared by instance. Any single
        // change rebuilds the update effect.
        val updateInvalid = ((dirty and 0x380000) == 1048576) or (composer.changedInstance(handler) or ((dirty and 0x70) == 32) or
            ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
            ((0x70000 and dirty) == 131072)) or (stateBits == 4)
        var updateEffect = composer.rememberedValue()
        if (updateInvalid || updateEffect === empty) {
            val effect = HandlerUpdateEffect(handler, forwardEnabled, onForwardCompleted, onForwardCancelled, backEnabled, onBackCompleted, onBackCancelled, state)
            composer.updateRememberedValue(effect)
            updateEffect = effect
        }
        // The side effect runs after every composition that executes this body, not only when
        // updateEffect has been rebuilt.
        ComposeRuntime.sideEffect(updateEffect as Action, composer)
        // The disposable lambda is rebuilt when state, the handler instance or the dispatcher
        // instance changes.
        val disposeInvalid = (stateBits == 4) or composer.changedInstance(handler) or composer.changedInstance(dispatcher)
        var disposable = composer.rememberedValue()
        if (disposeInvalid || disposable === empty) {
            disposable = DisposableLambdas(state, handler, dispatcher, 13)
            composer.updateRememberedValue(disposable)
        }
        ComposeRuntime.disposableEffect(state, disposable as Callback, composer)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block =
        NavigationHandlerRestart(state, forwardEnabled, onForwardCompleted, onForwardCancelled, backEnabled, onBackCompleted, onBackCancelled, changed)
}

/**
 * Reads the current View and UI environment from composition locals and forwards them to
 * viewDisposableEffect. The shift by 6 moves effect's slot from position 0 to position 2, where
 * effect sits in that call.
 */
fun viewEffect(effect: Action, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1646555525)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(effect)) 4 else 2) or changed else changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        viewDisposableEffect(
            composer.consume(AndroidLocals.view) as View,
            composer.consume(UiLocals.environment) as UiEnvironment,
            effect,
            composer,
            (dirty shl 6) and 0x380
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = ViewEffectRestarts(effect, changed, 0)
}

/**
 * Resolves token to a text style and provides it together with color to content. token is not
 * compared here. The mask 0x38e passes the color and content slots through unchanged, since they
 * occupy the same positions in the callee.
 */
fun providedTextStyle(color: Long, token: TypographyToken, content: BiCallback, composer: Composer, changed: Int) {
    composer.startRestartGroup(-285397024)
    val dirty = (if (composer.changed(color)) 4 else 2) or changed or (if (composer.changedInstance(content)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        ContentStyles.provideContentColorTextStyle(color, TypographyLocals.fromToken(token, composer), content, composer, dirty and 0x38e)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = StyledContentRestart(color, token, content, changed)
}

/**
 * Composes one lazy item inside the saveable state provided for its key, so state saved by the
 * item's content is kept under that key. The content lambda is remembered and captures index,
 * provider and key.
 */
fun lazyItem(itemProvider: LazyItemProvider, stateHolder: Any, index: Int, key: Any, composer: Composer, changed: Int) {
    composer.startRestartGroup(1439843069)
    val dirty = (if (composer.changed(itemProvider)) 4 else 2) or changed or (if (composer.changed(stateHolder)) 32 else 16) or
        (if (composer.changed(index)) 256 else 128) or (if (composer.changed(key)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        (stateHolder as SaveableStates).provide(
            key,
            UiComponents.rememberLambda(980966366, LazyItemContent(index, itemProvider, key), composer),
            composer,
            48
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = ComposableRestarts(itemProvider, stateHolder, index, key, changed)
}

/**
 * Runs effect as a disposable effect with view and environment as its two keys.
 */
fun viewDisposableEffect(view: View, environment: UiEnvironment, effect: Action, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1319522472)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(view)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(environment)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(effect)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The remembered lambda is rebuilt when the view instance changes or when effect's slot
        // reports a change (its bits equal 256).
        val invalid = composer.changedInstance(view) or ((dirty and 0x380) == 256)
        var disposable = composer.rememberedValue()
        if (invalid || disposable === ComposerCompanion.Empty) {
            disposable = ViewEffectLambdas(view, effect, 19)
            composer.updateRememberedValue(disposable)
        }
        ComposeRuntime.disposableEffectOfTwoKeys(view, environment, disposable as Callback, composer)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = ComposableRestarts(view, environment, effect, changed, 7)
}

/**
 * Binary search over intervals sorted by startIndex, returning the position of the interval that
 * contains index. Example: with starts [0, 5, 12], index 7 returns 1, index 12 returns 2 and index
 * 3 returns 0. An empty vector returns 0, and an index past the last start returns the last
 * position.
 */
fun intervalIndexOf(index: Int, intervals: ObjectVector): Int {
    var high = intervals.size - 1
    var low = 0
    while (low < high) {
        val middle = (high - low) / 2 + low
        val content = intervals.content
        val start = (content[middle] as IndexedInterval).startIndex
        if (start == index) {
            return middle
        }
        // An exact match returns early. A start beyond index discards the upper half.
        if (start >= index) {
            high = middle - 1
            continue
        }
        // Because middle is below high, low is still a valid position. If index lies before that
        // next start, middle is the containing interval.
        low = middle + 1
        if (index < (content[low] as IndexedInterval).startIndex) {
            return middle
        }
    }
    return low
}

/**
 * Returns the node's bounding box in its parent's coordinates, clipped. A node without a parent
 * gets a box at the origin the size of the node.
 */
fun boundsInParent(coordinates: LayoutCoordinates): Rect {
    val parent = coordinates.parentLayoutCoordinates
    if (parent != null) {
        return parent.localBoundingBoxOf(coordinates, true)
    }
    // size packs the width into the high 32 bits and the height into the low 32 bits. Example:
    // (1080 shl 32) or 1920 gives a box from 0, 0 to 1080, 1920.
    return Rect(
        0.0F,
        0.0F,
        (coordinates.size shr 32).toInt().toFloat(),
        (coordinates.size and 0xffffffffL).toInt().toFloat()
    )
}

/**
 * Maps the node's bounds into window coordinates. The bounds are first taken in the root frame,
 * then each edge is optionally clipped to the root's size, and finally all four corners are mapped
 * through localToWindow. The min and max of the mapped corners form the result, so a rotated or
 * mirrored transform still yields an axis-aligned box.
 */
fun boundsInWindow(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect {
    val root = findRootCoordinates(coordinates)
    val rootWidth = (root.size shr 32).toInt().toFloat()
    val rootHeight = (root.size and 0xffffffffL).toInt().toFloat()
    val bounds = root.localBoundingBoxOf(coordinates, clipBounds)
    var left = bounds.left
    // With clipping, each edge is clamped to the range from 0 to the root size. Example: a root
    // 1000 wide with left -20 and right 1300 becomes 0 to 1000.
    if (clipBounds) {
        if (left < 0.0F) {
            left = 0.0F
        }
        if (left > rootWidth) {
            left = rootWidth
        }
    }
    var top = bounds.top
    if (clipBounds) {
        if (top < 0.0F) {
            top = 0.0F
        }
        if (top > rootHeight) {
            top = rootHeight
        }
    }
    var right = bounds.right
    if (clipBounds) {
        if (right < 0.0F) {
            right = 0.0F
        }
        right = if (!(right > rootWidth)) right else rootWidth
    }
    var bottom = bounds.bottom
    if (clipBounds) {
        val clamped = if (!(bottom < 0.0F)) bottom else 0.0F
        bottom = if (!(clamped > rootHeight)) clamped else rootHeight
    }
    // A box with zero width or height returns Rect.Zero before any window mapping.
    if (left == right || top == bottom) {
        return Rect.Zero
    }
    // corners are packed as two float bit patterns in one long
    val topLeft = root.localToWindow((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
    val topRight = root.localToWindow((right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
    val bottomRight = root.localToWindow((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
    val leftBits = left.toRawBits().toLong()
    val bottomLeft = root.localToWindow((bottom.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32))
    // The x of each mapped corner is in the high 32 bits and the y in the low 32 bits, as float
    // bit patterns.
    val x1 = Float.fromBits((topLeft shr 32).toInt())
    val x2 = Float.fromBits((topRight shr 32).toInt())
    val x3 = Float.fromBits((bottomLeft shr 32).toInt())
    val x4 = Float.fromBits((bottomRight shr 32).toInt())
    val minX = Math.min(x1, Math.min(x2, Math.min(x3, x4)))
    val maxX = Math.max(x1, Math.max(x2, Math.max(x3, x4)))
    val y1 = Float.fromBits((topLeft and 0xffffffffL).toInt())
    val y2 = Float.fromBits((topRight and 0xffffffffL).toInt())
    val y3 = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
    val y4 = Float.fromBits((bottomRight and 0xffffffffL).toInt())
    val minY = Math.min(y1, Math.min(y2, Math.min(y3, y4)))
    val maxY = Math.max(y1, Math.max(y2, Math.max(y3, y4)))
    return Rect(minX, minY, maxX, maxY)
}

/**
 * Gives the centre of the part of item that overlaps container, as fractions of item's width and
 * height packed into one offset. An item lying wholly past the container's far edge gets 0, and
 * one lying wholly before its near edge gets 1. A zero width or height also gives 0 on that axis.
 */
fun overlapCenterFraction(container: PixelRect, item: PixelRect): Long {
    val itemLeft = item.left
    val itemBottom = item.bottom
    val itemRight = item.right
    val itemTop = item.top
    val containerRight = container.right
    val containerTop = container.top
    val containerBottom = container.bottom
    val containerLeft = container.left
    var fractionY = 1.0F
    val fractionX: Float
    if (itemLeft < containerRight) {
        if (itemRight <= containerLeft) {
            fractionX = 1.0F
        } else if (item.width() != 0) {
            val start = Math.max(containerLeft, itemLeft)
            // The midpoint of the overlap uses integer division before it is converted to a float.
            // Example: a container from 0 to 100 and an item from 50 to 250 give (100 + 50) / 2 =
            // 75, then 75 - 50 = 25, and 25 / 200 = 0.125.
            fractionX = ((Math.min(container.right, itemRight) + start) / 2 - itemLeft).toFloat() / item.width()
        } else {
            fractionX = 0.0F
        }
    } else {
        fractionX = 0.0F
    }
    // Vertically, an item ending at or above the container's top keeps the initial 1.0, and one
    // starting at or below its bottom gets 0.
    if (itemTop < containerBottom) {
        if (itemBottom > containerTop) {
            if (item.height() != 0) {
                val start = Math.max(containerTop, itemTop)
                fractionY = ((Math.min(containerBottom, itemBottom) + start) / 2 - itemTop).toFloat() / item.height()
            } else {
                fractionY = 0.0F
            }
        }
    } else {
        fractionY = 0.0F
    }
    return Offsets.packOffset(fractionX, fractionY)
}

/**
 * Rejects strings longer than 10000 characters. The message includes only the first 30 characters,
 * so an oversized input is never copied whole into the exception.
 */
fun checkNumberStringLength(number: String) {
    if (number.length > 10000) {
        throw NumberFormatException("Number string too large: " + number.substring(0, 30) + "...")
    }
}

/**
 * Every edge is inclusive, so a point exactly on the right or bottom edge counts as inside. A NaN
 * coordinate fails every comparison and returns false.
 */
fun rectContains(rect: Rect, x: Float, y: Float): Boolean {
    val left = rect.left
    if (x <= rect.right && left <= x) {
        val top = rect.top
        if (y <= rect.bottom && top <= y) {
            return true
        }
    }
    return false
}

/**
 * Creates a Handler that is asynchronous where possible. API 28 and above use the public factory.
 * Older versions call the hidden constructor that takes Looper, Callback and Boolean by
 * reflection, with the Boolean set to true and no callback.
 */
fun createAsyncHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Api28Impl.createAsync(looper)
    }
    try {
        return Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(looper, null, true)
    } catch (e: IllegalAccessException) {
        // If the constructor cannot be reached or created, a plain Handler on the same looper is
        // returned, which is not asynchronous.
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    } catch (e: InvocationTargetException) {
        // A failure inside the constructor is rethrown unwrapped when it is a RuntimeException or
        // an Error. Any other cause is wrapped in a RuntimeException.
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    }
}

/**
 * Only type 1 selects AlternateStrategy. Zero and every other value, negative ones included, give
 * DefaultStrategy.
 */
fun createStrategy(type: Int): TypedStrategy {
    if (type != 0) {
        if (type != 1) {
            return DefaultStrategy()
        }
        return AlternateStrategy()
    }
    return DefaultStrategy()
}

/**
 * Writes display settings into json, one suspend read per key. "mode" is always written as "fit"
 * whatever is stored.
 */
@Throws(JSONException::class)
suspend fun exportDisplaySettings(store: SettingsStore, json: JSONObject) {
    json.put("mode", "fit")
    json.put("vuMeter", DisplaySettings.vuMeter.get(store))
    json.put("grid", DisplaySettings.grid.get(store))
    json.put("margin", DisplaySettings.margin.get(store))
    val marginRatios = DisplaySettings.marginRatio.get(store)
    // A stored margin ratio list is joined with commas, so [16, 9] becomes "16,9". An empty stored
    // list writes the setting's default list instead, so the key is never written as an empty
    // string unless the default list is itself empty.
    val ratioText = if (!marginRatios.isEmpty()) {
        marginRatios.joinToString(",")
    } else {
        DisplaySettings.marginRatio.defaultValue.joinToString(",")
    }
    json.put("marginRatio", ratioText)
    // The stored percentage is converted to Float before it is put into the JSON.
    val marginPercent = DisplaySettings.marginPercent.get(store).toFloat()
    json.put("marginPercent", marginPercent)
    json.put("horizon", DisplaySettings.horizon.get(store))
    json.put("hideNavBar", DisplaySettings.hideNavBar.get(store))
}

// ---- The names the Java screens call these composables under (BroadcastUiHelpers.X), handing on to them.
// (BottomSheetContent is in BroadcastUiListItem.kt, BackgroundColorBox in BroadcastUiContentStyle.kt.) ----

/** createViewModelFactory (ComposableBlock2): rememberHiltViewModelFactory. */
fun createViewModelFactory(owner: ViewModelHolder, composer: Composer): ViewModelHolder =
    rememberHiltViewModelFactory(owner, composer)

/** TabRowContainer (be2): slotLayout. */
fun TabRowContainer(
    startSlot: BiCallback?, endSlot: BiCallback?, content: ComposableLambda, topSlot: BiCallback?, bottomSlot: BiCallback?,
    composer: Composer, changed: Int
) = slotLayout(startSlot, endSlot, content, topSlot, bottomSlot, composer, changed)
