// Served Compose internals (focus and layout nodes, paragraphs, pinning, snapshots) under the names MediaUtils.kt
// calls them; MediaUtils.kt imports each by name.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed.mediautils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireLayoutNode as servedRequireLayoutNode
import androidx.compose.ui.node.requireOwner as servedRequireOwner

// ---- Focus and modifier nodes ----

/** A focus target node (the served FocusTargetNode, seen through its public interface). */
typealias FocusableNode = FocusTargetModifierNode

/** A node of a modifier chain. */
typealias NodeLink = Modifier.Node

typealias DelegatingNode = androidx.compose.ui.node.DelegatingNode

/** The stack of nodes a child walk still has to visit. */
typealias NodeStack = MutableVector<Modifier.Node>

fun NodeStack(content: Array<Modifier.Node?>): NodeStack = MutableVector(content as Array<Modifier.Node?>, 0)

/** The node kinds this node itself has (bit 0x400 is a focus target). */
val Modifier.Node.kinds: Int get() = kindSet

/** The node kinds of this node and every node after it in the chain. */
val Modifier.Node.aggregateKinds: Int get() = aggregateChildKindSet

/** The next node of the chain. */
fun nextNodeOf(node: Modifier.Node): Modifier.Node? = node.child

/** The first node a delegating node delegates to. */
fun firstDelegateOf(node: androidx.compose.ui.node.DelegatingNode): Modifier.Node? = node.delegate

/** The focus state (Active, ActiveParent, Captured, Inactive) of a focus target. */
fun FocusTargetModifierNode.focusState(): Enum<*> = (this as FocusTargetNode).focusState

val FocusTargetModifierNode.isAttached: Boolean get() = node.isAttached

/** The coordinates of the layout the node is placed in, or null while it has none. */
val FocusTargetModifierNode.coordinator: LayoutCoordinates? get() = node.coordinator

/** The node's bounds in the coordinates of its root. */
fun FocusTargetModifierNode.boundsIn(coordinates: LayoutCoordinates): Rect =
    coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, false)

typealias Coords = LayoutCoordinates

fun LayoutCoordinates.isAttached(): Boolean = isAttached

object CoordinatorUtils {
    /** A node's coordinator is itself the layout coordinates. */
    @JvmStatic
    fun toCoordinates(coordinator: LayoutCoordinates): LayoutCoordinates = coordinator
}

/** The compose view that owns the nodes (the served Owner, seen through its public interface). */
typealias AndroidOwner = ViewRootForTest

fun ViewRootForTest.getFocusOwner(): FocusManager = (this as Owner).focusOwner

typealias FocusManagerRef = FocusManager

fun FocusManager.activeTarget(): FocusTargetModifierNode? = (this as FocusOwner).activeFocusTargetNode

/**
 * A layout node as the lookahead checks read it: owner is the node's lookahead root, layoutState.forced whether its
 * layout left the parent's lookahead pass.
 */
class TreeNode internal constructor(private val layoutNode: LayoutNode) {
    val owner: Any? get() = layoutNode.lookaheadRoot

    val layoutState: LayoutStateRef get() = LayoutStateRef(layoutNode.layoutDelegate.detachedFromParentLookaheadPass)

    fun parentNode(): TreeNode? = layoutNode.parent?.let { TreeNode(it) }

    fun isPlaced(): Boolean = layoutNode.isPlaced

    fun isAttached(): Boolean = layoutNode.isAttached
}

class LayoutStateRef(@JvmField val forced: Boolean)

/** The layout node of a node's coordinates. */
val LayoutCoordinates.treeNode: TreeNode? get() = (this as? NodeCoordinator)?.let { TreeNode(it.layoutNode) }

/** The owner of a node. */
fun requireNodeOwner(node: androidx.compose.ui.node.DelegatableNode): Any = node.servedRequireOwner()

/** Pushes the first node of each layout child of node's layout node, last child first. */
fun addLayoutChildren(stack: MutableVector<Modifier.Node>, node: Modifier.Node) {
    val children = node.servedRequireLayoutNode().children
    for (i in children.indices.reversed()) {
        stack.add(children[i].nodes.head)
    }
}

fun popNode(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
    if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)

// ---- Text ----

/** A paragraph of a multi-paragraph text: its character range [startIndex, endIndex), its lines and its top and bottom. */
class ParagraphInfo(
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val startLineIndex: Int,
    @JvmField val endLineIndex: Int,
    @JvmField val top: Float,
    @JvmField val bottom: Float
) {
    override fun toString(): String =
        "ParagraphInfo(startIndex=$startIndex, endIndex=$endIndex, startLineIndex=$startLineIndex, endLineIndex=$endLineIndex, top=$top, bottom=$bottom)"
}

object TextRanges {
    /** The smaller end of a packed text range (start in the high 32 bits, end in the low). */
    @JvmStatic
    fun min(range: Long): Int = minOf((range shr 32).toInt(), (range and 0xffffffffL).toInt())

    @JvmStatic
    fun max(range: Long): Int = maxOf((range shr 32).toInt(), (range and 0xffffffffL).toInt())
}

/** Formats a paragraph for an error message. */
class ParagraphFormatter(@JvmField val kind: Byte) : (Any?) -> CharSequence {
    override fun invoke(paragraph: Any?): CharSequence {
        return paragraph.toString()
    }
}

// ---- Pinning: a lazy item kept composed while something in it is pinned ----

/** The items of a lazy layout that are pinned, kept composed while pinned. */
class PinnedItemList : AbstractList<PinnableItem>() {
    private val items = ArrayList<PinnableItem>()

    override val size: Int get() = items.size

    override fun get(index: Int): PinnableItem = items[index]

    fun pin(item: PinnableItem) {
        items.add(item)
    }

    fun release(item: PinnableItem) {
        items.remove(item)
    }
}

object PinnableLocals {
    @JvmField
    val localPinnable: ProvidableCompositionLocal<PinnableContainer?> = LocalPinnableContainer
}

/**
 * One lazy-layout item as a pinnable container: pinning it adds it to the pinned list (and pins its parent) until
 * every pin is released.
 */
class PinnableItem(val key: Any?, private val pinnedList: PinnedItemList) :
    PinnableContainer, PinnableContainer.PinnedHandle {

    private var indexState = mutableIntStateOf(-1)

    var index: Int
        get() = indexState.intValue
        set(value) {
            indexState.intValue = value
        }

    var pinsCount: Int = 0

    /** The handle by which this item pins its parent while it is pinned itself. */
    var parentHandle: PinnableItem? = null

    /** The parent container, read without observation. */
    val parentState: MutableState<Any?> = mutableStateOf(null)

    override fun pin(): PinnableContainer.PinnedHandle {
        if (pinsCount == 0) {
            pinnedList.pin(this)
            parentHandle = (parentState.value as PinnableItem?)?.pin() as PinnableItem?
        }
        pinsCount++
        return this
    }

    override fun release() {
        check(pinsCount > 0) { "Release should only be called once" }
        pinsCount--
        if (pinsCount == 0) {
            pinnedList.release(this)
            parentHandle?.release()
            parentHandle = null
        }
    }

    /** Releases every pin when the item leaves the composition. */
    fun onDisposed() {
        repeat(pinsCount) { release() }
    }
}

// ---- Snapshots ----

fun Snapshot.readObserver(): ((Any) -> Unit)? = readObserver
