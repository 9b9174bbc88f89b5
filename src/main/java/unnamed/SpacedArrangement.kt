// A vertical arrangement with a fixed gap between the items and an alignment of the items in the space left over
// (Compose's Arrangement.spacedBy(space, alignment)): the alignment is a lambda (remaining space, layout direction) ->
// offset, as Arrangement's SpacedAligned takes it. Hands on to the served Arrangement.spacedBy.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** [space] in dp. */
class SpacedArrangement(space: Float, alignment: Function2<Any?, Any?, Any?>) :
    Arrangement.Vertical by Arrangement.spacedBy(space.dp, alignmentOf(alignment))

private fun alignmentOf(alignment: Function2<Any?, Any?, Any?>): Alignment.Vertical =
    Alignment.Vertical { size, space -> alignment.invoke(space - size, LayoutDirection.Ltr) as Int }
