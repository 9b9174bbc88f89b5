// material3's Scaffold pieces under the names LifecycleUtils.BottomSheetDialog (Scaffold) and SectionContent
// (ScaffoldLayout) call them: the default slots, the window insets, the Surface, the slot and content lambdas and the
// SubcomposeLayout measure policy that places the bars, the snackbar host, the floating action button and the body.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed.lifecycleutils

import androidx.compose.foundation.layout.MutableWindowInsets
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

/** The content window insets of the Scaffold. */
typealias ShapeWrapper = WindowInsets

/** MutableWindowInsets: the insets the body may still use (the content insets less those already consumed). */
typealias yq2 = MutableWindowInsets

/** WindowInsets.Companion */
object sl5 {
    @JvmField
    val w: WindowInsets.Companion = WindowInsets.Companion
}

/** The empty Modifier (the Modifier companion). */
object fn2 {
    @JvmField
    val a: Modifier = Modifier
}

/** Modifier.then */
fun Modifier.d(other: Modifier): Modifier = then(other)

/** ColorScheme.background as its packed colour bits. */
val androidx.compose.material3.ColorScheme.n: Long
    get() = background.value.toLong()

/** A material3 ColorScheme (the value of ra0.a). */
typealias pa0 = androidx.compose.material3.ColorScheme

/** insets.union(other) */
fun k85(insets: WindowInsets, other: WindowInsets): WindowInsets = insets.union(other)

/** Modifier.onConsumedWindowInsetsChanged(block) */
fun fj0(block: Function1<Any?, Any?>): Modifier = Modifier.onConsumedWindowInsetsChanged { block(it) }

/** The window insets of the system the Scaffold reads: g the system bars, b the display cutout. */
class SystemInsets(@JvmField val g: WindowInsets, @JvmField val b: WindowInsets)

/** The composable getters of the system window insets (WindowInsets.systemBars and displayCutout). */
object ResultUtils {
    private val owner: Class<*> by lazy { Class.forName("androidx.compose.foundation.layout.WindowInsets_androidKt") }

    private fun getter(name: String): java.lang.reflect.Method =
        owner.getMethod(name, WindowInsets.Companion::class.java, Composer::class.java, Integer.TYPE)

    @JvmStatic
    fun c(composer: Composer): SystemInsets = SystemInsets(
        getter("getSystemBars").invoke(null, WindowInsets.Companion, composer, 0) as WindowInsets,
        getter("getDisplayCutout").invoke(null, WindowInsets.Companion, composer, 0) as WindowInsets
    )
}

/** The default slots of the Scaffold (top bar, bottom bar, snackbar host, floating action button): nothing is shown. */
object cd0 {
    @JvmField
    val a: Function2<Any?, Any?, Any?> = EmptySlot

    @JvmField
    val b: Function2<Any?, Any?, Any?> = EmptySlot

    @JvmField
    val c: Function2<Any?, Any?, Any?> = EmptySlot

    @JvmField
    val d: Function2<Any?, Any?, Any?> = EmptySlot
}

private object EmptySlot : unnamed.GroupContent() {
    override fun content(composer: Composer) {}
}

/**
 * material3 Surface(modifier, shape, color, contentColor, tonalElevation, content) with no shadow and no border;
 * defaults holds the default bits of the full Surface (5 shadowElevation and 6 border are always set by the callers).
 */
object hq4 {
    private val surface: java.lang.reflect.Method by lazy {
        Class.forName("androidx.compose.material3.SurfaceKt").getMethod(
            "Surface-T9BRK9s",
            Modifier::class.java,
            androidx.compose.ui.graphics.Shape::class.java,
            java.lang.Long.TYPE,
            java.lang.Long.TYPE,
            java.lang.Float.TYPE,
            java.lang.Float.TYPE,
            androidx.compose.foundation.BorderStroke::class.java,
            Function2::class.java,
            Composer::class.java,
            Integer.TYPE,
            Integer.TYPE
        )
    }

    @JvmStatic
    fun a(
        modifier: Modifier?,
        shape: androidx.compose.ui.graphics.Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        content: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        try {
            surface.invoke(
                null, modifier, shape, color, contentColor, tonalElevation, 0.0f, null, content, composer, changed,
                defaults or 0x60
            )
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}

/** SubcomposeLayout(modifier, measurePolicy); f: LaunchedEffect(key, block). */
object ProbeCallback {
    @JvmStatic
    fun f(block: Function2<Any?, Any?, Any?>, composer: Composer, key: Any?) =
        unnamed.mediautils.MediaComposables.launchedEffect(key, block, composer, 0)

    private val subcomposeLayout: java.lang.reflect.Method by lazy {
        Class.forName("androidx.compose.ui.layout.SubcomposeLayoutKt").getMethod(
            "SubcomposeLayout",
            Modifier::class.java,
            Function2::class.java,
            Composer::class.java,
            Integer.TYPE,
            Integer.TYPE
        )
    }

    @JvmStatic
    fun i(modifier: Modifier?, measurePolicy: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
        try {
            subcomposeLayout.invoke(null, modifier, measurePolicy, composer, changed, defaults)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}

/** The slot lambdas of ScaffoldLayout (kinds 3 to 6): the slot in a Box. */
class h9(private val slot: Function2<Any?, Any?, Any?>, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as Composer
        when (kind.toInt()) {
            3, 4, 5, 6 ->
                if (((changed as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    box(composer) { slot.invoke(composer, 0) }
                }
            else -> throw IllegalStateException("h9 kind $kind")
        }
        return Unit
    }
}

/** The body lambda of ScaffoldLayout (kind 5): the body, given the content padding, in a Box. */
class i9(
    private val body: androidx.compose.runtime.internal.ComposableLambda,
    private val padding: ScopeHolder,
    private val kind: Byte
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as Composer
        when (kind.toInt()) {
            5 ->
                if (((changed as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    box(composer) { body.invoke(padding, composer, 0) }
                }
            else -> throw IllegalStateException("i9 kind $kind")
        }
        return Unit
    }
}

/** The content padding of the body: set while measuring, before the body is subcomposed, and read by the body. */
class ScopeHolder : PaddingValues {
    var paddingHolder: PaddingValues by mutableStateOf(PaddingValues(0.dp))

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        paddingHolder.calculateLeftPadding(layoutDirection)

    override fun calculateTopPadding(): Dp = paddingHolder.calculateTopPadding()

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        paddingHolder.calculateRightPadding(layoutDirection)

    override fun calculateBottomPadding(): Dp = paddingHolder.calculateBottomPadding()
}

/**
 * The padding-update lambdas (kind 15): the body's insets become the content insets less the consumed ones. Kind 13 is
 * PermissionRequestContent's activity-result callback: the picked recordings folder.
 */
class rd2(private val first: Any?, private val second: Any?, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            15 -> (first as MutableWindowInsets).insets = (second as WindowInsets).exclude(value as WindowInsets)
            // The folder picked for recordings (null when the picker was cancelled) goes to the view model.
            13 -> if (value != null) {
                (first as unnamed.CodecCapabilityViewModel).post(
                    unnamed.RecorderAction.PickSafPath(second as android.content.Context, value as android.net.Uri)
                )
            }
            else -> throw IllegalStateException("rd2 kind $kind")
        }
        return Unit
    }
}

/** The Surface content of the Scaffold: ScaffoldLayout (LifecycleUtils.SectionContent) with the remaining insets. */
class iy3(
    private val position: Int,
    private val header: Function2<Any?, Any?, Any?>,
    private val body: androidx.compose.runtime.internal.ComposableLambda,
    private val overlay: Function2<Any?, Any?, Any?>,
    private val action: Function2<Any?, Any?, Any?>,
    private val insets: WindowInsets,
    private val footer: Function2<Any?, Any?, Any?>
) : unnamed.GroupContent() {
    override fun content(composer: Composer) =
        unnamed.LifecycleUtils.SectionContent(position, header, body, overlay, action, insets, footer, composer, 0)
}

/** The recomposition of LifecycleUtils.BottomSheetDialog (the Scaffold) with the same arguments. */
class ey3(
    private val modifier: Modifier,
    private val header: Function2<Any?, Any?, Any?>,
    private val footer: Function2<Any?, Any?, Any?>,
    private val overlay: Function2<Any?, Any?, Any?>,
    private val action: Function2<Any?, Any?, Any?>,
    private val position: Int,
    private val background: Long,
    private val foreground: Long,
    private val insets: WindowInsets,
    private val body: androidx.compose.runtime.internal.ComposableLambda,
    private val changed: Int,
    private val defaults: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        unnamed.LifecycleUtils.BottomSheetDialog(
            modifier, header, footer, overlay, action, position, background, foreground, insets, body,
            composer as Composer, changedFlagsOf(changed or 1), defaults
        )
        return Unit
    }
}

/** The recomposition of LifecycleUtils.SectionContent (ScaffoldLayout) with the same arguments. */
class gy3(
    private val position: Int,
    private val header: Function2<Any?, Any?, Any?>,
    private val body: androidx.compose.runtime.internal.ComposableLambda,
    private val overlay: Function2<Any?, Any?, Any?>,
    private val action: Function2<Any?, Any?, Any?>,
    private val insets: WindowInsets,
    private val footer: Function2<Any?, Any?, Any?>,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        unnamed.LifecycleUtils.SectionContent(
            position, header, body, overlay, action, insets, footer, composer as Composer, changedFlagsOf(changed or 1)
        )
        return Unit
    }
}

/** The slots of the Scaffold's SubcomposeLayout. */
private enum class ScaffoldSlot { TopBar, MainContent, Snackbar, Fab, BottomBar }

/** The space between the floating action button and the bars or the edge. */
private val FabSpacing = 16.dp

/**
 * The measure policy of ScaffoldLayout: the top bar at the top, the bottom bar at the bottom, the floating action
 * button at position (0 start, 1 center, 2 end, 3 end over the bottom bar) above the bottom bar, the snackbar host
 * above both, and the body over the whole layout with the bars' heights (or the insets) as its content padding.
 */
class fy3(
    private val insets: WindowInsets,
    private val topBar: Function2<Any?, Any?, Any?>,
    private val snackbar: Function2<Any?, Any?, Any?>,
    private val fab: Function2<Any?, Any?, Any?>,
    private val position: Int,
    private val bottomBar: Function2<Any?, Any?, Any?>,
    private val padding: ScopeHolder,
    private val body: Function2<Any?, Any?, Any?>
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val topBarPlaceables = SlotMeasure.subcompose(scope, ScaffoldSlot.TopBar, topBar).map { it.measure(looseConstraints) }
        val topBarHeight = topBarPlaceables.maxOfOrNull { it.height } ?: 0

        val leftInset = insets.getLeft(scope, layoutDirection)
        val rightInset = insets.getRight(scope, layoutDirection)
        val bottomInset = insets.getBottom(scope)

        val snackbarPlaceables = SlotMeasure.subcompose(scope, ScaffoldSlot.Snackbar, snackbar).map {
            it.measure(looseConstraints.offset(-leftInset - rightInset, -bottomInset))
        }
        val snackbarHeight = snackbarPlaceables.maxOfOrNull { it.height } ?: 0
        val snackbarWidth = snackbarPlaceables.maxOfOrNull { it.width } ?: 0

        val fabPlaceables = SlotMeasure.subcompose(scope, ScaffoldSlot.Fab, fab).mapNotNull { measurable ->
            measurable.measure(looseConstraints.offset(-leftInset - rightInset, -bottomInset))
                .takeIf { it.height != 0 && it.width != 0 }
        }
        var fabLeft = 0
        var fabHeight = 0
        val hasFab = fabPlaceables.isNotEmpty()
        if (hasFab) {
            val fabWidth = fabPlaceables.maxOf { it.width }
            fabHeight = fabPlaceables.maxOf { it.height }
            val spacing = FabSpacing.roundToPx()
            fabLeft = when (position) {
                0 -> if (layoutDirection == LayoutDirection.Ltr) spacing else layoutWidth - spacing - fabWidth
                2, 3 -> if (layoutDirection == LayoutDirection.Ltr) layoutWidth - spacing - fabWidth else spacing
                else -> (layoutWidth - fabWidth) / 2
            }
        }

        val bottomBarPlaceables = SlotMeasure.subcompose(scope, ScaffoldSlot.BottomBar, bottomBar).map {
            it.measure(looseConstraints)
        }
        val bottomBarHeight: Int? = bottomBarPlaceables.maxOfOrNull { it.height }
        val fabOffsetFromBottom: Int? = if (hasFab) {
            if (bottomBarHeight == null || position == 3) {
                fabHeight + FabSpacing.roundToPx() + bottomInset
            } else {
                bottomBarHeight + fabHeight + FabSpacing.roundToPx()
            }
        } else {
            null
        }
        val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
            snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: bottomInset)
        } else {
            0
        }

        val insetPadding = insets.asPaddingValues(scope)
        padding.paddingHolder = PaddingValues(
            start = insetPadding.calculateStartPadding(layoutDirection),
            top = if (topBarPlaceables.isEmpty()) insetPadding.calculateTopPadding() else topBarHeight.toDp(),
            end = insetPadding.calculateEndPadding(layoutDirection),
            bottom = if (bottomBarPlaceables.isEmpty() || bottomBarHeight == null) {
                insetPadding.calculateBottomPadding()
            } else {
                bottomBarHeight.toDp()
            }
        )
        val bodyPlaceables: List<Placeable> = SlotMeasure.subcompose(scope, ScaffoldSlot.MainContent, body).map {
            it.measure(looseConstraints)
        }

        layout(layoutWidth, layoutHeight) {
            bodyPlaceables.forEach { it.place(0, 0) }
            topBarPlaceables.forEach { it.place(0, 0) }
            snackbarPlaceables.forEach {
                it.place((layoutWidth - snackbarWidth) / 2 + leftInset, layoutHeight - snackbarOffsetFromBottom)
            }
            bottomBarPlaceables.forEach { it.place(0, layoutHeight - (bottomBarHeight ?: 0)) }
            fabPlaceables.forEach { it.place(fabLeft, layoutHeight - (fabOffsetFromBottom ?: 0)) }
        }
    }
}
