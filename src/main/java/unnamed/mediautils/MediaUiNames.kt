// Served Compose steps (composition helpers, locals, modifiers, text fields, dialogs, bitmaps, text measuring) under
// the names MediaUtils.kt calls them; MediaUtils.kt imports each by name.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed.mediautils

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toAndroidColorSpace
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults as servedResolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import unnamed.Action

// ---- State ----

fun <T> State<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}

object StateFactory {
    @JvmStatic
    fun newMutableState(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** rememberUpdatedState(value): a state that always holds the latest value passed. */
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: Composer): State<Any?> =
        MediaComposables.rememberUpdatedState(value, composer, 0)
}

object DerivedStates {
    /** derivedStateOf(source). */
    @JvmStatic
    fun derived(source: Action): State<Any?> = derivedStateOf { source.invoke() }
}

object FlowState {
    /** flow.collectAsState(initial). */
    @JvmStatic
    fun collectAsState(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int): State<Any?> =
        MediaComposables.collectAsState(flow, initial, composer, changed)
}

object LazyListStates {
    /** rememberLazyListState(). */
    @JvmStatic
    fun remember(composer: Composer): LazyListState = MediaComposables.rememberLazyListState(composer)
}

object LambdaFactory {
    /** A remembered, tracked composable lambda of the key. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

/** A composition-bound coroutine scope, cancelled when the remembered holder leaves the composition. */
class ScopeHolder(@JvmField val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {
    }

    override fun onForgotten() {
        scope.cancel()
    }

    override fun onAbandoned() {
        scope.cancel()
    }
}

/** A suspend block an effect runs. */
typealias SuspendBlock = suspend CoroutineScope.() -> Unit

object ComposeHelpers {
    /** LaunchedEffect(key) { block }. */
    @JvmStatic
    fun launchedEffect(block: SuspendBlock, composer: Composer, key: Any?) =
        MediaComposables.launchedEffect(key, block as ((Any?, Any?) -> Any?), composer, 0)

    /** DisposableEffect(key) { effect }. */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) =
        MediaComposables.disposableEffect(key, effect, composer, 0)

    /** A coroutine scope bound to the composition (rememberCoroutineScope's scope). */
    @JvmStatic
    fun createCompositionScope(composer: Composer): CoroutineScope =
        createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    // The fixed contents of MediaUtils' dialogs. Their texts aren't known: the texts show a placeholder icon.

    /** The context dialog's text. */
    @JvmField
    val contextDialogContent: ComposableLambda = MediaDialogContents.INFO_ICON

    /** The confirm dialog's text. */
    @JvmField
    val confirmDialogContent: ComposableLambda = MediaDialogContents.INFO_ICON

    /** The choice dialog's title: "please wait". */
    @JvmField
    val choiceDialogTitle: ComposableLambda = MediaDialogContents.PLEASE_WAIT_TEXT

    /** The choice dialog's text. */
    @JvmField
    val choiceDialogText: ComposableLambda = MediaDialogContents.INFO_ICON

    /** The choice dialog's buttons: none, as they can't reach its action (the dialog is dismissed by it). */
    @JvmField
    val choiceDialogButtons: ComposableLambda = MediaDialogContents.EMPTY
}

/** The screens MediaUtils shows for a route. */
object ScreenBodies {
    /** The screen of a route with one action: an OK button that runs it. */
    @JvmStatic
    fun actionScreen(action: Action, composer: Composer, changed: Int) = MediaDialogContents.actionScreen(action, composer, changed)
}

/** The fixed content of the reorder screen's dialog. */
object DialogDefaults {
    /** The dialog's text: not known, a placeholder icon. */
    @JvmField
    val iconContent: ComposableLambda = MediaDialogContents.INFO_ICON
}

object ComposeSupport {
    @JvmStatic
    fun currentSnapshot(): Snapshot? = Snapshot.currentThreadSnapshot

    @JvmStatic
    fun makeCurrentNonObservable(snapshot: Snapshot?): Snapshot = Snapshot.makeCurrentNonObservable(snapshot)

    @JvmStatic
    fun restoreNonObservable(snapshot: Snapshot?, nonObservable: Snapshot, observer: ((Any) -> Unit)?) =
        Snapshot.restoreNonObservable(snapshot, nonObservable, observer)

    /** material3 Scaffold. */
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = MediaComposables.scaffold(
        modifier, topBar as ((Any?, Any?) -> Any?)?, bottomBar as ((Any?, Any?) -> Any?)?,
        snackbarHost as ((Any?, Any?) -> Any?)?, floatingActionButton as ((Any?, Any?) -> Any?)?,
        fabPosition, containerColor, contentColor, contentWindowInsets,
        // a composable lambda (the reorder screen's list) is no Function3 here: its three-argument invoke is called
        content as? ((Any?, Any?, Any?) -> Any?) ?: { padding: Any?, c: Any?, flags: Any? ->
            (content as androidx.compose.runtime.internal.ComposableLambda).invoke(padding, c as Composer, flags as Int)
        },
        composer, changed, defaults
    )
}

// ---- Locals ----

object AndroidLocals {
    @JvmField
    val view: ProvidableCompositionLocal<View> = LocalView
}

object UiLocals {
    @JvmField
    val density: ProvidableCompositionLocal<Density> = LocalDensity

    @JvmField
    val layoutDirection: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}

// ---- Units and padding ----

typealias DensityRef = Density

typealias Direction = LayoutDirection

/** dp to pixels. */
fun Density.toPx(dp: Float): Float = Dp(dp).toPx()

fun Density.density(): Float = density

fun Density.fontScale(): Float = fontScale

/** A fixed density and font scale. */
fun DensityValue(density: Float, fontScale: Float): Density = Density(density, fontScale)

/** Padding in dp: start, top, end, bottom. */
fun PaddingSpec(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

object PaddingMath {
    /** The start padding in dp for the direction. */
    @JvmStatic
    fun start(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateStartPadding(direction).value

    @JvmStatic
    fun end(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateEndPadding(direction).value
}

// ---- Modifiers and focus ----

object BaseModifier {
    @JvmField
    val empty: Modifier = Modifier
}

object SizeModifiers {
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

typealias FocusRequesterRef = FocusRequester

object FocusModifiers {
    @JvmStatic
    fun focusRequester(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}

/** Keeps the focused flag of a field in step with its focus. */
class FocusChangeLambda(
    @JvmField val requester: FocusRequester,
    @JvmField val focused: MutableState<Any?>,
    @JvmField val kind: Byte
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        focused.value = (state as FocusState).isFocused
        return Unit
    }
}

// ---- Text fields ----

/**
 * KeyboardOptions of a keyboard type or capitalization (first) and an IME action; defaults has a bit set for each
 * constructor argument left at its default (bit 0 capitalization, so first is then the keyboard type).
 */
fun KeyboardConfig(first: Int, imeAction: Int, defaults: Int): KeyboardOptions {
    val action = imeActions.getOrElse(imeAction + 1) { ImeAction.Default }
    if ((defaults and 1) != 0) {
        // Capitalization is left at its default, so first is the keyboard type.
        return KeyboardOptions(keyboardType = keyboardTypes.getOrElse(first) { KeyboardType.Unspecified }, imeAction = action)
    }
    return KeyboardOptions(capitalization = capitalizations.getOrElse(first + 1) { KeyboardCapitalization.Unspecified }, imeAction = action)
}

/** KeyboardType by its value: 0 Unspecified, 1 Text, 2 Ascii, 3 Number, 4 Phone, 5 Uri, 6 Email, 7 Password, 8 NumberPassword, 9 Decimal. */
private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
    KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal
)

/** KeyboardCapitalization by its value + 1: -1 Unspecified, 0 None, 1 Characters, 2 Words, 3 Sentences. */
private val capitalizations = listOf(
    KeyboardCapitalization.Unspecified, KeyboardCapitalization.None, KeyboardCapitalization.Characters,
    KeyboardCapitalization.Words, KeyboardCapitalization.Sentences
)

/** ImeAction by its value + 1: -1 Unspecified, 0 None, 1 Default, 2 Go, 3 Search, 4 Send, 5 Previous, 6 Next, 7 Done. */
private val imeActions = listOf(
    ImeAction.Unspecified, ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
    ImeAction.Previous, ImeAction.Next, ImeAction.Done
)

object TextFields {
    /**
     * material3 OutlinedTextField(value, onValueChange, modifier, label, keyboardOptions, singleLine); the other
     * arguments the callers pass are the defaults.
     */
    @JvmStatic
    fun outlinedTextField(
        value: String?, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: KeyboardOptions, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = MediaComposables.outlinedTextField(
        value ?: "", onValueChange, modifier, label as ((Any?, Any?) -> Any?)?, keyboardOptions, singleLine, composer
    )
}

// ---- Bitmaps ----

typealias AndroidImage = ImageBitmap

fun AndroidImage(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()

object ColorSpaces {
    @JvmField
    val defaultSpace: ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb
}

object BitmapHelpers {
    /** An ImageBitmapConfig value as a Bitmap.Config (0 ARGB_8888, 1 ALPHA_8, 2 RGB_565, 3 RGBA_F16, 4 HARDWARE). */
    @JvmStatic
    fun toBitmapConfig(config: Int): Bitmap.Config = when {
        config == 0 -> Bitmap.Config.ARGB_8888
        config == 1 -> Bitmap.Config.ALPHA_8
        config == 2 -> Bitmap.Config.RGB_565
        Build.VERSION.SDK_INT >= 26 && config == 3 -> Bitmap.Config.RGBA_F16
        Build.VERSION.SDK_INT >= 26 && config == 4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }

    /** A bitmap with alpha in the color space (API 26 and later). */
    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Int, colorSpace: ColorSpace): Bitmap {
        if (Build.VERSION.SDK_INT < 26) {
            return Bitmap.createBitmap(width, height, toBitmapConfig(config)).also { it.setHasAlpha(true) }
        }
        return Bitmap.createBitmap(null, width, height, toBitmapConfig(config), true, colorSpace.toAndroidColorSpace())
    }
}

// ---- Text measuring ----

typealias TextStyleRef = TextStyle

typealias FontResolverRef = FontFamily.Resolver

object StyleUtils {
    /** The style with every unset attribute at its default for the direction. */
    @JvmStatic
    fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle = servedResolveDefaults(style, direction)
}

/** The inputs a text measurement was made for; the last one made is kept for reuse. */
class MeasureCache(
    @JvmField val direction: LayoutDirection,
    @JvmField val style: TextStyle,
    @JvmField val density: Density,
    @JvmField val fontResolver: FontFamily.Resolver
) {
    companion object {
        var last: MeasureCache? = null
    }
}
