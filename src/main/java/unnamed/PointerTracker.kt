// The pointer that a drag follows: its id (-1 when none) and its last position, kept while it stays pressed.
package unnamed

import androidx.compose.ui.geometry.Offset

class PointerTracker {
    var activePointerId: Long = -1L
    var lastPosition: Offset = Offset.Unspecified
}
