// More served library types and steps under the names BroadcastUiHelpers.kt calls them (channel flows, the view-model
// factory over the activity, material's shape elevation, IconCompat's legacy icon); BroadcastUiHelpers.kt imports each
// by name.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed.broadcastuihelpers

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.shape.MaterialShapeDrawable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

// ---- Channel flows (kotlinx.coroutines' ChannelFlowBuilder, reached through channelFlow) ----

/** A flow that a producer block fills through a channel. */
typealias BufferedChannelFlow = Flow<Any?>

/**
 * ChannelFlowBuilder(block, context, capacity, onBufferOverflow): channelFlow(block) with the buffer and context it was
 * built with (-2 is the buffered default capacity, so buffer and flowOn fuse into the builder itself).
 */
fun BufferedChannelFlow(
    block: suspend ProducerScope<Any?>.() -> Unit, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow,
): BufferedChannelFlow = channelFlow(block).buffer(capacity, onBufferOverflow).flowOn(context)

/**
 * The producer block of toChannelFlow (kind 21; the decompiled lambda's captured flow and its null continuation):
 * every value of the source flow is sent on to the channel.
 */
fun SuspendLambdas(source: Any?, continuation: Any?, kind: Int): suspend ProducerScope<Any?>.() -> Unit = {
    (source as Flow<Any?>).collect { value -> send(value) }
}

// ---- The view-model factory over an activity (Hilt's HiltViewModelFactory; the app has no DI container) ----

/**
 * What rememberHiltViewModelFactory reads off an activity (Hilt's ActivityCreatorEntryPoint): the view-model keys of
 * the app's component and the two components the view-model builder is made from.
 */
interface ActivityEntryPoint

/**
 * The activity's entry point: there is no generated component, so no model is keyed to it (viewModelKeys is empty) and
 * every model comes from the creation callback in its extras or the default factory (as ViewModelLookup.rememberFactory).
 */
class ActivityComponent(@JvmField val activity: ComponentActivity) : ActivityEntryPoint {
    /** The application, which a screen's creation callback is given. */
    @JvmField
    val singletonComponent: Context = activity.applicationContext

    @JvmField
    val retainedComponent: ComponentActivity = activity

    fun viewModelKeys(): Set<String> = emptySet()
}

/** Builds the models of the component's keys: with the creation callback of their extras, given the application. */
class ViewModelComponentBuilder(@JvmField val singletonComponent: Context, @JvmField val retainedComponent: ComponentActivity)

/**
 * HiltViewModelFactory(keys, delegate, builder): a model whose extras carry a creation callback is what the callback gives
 * for the application (a screen's assisted factory); any other one
 * comes from delegate. (keys are the models the component would build; the entry point has none.)
 */
fun ViewModelFactory(keys: Set<String>, delegate: ViewModelProvider.Factory, builder: ViewModelComponentBuilder): ViewModelProvider.Factory =
    unnamed.ViewModelFactory { modelClass, extras ->
        val callback = (extras as CreationExtras)[unnamed.ViewModelLookup.CREATION_CALLBACK_KEY]
        if (callback != null) {
            callback.invoke(builder.singletonComponent)
        } else {
            delegate.create(modelClass as Class<androidx.lifecycle.ViewModel>, extras)
        }
    }

/**
 * Strategies chosen by a type code (createStrategy: 1 the alternate one, any other the default); its companion finds an
 * activity's entry point (Hilt's EntryPoints.get).
 */
abstract class TypedStrategy(@JvmField val type: Int) {
    companion object {
        /** The activity's entry point of the given kind. */
        @JvmStatic
        fun getEntryPoint(context: Context, kind: Class<*>): ActivityEntryPoint = ActivityComponent(context as ComponentActivity)
    }
}

/** The strategy of type 0 (and of every code but 1). */
class DefaultStrategy : TypedStrategy(0)

/** The strategy of type 1. */
class AlternateStrategy : TypedStrategy(1)

// ---- material's MaterialShapeDrawable elevation, through its public steps ----

/** The elevation part of a MaterialShapeDrawable's state, read and written through the drawable. */
class ShapeElevationState(@JvmField val drawable: MaterialShapeDrawable) {
    /** The drawable's elevation overlay, present once it was initialized with a context. */
    val elevationOverlayProvider: ShapeElevationState?
        get() = if (drawable.isElevationOverlayInitialized) this else null

    /** Whether the theme enables the elevation overlay. */
    val themeElevationOverlayEnabled: Boolean
        get() = drawable.isElevationOverlayEnabled

    /** The summed elevation of the view's parents; setting it updates the drawable's Z at once (when it changed). */
    var parentAbsoluteElevation: Float
        get() = drawable.parentAbsoluteElevation
        set(value) {
            drawable.parentAbsoluteElevation = value
        }
}

val MaterialShapeDrawable.drawableState: ShapeElevationState
    get() = ShapeElevationState(this)

/** Nothing left to do: setting parentAbsoluteElevation already updated the drawable's Z. */
fun MaterialShapeDrawable.updateZ() {
}

// ---- IconCompat ----

object IconCompatSupport {
    /**
     * IconCompat.createLegacyIconFromAdaptiveIcon(bitmap, false): the adaptive bitmap cut to the legacy icon shape,
     * for platforms before adaptive icons (the method is not public, so it is reached by reflection).
     */
    @JvmStatic
    fun legacyIcon(bitmap: Bitmap): Bitmap {
        val method = IconCompat::class.java.getDeclaredMethod(
            "createLegacyIconFromAdaptiveIcon", Bitmap::class.java, Boolean::class.javaPrimitiveType
        )
        method.isAccessible = true
        return method.invoke(null, bitmap, false) as Bitmap
    }

    /** IconCompat's DEFAULT_TINT_MODE (package-private there): SRC_IN. */
    @JvmField
    val DEFAULT_TINT_MODE: android.graphics.PorterDuff.Mode = android.graphics.PorterDuff.Mode.SRC_IN
}

/** IconCompat's package-private fields, read by reflection (toIcon reads them; Kotlin can't reach them directly). */
private val obj1Field by lazy { IconCompat::class.java.getDeclaredField("mObj1").apply { isAccessible = true } }
private val tintModeField by lazy { IconCompat::class.java.getDeclaredField("mTintMode").apply { isAccessible = true } }

val IconCompat.mObj1   // the field's platform type, as a direct read gives
    get() = obj1Field.get(this)

val IconCompat.mTintMode: android.graphics.PorterDuff.Mode?
    get() = tintModeField.get(this) as android.graphics.PorterDuff.Mode?
