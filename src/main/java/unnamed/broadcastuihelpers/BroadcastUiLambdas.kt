// The small lambdas, state factories and restart blocks of BroadcastUiHelpers.kt's composables.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed.broadcastuihelpers

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import unnamed.Action
import unnamed.dropdownMenuContent
import unnamed.dropdownMenuItemContent
import unnamed.lazyItem
import unnamed.listItem
import unnamed.providedTextStyle
import unnamed.GroupContent

/**
 * The initial values of listScreen's saveable states: kinds 10, 11 and 12 a hidden dialog flag (false), kind 13 the id
 * of a pending single-item delete (0, none).
 */
class StateFactories(@JvmField val kind: Int) : Action {
    override fun invoke(): Any = when (kind) {
        13 -> mutableLongStateOf(0L)
        else -> mutableStateOf(false)
    }
}

/** Hides a dialog: sets its visibility flag to false. */
class StateToggleLambdas(@JvmField val state: MutableState, @JvmField val kind: Int) : Action {
    override fun invoke(): Any {
        state.value = false
        return Unit
    }
}

/** Drops the pending single-item delete (the id goes back to 0). */
class LongStateLambdas(@JvmField val state: MutableLongState, @JvmField val kind: Int) : Action {
    override fun invoke(): Any {
        state.longValue = 0L
        return Unit
    }
}

/** A default callback that does nothing (an optional callback the caller left out). */
class ValueLambdas(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}

/** A default action that does nothing (an optional action the caller left out). */
class ActionLambdas(@JvmField val kind: Int) : Action {
    override fun invoke(): Any = Unit
}

/**
 * The drop-down menu's layer: scaled from 80% and faded in while it opens. In inspection mode (previews) the animated
 * values are not read and the end state of the target is shown.
 */
class MenuLayerBlock(
    @JvmField val inspectionMode: Boolean,
    @JvmField val expandedState: TransitionState,
    @JvmField val transformOrigin: MutableState,
    @JvmField val scale: State<Float>,
    @JvmField val alpha: State<Float>,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val layer = scope as GraphicsLayerScope
        val expanded = expandedState.targetState
        val scaleValue = if (!inspectionMode) scale.value else if (expanded) 1.0f else 0.8f
        layer.scaleX = scaleValue
        layer.scaleY = scaleValue
        layer.alpha = if (!inspectionMode) alpha.value else if (expanded) 1.0f else 0.0f
        layer.transformOrigin = transformOrigin.value as TransformOrigin
        return Unit
    }
}

/** A lazy layout item's content: the provider's item at index under key. */
class LazyItemContent(
    @JvmField val index: Int,
    @JvmField val itemProvider: LazyLayoutItemProvider,
    @JvmField val key: Any,
) : GroupContent() {
    override fun content(c: Composer) {
        BroadcastComposables.item(itemProvider, index, key, c, 0)
    }
}

// ---- Restart blocks: each replays its composable with the arguments it was called with ----

class ListItemRestart(
    @JvmField val headlineContent: ComposableLambda,
    @JvmField val modifier: Modifier?,
    @JvmField val supportingContent: Function2<Any?, Any?, Any?>?,
    @JvmField val leadingContent: Function2<Any?, Any?, Any?>?,
    @JvmField val trailingContent: Function2<Any?, Any?, Any?>?,
    @JvmField val colors: ListItemColors?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = listItem(
        headlineContent, modifier, supportingContent, leadingContent, trailingContent, colors, composer,
        updateChangedFlags(changed or 1), defaults
    )
}

class MenuItemRestart(
    @JvmField val text: ComposableLambda,
    @JvmField val onClick: Action,
    @JvmField val modifier: Modifier,
    @JvmField val leadingIcon: Function2<Any?, Any?, Any?>?,
    @JvmField val enabled: Boolean,
    @JvmField val colors: MenuItemColors,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = dropdownMenuItemContent(
        text, onClick, modifier, leadingIcon, enabled, colors, contentPadding, composer, updateChangedFlags(changed or 1)
    )
}

class MenuContentRestart(
    @JvmField val modifier: Modifier,
    @JvmField val expandedState: TransitionState,
    @JvmField val transformOrigin: MutableState,
    @JvmField val scrollState: ScrollState,
    @JvmField val shape: androidx.compose.ui.graphics.Shape,
    @JvmField val containerColor: Long,
    @JvmField val shadowElevation: Float,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = dropdownMenuContent(
        modifier, expandedState, transformOrigin, scrollState, shape, containerColor, shadowElevation, content, composer,
        updateChangedFlags(changed or 1)
    )
}

class StyledContentRestart(
    @JvmField val color: Long,
    @JvmField val token: Any,
    @JvmField val content: Function2<Any?, Any?, Any?>,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        providedTextStyle(color, token as TypographyToken, content, composer, updateChangedFlags(changed or 1))
}

/**
 * Replays lazyItem (the five-argument form), or viewDisposableEffect when it was built with a view first (view,
 * environment, effect, changed and its kind 7).
 */
class ComposableRestarts(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        if (first is android.view.View) {
            unnamed.viewDisposableEffect(first, second as UiEnvironment, third as Action, composer, updateChangedFlags((fourth as Int) or 1))
        } else {
            lazyItem(first as LazyItemProvider, second as Any, third as Int, fourth as Any, composer, updateChangedFlags(changed or 1))
        }
}
