// Served library types and steps under the names BroadcastUiHelpers.kt calls them. BroadcastUiHelpers.kt imports each
// by name, so the same short names elsewhere in package unnamed are not affected.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed.broadcastuihelpers

import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.ripple
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode as servedRequireLayoutNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.semantics.semantics
import unnamed.Action
import unnamed.Callback

// ---- Compose runtime: the Composer's steps under the names the code uses ----

/** Ends the group that startReplaceGroup (isNode false) or startReusableNode (isNode true) opened. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** shouldExecute with its arguments in the order the code passes them: the skip bit, then whether anything changed. */
fun Composer.shouldExecute(skipBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, skipBit)

/** The block that recomposes a restartable group: ScopeUpdateScope.updateScope. It can only be set. */
var ScopeUpdateScope.block: Any?
    get() = null
    set(value) = updateScope(value as (Composer, Int) -> Unit)

object ModifierCompanion {
    @JvmField
    val INSTANCE: Modifier = Modifier
}

// ---- Units packed in a Long, as the code reads them ----

infix fun IntSize.shr(bits: Int): Long = packedValue shr bits

infix fun IntSize.and(mask: Long): Long = packedValue and mask

/** localToWindow of a position packed as two float bit patterns; the result is packed the same way. */
fun LayoutCoordinates.localToWindow(packed: Long): Long {
    val position = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
    val mapped = localToWindow(position)
    return (mapped.x.toRawBits().toLong() shl 32) or (mapped.y.toRawBits().toLong() and 0xffffffffL)
}

fun Density.roundToPx(value: Dp): Int = value.roundToPx()

typealias MeasureDensity = Density

typealias PixelRect = android.graphics.Rect

object Offsets {
    /** An offset packed as two float bit patterns: x in the high 32 bits, y in the low. */
    @JvmStatic
    fun packOffset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

object ConstraintsInfo {
    @JvmStatic
    fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}

// ---- Lazy layout intervals ----

typealias ObjectVector = androidx.compose.runtime.collection.MutableVector<Any?>

typealias IndexedInterval = androidx.compose.foundation.lazy.layout.IntervalList.Interval<*>

// ---- Layout nodes ----

/** The View an interop node hosts (AndroidView), or null for a plain layout node. */
internal val LayoutNode.interopViewHolder: AndroidViewHolder?
    get() = interopViewFactoryHolder

internal object ComposeSupport {
    @JvmStatic
    fun requireLayoutNode(node: DelegatableNode): LayoutNode = node.servedRequireLayoutNode()
}

internal object NodeFactories {
    @JvmField
    val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
}

object Outlined {
    /** Stores the node's composite key hash and hands it to the node's setter (the runtime's Updater.set of it). */
    @JvmStatic
    fun applyCompositeKeyHash(value: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(value)
        composer.apply(hash, setter as (Any?, Int) -> Unit)
    }
}

object ComposeUiSupport {
    @JvmField
    val floatConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

// ---- Composition locals ----

object AndroidLocals {
    @JvmField
    val context = LocalContext

    @JvmField
    val view = LocalView
}

object InspectionLocals {
    @JvmField
    val inspectionMode = LocalInspectionMode
}

internal object TypographyLocals {
    @JvmField
    val typography: ProvidableCompositionLocal<Typography> = androidx.compose.material3.LocalTypography

    /** The TextStyle a typography token names in the current theme. */
    @JvmStatic
    fun fromToken(token: TypographyKeyTokens, composer: Composer) = BroadcastComposables.typographyOf(token, composer)
}

internal typealias TypographyToken = TypographyKeyTokens

object ColorSchemeLocals {
    @JvmField
    val colorScheme: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme
}

// ---- Resources ----

/** The served stringResource(id) and stringResource(id, args), through unnamed.v53. */
object Resources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = unnamed.v53.R(id, composer)

    @JvmStatic
    fun formattedStringResource(id: Int, args: Array<Any>, composer: Composer): String = unnamed.v53.S(id, args, composer)
}

object GroupedStrings {
    /** stringResource(id) inside a replace group of its own key. */
    @JvmStatic
    fun stringInGroup(groupComposer: Composer, key: Int, id: Int, composer: Composer, isNode: Boolean): String {
        groupComposer.startReplaceGroup(key)
        val text = Resources.stringResource(id, composer)
        groupComposer.end(isNode)
        return text
    }
}

// ---- Motion (material3's MotionScheme, which the served material3 does not have yet) ----

/** The six motion tokens in the order the schemes list them. */
enum class MotionToken { DefaultSpatial, FastSpatial, SlowSpatial, DefaultEffects, FastEffects, SlowEffects }

typealias AnimationSpec = androidx.compose.animation.core.FiniteAnimationSpec<Float>

/** material3's standard motion scheme: springs for spatial (position, size) and effects (alpha, color) motion. */
open class MotionScheme {
    companion object {
        @JvmField
        val defaultSpatialSpec: AnimationSpec = spring(dampingRatio = 0.9f, stiffness = 700f)

        @JvmField
        val fastSpatialSpec: AnimationSpec = spring(dampingRatio = 0.9f, stiffness = 1400f)

        @JvmField
        val slowSpatialSpec: AnimationSpec = spring(dampingRatio = 0.9f, stiffness = 300f)

        @JvmField
        val defaultEffectsSpec: AnimationSpec = spring(dampingRatio = 1.0f, stiffness = 1600f)

        @JvmField
        val fastEffectsSpec: AnimationSpec = spring(dampingRatio = 1.0f, stiffness = 3800f)

        @JvmField
        val slowEffectsSpec: AnimationSpec = spring(dampingRatio = 1.0f, stiffness = 800f)

        @JvmField
        val standard: MotionScheme = MotionScheme()
    }
}

object MotionLocals {
    @JvmField
    val motionScheme: ProvidableCompositionLocal<MotionScheme> = staticCompositionLocalOf { MotionScheme.standard }
}

// ---- Throws ----

object Branches {
    /** A when over an enum's ordinal met none of its branches. */
    @JvmStatic
    fun noMatch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun failUri(uri: Uri, message: String): Nothing = throw IllegalStateException(message + uri)

    @JvmStatic
    fun failUriArgument(uri: Uri, message: String): Nothing = throw IllegalArgumentException(message + uri)
}

object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** Fails with message followed by the value. */
    @JvmStatic
    fun failWith(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)

    @JvmStatic
    fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

// ---- Platform steps by API level ----

object Api26Impl {
    @JvmStatic
    fun createWithAdaptiveBitmap(bitmap: android.graphics.Bitmap): Icon = Icon.createWithAdaptiveBitmap(bitmap)
}

object Api28Impl {
    @JvmStatic
    fun getResPackage(icon: Any?): String? = (icon as Icon).resPackage

    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}

object Api30Impl {
    @JvmStatic
    fun createWithAdaptiveBitmapContentUri(uri: Uri): Icon = Icon.createWithAdaptiveBitmapContentUri(uri)
}

// ---- Composables and modifiers ----

object ComposeRuntime {
    @JvmStatic
    fun createCompositionScope(composer: Composer): Any = BroadcastComposables.createCompositionScope(composer)

    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: Callback): Modifier =
        modifier.graphicsLayer { block(this as GraphicsLayerScope) }

    /** Modifier.clickable(interactionSource, indication, enabled, role = null, onClick); the mask is the caller's. */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: Any?,
        indication: Any?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: Action,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource as MutableInteractionSource?, indication as Indication?, enabled, onClickLabel, null
    ) { onClick.invoke() }

    @JvmField
    val startArrangement: Arrangement.Horizontal = Arrangement.Start

    @JvmStatic
    fun sideEffect(effect: Action, composer: Composer) = BroadcastComposables.sideEffect(effect, composer)

    @JvmStatic
    fun disposableEffect(key: Any?, effect: Callback, composer: Composer) =
        BroadcastComposables.disposableEffect(key, effect, composer)

    @JvmStatic
    fun disposableEffectOfTwoKeys(key1: Any?, key2: Any?, effect: Callback, composer: Composer) =
        BroadcastComposables.disposableEffect(key1, key2, effect, composer)
}

object PointerInput {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: PointerInputEventHandler): Modifier = modifier.pointerInput(key, block)
}

object Ripples {
    /** material3 ripple(bounded, radius); the mask (6: radius and color left out) picks the defaults. */
    @JvmStatic
    fun ripple(bounded: Boolean, radius: Float, defaults: Int): Indication =
        if ((defaults and 2) != 0) ripple(bounded) else ripple(bounded, radius.dp)
}

object Paddings {
    @JvmStatic
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}

object Sizes {
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier = modifier.widthIn(
        if ((defaults and 1) != 0) Dp.Unspecified else min.dp, if ((defaults and 2) != 0) Dp.Unspecified else max.dp
    )
}

object RowLayouts {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        BroadcastComposables.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object Alignments {
    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}

object UiComponents {
    /** A composable lambda of the given key, remembered in the composition (composableLambda). */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)

    /**
     * The layer editor's confirm dialog (layerConfirmDialog): the editors' discard-changes question, whose confirm
     * runs onConfirm and cancel onDismiss (inferred: its only arguments are the two actions, as discardChangesDialog's).
     */
    @JvmStatic
    fun confirmDialog(onConfirm: Action, onDismiss: Action, composer: Composer, changed: Int) =
        unnamed.EditorDialogs.discardChangesDialog(onConfirm, onDismiss, composer, changed)
}

object Texts {
    /** material3 Text(text, ..., style) in the shrunk form wx4 calls. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: androidx.compose.ui.text.TextStyle?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = unnamed.wx4.b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, defaults
    )

    @JvmStatic
    fun provideTextStyle(style: androidx.compose.ui.text.TextStyle, content: Any, composer: Composer, changed: Int) =
        BroadcastComposables.provideTextStyle(style, content as Function2<*, *, *>, composer, changed)
}

object ContentStyles {
    @JvmStatic
    fun provideContentColorTextStyle(color: Long, style: androidx.compose.ui.text.TextStyle, content: Any, composer: Composer, changed: Int) =
        BroadcastComposables.provideContentColorTextStyle(color, style, content as Function2<*, *, *>, composer, changed)
}

object Surfaces {
    /** material3 Surface(modifier, shape, color, contentColor, shadowElevation, content). */
    @JvmStatic
    fun surface(
        modifier: Modifier, shape: Shape, color: Any, contentColor: Any, elevation: Float, content: Any, composer: Composer,
        changed: Int, defaults: Int,
    ) = BroadcastComposables.surface(
        modifier, shape, colorValue(color), colorValue(contentColor), elevation, content as Function2<*, *, *>, composer, defaults
    )

    private fun colorValue(color: Any): Long = if (color is Color) color.value.toLong() else color as Long
}

// ---- material3 list items ----

internal object Tokens {
    @JvmField
    val listItemShape: ShapeKeyTokens = ListTokens.ListItemContainerShape

    val oneLineHeight: Dp = ListTokens.ListItemOneLineContainerHeight

    val twoLineHeight: Dp = ListTokens.ListItemTwoLineContainerHeight

    val threeLineHeight: Dp = ListTokens.ListItemThreeLineContainerHeight
}

internal object Shapes {
    @JvmStatic
    fun fromToken(token: ShapeKeyTokens, composer: Composer): Shape = BroadcastComposables.shapeOf(token, composer)
}

/** The color a list item's content takes: its headline color while enabled. */
val ListItemColors.contentColor: Color
    get() = headlineColor(true)

object ComposeDefaults {
    /**
     * The scheme's default list item colors (ListItemDefaults.colors()): the container on surface, the headline on
     * onSurface, icons, overline and supporting text on onSurfaceVariant, and disabled parts on onSurface at 38%.
     */
    @JvmStatic
    fun listItemColors(scheme: ColorScheme): ListItemColors {
        val disabled = scheme.onSurface.copy(alpha = 0.38f)
        return ListItemColors(
            scheme.surface, scheme.onSurface, scheme.onSurfaceVariant, scheme.onSurfaceVariant, scheme.onSurfaceVariant,
            scheme.onSurfaceVariant, disabled, disabled, disabled
        )
    }
}

// ---- Lazy items ----

typealias SaveableStates = SaveableStateHolder

fun SaveableStateHolder.provide(key: Any, content: Any, composer: Composer, changed: Int) =
    BroadcastComposables.saveableStateProvider(this, key, content as Function2<*, *, *>, composer, changed)

typealias LazyItemProvider = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

// ---- Transitions ----

typealias TransitionState = MutableTransitionState<Boolean>

/** A transition seen as the code reads it: its state (for currentState) and its target as a State. */
class MenuTransition(@JvmField val transition: Transition<Any?>) {
    val transitionState: Transition<Any?> by this::transition

    val targetState: State<Any?> = object : State<Any?> {
        override val value: Any?
            get() = transition.targetState
    }

    fun isSeeking(): Boolean = transition.isSeeking
}

object Transitions {
    @JvmStatic
    fun rememberTransition(state: TransitionState, label: String, composer: Composer, changed: Int): MenuTransition =
        MenuTransition(BroadcastComposables.rememberTransition(state, label, composer, changed) as Transition<Any?>)

    @JvmStatic
    fun createAnimation(
        transition: MenuTransition, initial: Float, target: Float, spec: AnimationSpec,
        converter: TwoWayConverter<Float, AnimationVector1D>, composer: Composer, changed: Int,
    ): State<Float> = BroadcastComposables.createAnimation(transition.transition, initial, target, spec, converter, composer, changed) as State<Float>
}

// ---- State ----

typealias MutableState = androidx.compose.runtime.MutableState<Any?>

/** A composable lambda instance of the given key (composableLambdaInstance), not remembered. */
fun ComposableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

object SnapshotStates {
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState = androidx.compose.runtime.mutableStateOf(value)
}

object Saveables {
    /** rememberSaveable(*inputs) { init() }: the value init builds, kept across recreation. */
    @JvmStatic
    fun rememberSaveable(inputs: Array<*>, init: Action, composer: Composer): Any =
        BroadcastComposables.rememberSaveable(inputs as Array<Any?>, init, composer)
}

object Semantics {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, block: Callback): Modifier =
        modifier.semantics(mergeDescendants) { block(this) }
}

// ---- The layer editor's layer (SceneSourceState) under the names layerPositionEditor reads ----

/** The index of the layer's display position in the position list (the last is the custom position). */
val unnamed.SceneSourceState.position: Int by unnamed.SceneSourceState::displayPosIdx

/** The custom position's x, 0..1 with 0.5 the centre. */
val unnamed.SceneSourceState.x: Float by unnamed.SceneSourceState::displayPosX

/** The custom position's y, 0..1 with 0.5 the centre. */
val unnamed.SceneSourceState.y: Float by unnamed.SceneSourceState::displayPosY

// ---- The audio source settings under the names importAudioSourceSettings uses ----

val unnamed.AudioSettings.useBluetooth: unnamed.BooleanPref by unnamed.AudioSettings::useBluetoothPref

val unnamed.AudioSettings.audioSource: unnamed.StringPref by unnamed.AudioSettings::audioSourcePref

val unnamed.AudioSettings.micDirection: unnamed.StringPref by unnamed.AudioSettings::microphoneDirectionPref

/** The input gain in dB. */
val unnamed.AudioSettings.micGain: unnamed.FloatPref by unnamed.AudioSettings::inputGainDbPref

/** An imported gain, held to the range the gain setting offers. */
fun unnamed.AudioSettings.normalizeGain(db: Float): Float = clampInputGain(db)

val unnamed.AudioSettings.echoCancellation: unnamed.BooleanPref by unnamed.AudioSettings::aecEnabledPref

val unnamed.AudioSettings.gainControl: unnamed.BooleanPref by unnamed.AudioSettings::agcEnabledPref

val unnamed.AudioSettings.noiseSuppression: unnamed.BooleanPref by unnamed.AudioSettings::nsEnabledPref
