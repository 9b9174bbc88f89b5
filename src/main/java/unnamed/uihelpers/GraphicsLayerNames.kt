// The served Compose GraphicsLayer and its drawing internals under the names UiHelpers.drawLayer calls them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package unnamed.uihelpers

import androidx.collection.MutableScatterSet
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.ChildLayerDependenciesTracker
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayerImpl
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KProperty
import java.util.Collections
import java.util.WeakHashMap

typealias DrawScopeHost = DrawScope

typealias GraphicsLayerRef = GraphicsLayer

/** A layer's set of child layers drawn into it. */
typealias LayerSet = MutableScatterSet<GraphicsLayer>

typealias LayerDrawScope = CanvasDrawScope

typealias NativeDrawCanvas = AndroidCanvas

typealias RectOutline = Outline.Rectangle

typealias RoundedOutline = Outline.Rounded

typealias PathOutline = Outline.Generic

// ---- The draw scope's context ----

fun DrawScope.drawContext(): DrawContext = drawContext

fun DrawContext.currentCanvas(): Canvas = canvas

fun DrawContext.currentDensity(): Density = density

fun DrawContext.currentLayoutDirection(): LayoutDirection = layoutDirection

fun DrawContext.currentSize(): Size = size

fun DrawContext.setDensity(value: Density) {
    density = value
}

fun DrawContext.setLayoutDirection(value: LayoutDirection) {
    layoutDirection = value
}

fun DrawContext.setCanvas(value: Canvas) {
    canvas = value
}

fun DrawContext.setSize(value: Size) {
    size = value
}

/** The layer the context currently draws into. */
var DrawContext.layer: GraphicsLayer? by DrawContext::graphicsLayer

// ---- Packed positions and sizes: x or width in the high 32 bits, y or height in the low 32 bits ----

infix fun IntOffset.shr(bits: Int): Long = packedValue shr bits

infix fun IntOffset.and(mask: Long): Long = packedValue and mask

infix fun IntSize.shr(bits: Int): Long = packedValue shr bits

infix fun IntSize.and(mask: Long): Long = packedValue and mask

object PackedOffsets {
    /** The sum of two offsets packed as float bits. */
    @JvmStatic
    fun add(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue
}

// ---- The layer's implementation (its render node) ----

// The blend modes in the order of their served values (Clear = 0 … Luminosity = 28).
private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
    BlendMode.Luminosity
)

fun GraphicsLayerImpl.alpha(): Float = alpha

fun GraphicsLayerImpl.colorFilter(): ColorFilter? = colorFilter

/** The blend mode's value (3 is SrcOver). */
fun GraphicsLayerImpl.blendMode(): Int = blendModes.indexOf(blendMode)

/** The compositing strategy's value: 0 Auto, 1 Offscreen, 2 ModulateAlpha. */
fun GraphicsLayerImpl.compositingStrategy(): Int = when (compositingStrategy) {
    CompositingStrategy.Offscreen -> 1
    CompositingStrategy.ModulateAlpha -> 2
    else -> 0
}

fun GraphicsLayerImpl.matrix(): android.graphics.Matrix = calculateMatrix()

fun GraphicsLayerImpl.hasDisplayList(): Boolean = hasDisplayList

fun GraphicsLayerImpl.shadowElevation(): Float = shadowElevation

// ---- Paints, paths and canvases ----

object Factories {
    @JvmStatic
    fun createPaint(): Paint = Paint()
}

object PathFactory {
    @JvmStatic
    fun create(): Path = Path()
}

object LayerPath {
    @JvmStatic
    fun addRoundRect(path: Path, roundRect: RoundRect) = path.addRoundRect(roundRect)
}

object DrawCanvas {
    @JvmStatic
    fun clipRect(canvas: Canvas, rect: Rect) = canvas.clipRect(rect)
}

object NativeCanvasUtils {
    @JvmStatic
    fun nativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}

fun Paint.setAlpha(value: Float) {
    alpha = value
}

fun Paint.setBlendMode(value: Int) {
    blendMode = blendModes[value]
}

fun Paint.setColorFilter(value: ColorFilter?) {
    colorFilter = value
}

val Paint.nativePaint: android.graphics.Paint get() = asFrameworkPaint()

object TrackingChecks {
    @JvmStatic
    fun fail(message: String) = throwIllegalStateException(message)
}

// ---- The layer's own state: the served layer keeps it in private fields, reached here by name ----

/** A private field of the served class, read and written as a property of each object that holds it. */
private class FieldOf<R, T>(owner: Class<R>, name: String) {
    private val field: Field by lazy { owner.getDeclaredField(name).apply { isAccessible = true } }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(receiver: R, property: KProperty<*>): T = field.get(receiver) as T

    operator fun setValue(receiver: R, property: KProperty<*>, value: T) = field.set(receiver, value)
}

private fun <T> layerField(name: String) = FieldOf<GraphicsLayer, T>(GraphicsLayer::class.java, name)

private fun <T> trackerField(name: String) =
    FieldOf<ChildLayerDependenciesTracker, T>(ChildLayerDependenciesTracker::class.java, name)

private object LayerMethods {
    val configureOutlineAndClip: Method =
        GraphicsLayer::class.java.getDeclaredMethod("configureOutlineAndClip").apply { isAccessible = true }
    val drawWithChildTracking: Method =
        GraphicsLayer::class.java.getDeclaredMethod("drawWithChildTracking", DrawScope::class.java)
            .apply { isAccessible = true }
}

val GraphicsLayer.density: Density by layerField("density")

val GraphicsLayer.layoutDirection: LayoutDirection by layerField("layoutDirection")

/** The block the layer records: its content, clipped to its outline, with the child layers it draws tracked. */
val GraphicsLayer.drawBlock: (DrawScope) -> Unit by layerField("clipDrawBlock")

/** The paint of the layer's offscreen save when it draws in software. */
var GraphicsLayer.paint: Paint? by layerField("softwareLayerPaint")

/** The draw scope the layer draws its content with in software. */
var GraphicsLayer.drawScope: CanvasDrawScope? by layerField("softwareDrawScope")

/** The path a rounded outline is clipped with. */
var GraphicsLayer.clipPath: Path? by layerField("roundRectClipPath")

/** How many parent layers draw this layer. */
var GraphicsLayer.parentUsageCount: Int by layerField("parentLayerUsages")

/** The tracker of the child layers drawn into this layer. */
val GraphicsLayer.tracker: ChildLayerDependenciesTracker by layerField("childDependenciesTracker")

fun GraphicsLayer.outline(): Outline = outline

/** Brings the layer's outline and clip up to date before it is drawn. */
fun GraphicsLayer.prepare() {
    LayerMethods.configureOutlineAndClip.invoke(this)
}

/** Draws the layer's content into scope, tracking the child layers it draws. */
fun GraphicsLayer.drawContent(scope: DrawScope) {
    LayerMethods.drawWithChildTracking.invoke(this, scope)
}

// The served layer has no outsets: its content is drawn within its own bounds.
val GraphicsLayer.outsetLeft: Float get() = 0f
val GraphicsLayer.outsetTop: Float get() = 0f
val GraphicsLayer.outsetRight: Float get() = 0f
val GraphicsLayer.outsetBottom: Float get() = 0f

// The offset the layer's content is drawn at while it draws, kept beside each layer.
private val drawOffsets: MutableMap<GraphicsLayer, Long> = Collections.synchronizedMap(WeakHashMap())

var GraphicsLayer.drawOffset: Long
    get() = drawOffsets[this] ?: 0L
    set(value) {
        drawOffsets[this] = value
    }

var ChildLayerDependenciesTracker.isTracking: Boolean by trackerField("trackingInProgress")

var ChildLayerDependenciesTracker.dependency: GraphicsLayer? by trackerField("dependency")

var ChildLayerDependenciesTracker.oldDependency: GraphicsLayer? by trackerField("oldDependency")

var ChildLayerDependenciesTracker.dependencySet: LayerSet? by trackerField("dependenciesSet")

var ChildLayerDependenciesTracker.oldDependencySet: LayerSet? by trackerField("oldDependenciesSet")
