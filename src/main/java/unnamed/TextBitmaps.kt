// Drawing of styled (HTML) text into a bitmap, shared by the text-layer renderer (CacheOwner) and OverlayLayers.
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/** Styled text laid out [width] pixels wide and drawn with a 4-pixel margin on a transparent bitmap just tall enough. */
internal fun drawStyledText(styled: CharSequence, paint: TextPaint, width: Int): Bitmap {
    val layout = StaticLayout.Builder.obtain(styled, 0, styled.length, paint, width)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .build()
    val bitmap = Bitmap.createBitmap(width, layout.height.coerceAtLeast(1) + 8, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.translate(4f, 4f)
    layout.draw(canvas)
    return bitmap
}
