// The Compose layout, text and drawing pieces that LayerPreviewLambda (the layer editor's preview, body 0, and the
// layers page's list, body 2) calls under these names, each handing on to the served Compose function.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.node.ComposeUiNode

/** Modifier.fillMaxSize(). */
object FillModifiers {
    @JvmField
    val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()
}

/** ComposeUiNode's constructor, the factory of a layout node. */
object UiNodes {
    @JvmField
    val CONSTRUCTOR: () -> Any = ComposeUiNode.Constructor
}

/** ComposeUiNode's companion, touched before a layout node is emitted. */
object UiNodeFactory {
    @JvmField
    val COMPANION: Any = ComposeUiNode.Companion
}

/** A text to measure (AnnotatedString of a plain string). */
class StyledText(@JvmField val text: String)

/** A value a draw block reads after composition set it. */
class ValueRef {
    @JvmField
    var value: Any? = null
}

/** A TextMeasurer remembered with the font resolver, density and layout direction it was made for. */
class TextMeasuring(
    @JvmField val fontResolver: FontFamily.Resolver,
    @JvmField val density: Density,
    @JvmField val layoutDir: LayoutDirection
) {
    @JvmField
    val measurer = TextMeasurer(fontResolver, density, layoutDir, 8)

    companion object {
        /** measure(text, style, constraints, direction, density, resolver); mask 32 leaves skipCache at its default. */
        @JvmStatic
        fun measure(
            measuring: TextMeasuring, text: StyledText, style: TextStyle, constraints: Long,
            layoutDirection: LayoutDirection, density: Density, fontResolver: FontFamily.Resolver, mask: Int
        ): TextLayoutResult = measuring.measurer.measure(
            AnnotatedString(text.text), style, constraints = Constraints(constraints),
            layoutDirection = layoutDirection, density = density, fontFamilyResolver = fontResolver
        )
    }
}

/** Constraints(minWidth, maxWidth, minHeight, maxHeight) as its packed value; a set mask bit takes that default. */
object ConstraintUtils {
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = Constraints(
        if (mask and 1 != 0) 0 else minWidth, if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        if (mask and 4 != 0) 0 else minHeight, if (mask and 8 != 0) Constraints.Infinity else maxHeight
    ).value
}

/** TextStyle.copy(color, fontSize, fontWeight, letterSpacing, background, …) as the preview calls it. */
object TextStyleSpec {
    @JvmStatic
    fun copy(
        base: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, background: Long,
        textAlign: Int, lineHeight: Long, mask: Int
    ): TextStyle = base.copy(color = Color(color.toULong()), background = Color(background.toULong()))
}

/** The colours of the preview's status text: white on the translucent black of the app's badges (inferred). */
class ThemeValues(@JvmField val messageColor: Long, @JvmField val messageBackground: Long)

/** Modifier.background(color, shape) and the preview's rounded shape. */
object Backgrounds {
    @JvmField
    val DEFAULT_SHAPE = RoundedCornerShape(8.dp)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        unnamed.layereditor.BackgroundModifier.g(modifier, color, shape)
}

/** A loaded picture. */
class BitmapImage(@JvmField val bitmap: Bitmap)

/** The picture as an ImageBitmap, or null while none is loaded. */
object ImageSources {
    @JvmStatic
    fun wrap(image: BitmapImage?): ImageBitmap? = image?.bitmap?.asImageBitmap()

    /** The painter of a picture. */
    @JvmStatic
    fun painter(image: ImageBitmap): androidx.compose.ui.graphics.painter.Painter =
        androidx.compose.ui.graphics.painter.BitmapPainter(image)
}

/** The picture's pan and zoom, as graphics-layer translation and scale. */
object ImageTransforms {
    @JvmStatic
    fun transform(offset: State<Offset>, scale: State<Float>): Modifier = Modifier.graphicsLayer {
        translationX = offset.value.x
        translationY = offset.value.y
        scaleX = scale.value
        scaleY = scale.value
    }
}

/** A double tap at a point (the crop preview's reset). */
object PointerModifiers {
    @JvmStatic
    fun observe(modifier: Modifier, onDoubleTap: ValueCallback): Modifier =
        modifier.pointerInput(onDoubleTap) { detectTapGestures(onDoubleTap = { onDoubleTap.invoke(it) }) }
}

/**
 * The preview's drags and pinches: a drag starts (its point), moves (its step) and ends or is cancelled; a tap;
 * a pinch hands on its pan and zoom.
 */
object GestureModifiers {
    @JvmStatic
    fun detectGestures(
        modifier: Modifier, onDragStart: ValueCallback, onTap: Action, onDragCancel: Action,
        onTransform: PairCallback, onDrag: ValueCallback, onDragEnd: Action, composer: Composer, changed: Int
    ): Modifier = modifier
        .pointerInput(onTap) { detectTapGestures(onTap = { onTap.invoke() }) }
        .pointerInput(onTransform) {
            detectTransformGestures { _, pan, zoom, _ -> onTransform.invoke(pan, zoom) }
        }
        .pointerInput(onDrag) {
            detectDragGestures(
                onDragStart = { onDragStart.invoke(it) }, onDragEnd = { onDragEnd.invoke() },
                onDragCancel = { onDragCancel.invoke() }, onDrag = { change, step -> change.consume(); onDrag.invoke(step) }
            )
        }
}

/** The measured status text (ValueRef holding a TextLayoutResult) drawn in the middle of the preview. */
object PreviewText {
    @JvmStatic
    fun draw(scope: DrawScope, layout: TextLayoutResult) {
        val x = (scope.size.width - layout.size.width) / 2f
        val y = (scope.size.height - layout.size.height) / 2f
        scope.drawText(layout, topLeft = Offset(x, y))
    }
}

/** The layers list's modifier in its column: the rest of the column's height, filled while [fill]. */
object LayerListPaddings {
    @JvmStatic
    fun weight(scope: ColumnScope, fill: Boolean): Modifier = with(scope) { Modifier.weight(1f, fill) }

    /** Padding below the list's last row (room for the add button), none elsewhere. */
    @JvmStatic
    fun bottom(bottom: Float): PaddingValues = PaddingValues(bottom = bottom.dp)

    @JvmField
    val NONE: PaddingValues = PaddingValues(0.dp)

    /** The add button's height (a boxed Dp), which the list keeps clear below its last row. */
    @JvmField
    val ADD_BUTTON_HEIGHT: Any = 56.dp
}

/** The preview's status colours as a composition local; nothing provides one, so the default applies. */
object ThemeValueLocals {
    @JvmField
    val COLORS = staticCompositionLocalOf { ThemeValues(Color.White.value.toLong(), Color(0xCC000000).value.toLong()) }
}

/** stringResource(id). */
object StringResources {
    @JvmStatic
    fun getString(id: Int, composer: Composer): String = LifecycleUtils.R(id, composer)
}

/** colorResource(id) as a packed colour. */
object ResourceKey {
    @JvmStatic
    fun color(id: Int, composer: Composer): Long = unnamed.layereditor.ComposableRenderer.q(id, composer)
}

/** The layout node's key-hash write (Updater.set of the compound key hash). */
object KeyHashes {
    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, setter: (Any?, Any?) -> Unit, target: Composer) =
        Errors.t(hash, composer, setter, target)
}

/** A layers list row's clicks: a click runs [onClick], a long press [onLongClick]. */
object RowClicks {
    @JvmStatic
    fun of(onClick: Action, onLongClick: Action): Modifier =
        Modifier.combinedClickable(onLongClick = { onLongClick.invoke() }) { onClick.invoke() }
}
