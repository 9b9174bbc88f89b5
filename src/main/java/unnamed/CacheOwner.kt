// The dynamic text layer renderer: draws the text layers (type 1) among the given image layers into bitmaps, filling
// their "<% … %>" tags (the GPS and place names through formatTemplate from the location tracker, time and date from
// the clock), redraws each once a second, and hands every changed picture on (or takes a layer off when its text
// comes out empty).
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.text.Html
import android.text.TextPaint
import android.text.TextUtils
import com.dorsara.streamer.entity.ImageLayerConfig
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class CacheOwner(
    val context: Context,
    /** The service's location tracker, or null where there is none (the preview's renderer). */
    locationTracker: GeoPlaceTracker?,
    /** The current time (a Date); called on every redraw. */
    val clock: () -> Any?,
    /** Gets each newly drawn text layer. */
    val onDrawn: (LoadedBitmap) -> Unit,
    /** Gets a text layer whose text came out empty, to take it off the picture. */
    val onRemoved: (LoadedBitmap) -> Unit,
    /** The last text drawn for each layer id, shared with the renderers before and after this one. */
    val drawnTexts: MutableMap<in String, in Any>,
    layerIds: Collection<Long>,
) {
    /** Where GPS values come from; only weakly held, so a replaced tracker is not kept alive. */
    var locationTrackerRef: WeakReference<GeoPlaceTracker>? = locationTracker?.let { WeakReference(it) }

    private val layers: List<ImageLayerConfig> = loadTextLayers(layerIds)
    private val thread = HandlerThread("TextLayers").apply { start() }
    private val handler = Handler(thread.looper)
    @Volatile
    private var released = false

    private val redraw = object : Runnable {
        override fun run() {
            if (released) return
            for (layer in layers) {
                drawLayer(layer)
            }
            handler.postDelayed(this, 1000L)
        }
    }

    init {
        if (layers.isEmpty()) {
            thread.quit()
        } else {
            handler.post(redraw)
        }
    }

    /** Stops redrawing; the renderer can't be started again. */
    fun release() {
        released = true
        handler.removeCallbacksAndMessages(null)
        thread.quitSafely()
    }

    /** The view model's name for [release]. */
    fun dispose() = release()

    private fun loadTextLayers(ids: Collection<Long>): List<ImageLayerConfig> {
        if (ids.isEmpty()) return emptyList()
        val box = StreamerUtils.boxStore.boxFor(ImageLayerConfig::class.java)
        return box.get(ids.toLongArray().asIterable()).filterNotNull().filter { it.type == 1 && it.url != null }
    }

    private fun drawLayer(layer: ImageLayerConfig) {
        val id = layer.uuid ?: layer.id.toString()
        val text = fillTags(layer.url ?: "")
        // An unchanged text keeps the picture already handed on.
        if (drawnTexts.containsKey(id) && (drawnTexts as MutableMap<*, *>)[id] == text) return
        drawnTexts[id] = text
        val bitmap = if (text.isBlank()) null else drawText(text)
        val loaded = LoadedBitmap(id, bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
            layer.displaySize, 1, layer.displayPosX, layer.displayPosY, layer.zIndex)
        if (bitmap == null) onRemoved(loaded) else onDrawn(loaded)
    }

    /**
     * The text with each "<% name(arguments) %>" tag replaced by its value (HTML-escaped): a GPS or place name
     * (GeoPlaceTracker.ALL_KEYS) by formatTemplate from the tracker, empty while there is none; time and date from the
     * clock. Unknown tags stay as written.
     */
    fun fillTags(template: String): String {
        val matcher = TAG.matcher(template)
        val out = StringBuffer()
        while (matcher.find()) {
            val value = tagValue(matcher.group(1) ?: "", matcher.group(2) ?: "", matcher.group(3) ?: "")?.let { TextUtils.htmlEncode(it) } ?: matcher.group(0)
            matcher.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(value))
        }
        matcher.appendTail(out)
        return out.toString()
    }

    /** The value of the tag "call" (as "name(arguments)"), or null for a name the renderer doesn't know. */
    private fun tagValue(call: String, name: String, arguments: String): String? {
        if (GeoPlaceTracker.ALL_KEYS.contains(name)) {
            val tracker = locationTrackerRef?.get() ?: return ""
            return formatTemplate(tracker, call)
        }
        val args = listOf(arguments.trim().trim('"')).filter { it.isNotEmpty() }
        val now = clock() as? Date ?: Date()
        return try { when (name) {
            "time" -> SimpleDateFormat(args.firstOrNull() ?: "HH:mm:ss", Locale.getDefault()).format(now)
            "date" -> SimpleDateFormat(args.firstOrNull() ?: "yyyy-MM-dd", Locale.getDefault()).format(now)
            "datetime" -> SimpleDateFormat(args.firstOrNull() ?: "yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now)
            else -> null
        } } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** The text (HTML allowed) drawn white with a dark shadow on a transparent bitmap just large enough for it. */
    private fun drawText(text: String): Bitmap {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = TEXT_SIZE
            setShadowLayer(4f, 2f, 2f, Color.argb(160, 0, 0, 0))
        }
        val styled = Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_COMPACT)
        val width = styled.toString().split('\n').maxOf { paint.measureText(it) }.toInt().coerceIn(1, MAX_WIDTH) + 8
        return drawStyledText(styled, paint, width)
    }

    companion object {
        /** "<% name(arguments) %>" with any spaces inside the brackets: group 1 the call, 2 the name, 3 the arguments. */
        private val TAG: Pattern = Pattern.compile("<%\\s*((\\w+)\\((.*?)\\))\\s*%>")
        private const val TEXT_SIZE = 48f
        private const val MAX_WIDTH = 4096
    }
}
