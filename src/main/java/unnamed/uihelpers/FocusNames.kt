// The served Compose focus and modifier-node internals under the names UiHelpers.kt's focus walk calls them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package unnamed.uihelpers

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.CancelIndicatingFocusBoundaryScope
import androidx.compose.ui.focus.CustomDestinationResult
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.FocusTransactionManager
import androidx.compose.ui.focus.activeChild as servedActiveChild
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.ObserverNodeOwnerScope
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.node.requireLayoutNode as servedRequireLayoutNode
import androidx.compose.ui.node.requireOwner as servedRequireOwner
import java.util.Collections
import java.util.IdentityHashMap

typealias FocusTarget = FocusTargetNode

typealias FocusState = FocusStateImpl

typealias FocusResult = CustomDestinationResult

typealias ModifierNodeHost2 = Modifier.Node

typealias DelegatingNodeBase = DelegatingNode

typealias LayoutTreeNode = LayoutNode

typealias OwnerView = Owner

typealias BloqueInteractionFailed = FocusOwner

typealias FocusProbeScope = CancelIndicatingFocusBoundaryScope

typealias FocusTransactions = FocusTransactionManager

typealias SnapshotObserverRef = OwnerSnapshotObserver

/** A layout node's chain ends in a served tail node; the walk reads it as a plain modifier node. */
typealias TailNode = Modifier.Node

/** A node whose reads are observed. */
typealias LayoutNodeRef = ObserverModifierNode

/** The node that redraws its layout node. */
typealias StringMerger = DelegatableNode

/** The owner scope under which a node's snapshot reads are observed. */
typealias SnapshotObserverHolder = ObserverNodeOwnerScope

val ObserverNodeOwnerScope.Companion.onReadsChanged: (SnapshotObserverHolder) -> Unit
    get() = OnObserveReadsChanged

/** The stack of nodes the walk keeps; node vectors start empty over the given array. */
typealias NodeVector = MutableVector<Modifier.Node>

fun NodeVector(content: Array<out Modifier.Node?>): NodeVector = MutableVector(content as Array<Modifier.Node?>, 0)

/** The owner's snapshot observer; its own observeReads does the work. */
val SnapshotObserverRef.observer: SnapshotObserverRef get() = this

fun LayoutTreeNode.parentNode(): LayoutTreeNode? = parent

/** Marks the layout node's layer for drawing again. */
fun LayoutNode.requestRedraw() = invalidateLayer()

/** Node lookups the focus walk calls under ButtonRenderer's name. */
object NodeAccess {
    @JvmStatic
    fun requireOwner(node: DelegatableNode): OwnerView = node.servedRequireOwner()

    @JvmStatic
    fun requireLayoutNode(node: DelegatableNode): LayoutTreeNode = node.servedRequireLayoutNode()

    /** The last node pushed, removed from stack; null when stack is null or empty. */
    @JvmStatic
    fun popOrNull(stack: NodeVector?): Modifier.Node? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}

/** The focus lookup the walk calls under MediaUtils's name. */
object FocusAccess {
    @JvmStatic
    fun activeChild(node: FocusTarget): FocusTarget? = node.servedActiveChild
}

object NodeChecks {
    @JvmStatic
    fun fail(message: String) = throwIllegalStateException(message)
}

/** The requesters a custom enter or exit hands on: a move to another node counts as Redirect. */
object FocusRedirect {
    @JvmField
    val currentTarget: FocusRequester = FocusRequester.Redirect

    @JvmField
    val defaultTarget: FocusRequester = FocusRequester.Cancel
}

/** The scope passed to a node's onEnter / onExit callbacks, for the given focus direction. */
fun FocusProbe(direction: Int): FocusProbeScope =
    CancelIndicatingFocusBoundaryScope(FocusDirection(direction))

fun FocusTarget.fetchFocusCallbacks(): FocusProperties = fetchFocusProperties()

val FocusTargetNode.isFocusable: Boolean get() = fetchFocusProperties().canFocus

fun BloqueInteractionFailed.activeFocusTarget(): FocusTarget? = activeFocusTargetNode

fun FocusOwner.setActiveFocusTarget(node: FocusTargetNode?) {
    activeFocusTargetNode = node
}

val BloqueInteractionFailed.transactions: FocusTransactions get() = focusTransactionManager

fun FocusTransactions.isOngoing(): Boolean = ongoingTransaction

// The served node keeps its enter and exit guards private; the walk keeps its own, one set for each.
private val customExitNodes: MutableSet<FocusTargetNode> = Collections.newSetFromMap(IdentityHashMap())
private val customEnterNodes: MutableSet<FocusTargetNode> = Collections.newSetFromMap(IdentityHashMap())

var FocusTargetNode.isProcessingCustomExit: Boolean
    get() = synchronized(customExitNodes) { this in customExitNodes }
    set(value) {
        synchronized(customExitNodes) { if (value) customExitNodes.add(this) else customExitNodes.remove(this) }
    }

var FocusTargetNode.isProcessingCustomEnter: Boolean
    get() = synchronized(customEnterNodes) { this in customEnterNodes }
    set(value) {
        synchronized(customEnterNodes) { if (value) customEnterNodes.add(this) else customEnterNodes.remove(this) }
    }

/** The reads a focused node is observed under: its focus properties, so a change of canFocus is seen. */
fun FocusNodeLambda(node: FocusTargetNode, kind: Byte): () -> Unit = { node.fetchFocusProperties() }
