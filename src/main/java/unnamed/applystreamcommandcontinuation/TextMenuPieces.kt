// The data side of the text menus that ApplyStreamCommandContinuation opens: the menu data source, the suppliers
// the floating toolbar reads (ContextMenuPopulator's providers) and the holder of a dropdown menu's open session.
package unnamed.applystreamcommandcontinuation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import unnamed.ActionMenuListener
import unnamed.MenuSpec
import unnamed.ViewHolder

/** Source of a text menu's content (Compose's TextContextMenuDataProvider): its entries and the bounds it covers. */
interface ClipShape {
    fun data(): MenuSpec?

    fun contentBounds(): Any?
}

/**
 * Supplier of a shown text toolbar: kind 0 gives the menu data, read under the host's observer so that a change
 * refreshes the action mode; kind 1 gives the content bounds.
 */
class MenuAction(private val host: ViewHolder, private val source: ClipShape, private val kind: Byte) : ActionMenuListener {
    override fun current(): Any? {
        when (kind.toInt()) {
            0 -> {
                var data: MenuSpec? = null
                host.session.observeReads(source, { host.actionMode?.invalidate() }) { data = source.data() }
                return data
            }
            else -> return source.contentBounds()
        }
    }
}

/** Holder of a dropdown text menu: activeEvent is the open menu session (a ChannelCloser), null while none is open. */
class DropdownMenuHost {
    val activeEvent: MutableState<Any?> = mutableStateOf(null)
}
