// The layer lists' content padding as the Java screens build it (new ContentPadding(l, t, r, b), PaddingFactory.b(all)):
// a PaddingValues in dp, handing on to the served PaddingValues.
package unnamed.layereditor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom) in dp. */
class ContentPadding(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

object PaddingFactory {
    /** PaddingValues(all) in dp. */
    @JvmStatic
    fun b(all: Float): ContentPadding = ContentPadding(all, all, all, all)
}
