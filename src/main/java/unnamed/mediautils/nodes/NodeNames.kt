package unnamed.mediautils.nodes

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import unnamed.mediautils.firstDelegateOf
import unnamed.mediautils.nextNodeOf

// The served modifier-node links under the names MediaUtils.kt's child walk reads (kept apart from the
// mediautils package so that the served members themselves are reached there).

/** The next node of the chain. */
val Modifier.Node.child: Modifier.Node? get() = nextNodeOf(this)

/** The first node this node delegates to. */
val DelegatingNode.delegate: Modifier.Node? get() = firstDelegateOf(this)
