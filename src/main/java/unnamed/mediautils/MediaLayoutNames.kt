package unnamed.mediautils

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MediaUtils

// The constraint-layout grouping step's widgets, anchors and groups (minimal own classes: the served
// constraintlayout-core keeps the group's fields package-private), and the small flow and modifier names
// MediaUtils.kt calls.

/** A widget of a constraint layout as the grouping step reads it: its group per orientation and its anchors. */
open class LayoutWidget {
    @JvmField var horizontalGroupId: Int = -1
    @JvmField var verticalGroupId: Int = -1
    @JvmField val left = WidgetAnchor(this)
    @JvmField val top = WidgetAnchor(this)
    @JvmField val right = WidgetAnchor(this)
    @JvmField val bottom = WidgetAnchor(this)
    @JvmField val baseline = WidgetAnchor(this)
    @JvmField val center = WidgetAnchor(this)
}

/** An anchor of a widget and the anchors of other widgets connected to it. */
class WidgetAnchor(@JvmField val owner: LayoutWidget) {
    @JvmField var dependents: HashSet<WidgetAnchor>? = null

    /** Puts the widgets depending on this anchor into group (and their own dependents, in turn). */
    fun collect(orientation: Int, group: WidgetGroup?, groups: ArrayList<WidgetGroup>) {
        val dependents = dependents ?: return
        for (anchor in dependents) {
            MediaUtils.assignGroup(anchor.owner, orientation, groups, group)
        }
    }
}

/** A widget holding child widgets. */
open class WidgetContainer : LayoutWidget() {
    @JvmField val children: ArrayList<LayoutWidget> = ArrayList()

    val childCount: Int get() = children.size
}

/** A guideline: a widget of one orientation with one anchor. */
class GuideWidget(@JvmField val orientation: Int) : LayoutWidget() {
    @JvmField val anchor = WidgetAnchor(this)
}

/** A group of widgets that depend on one another along one orientation. */
class WidgetGroup {
    @JvmField var widgets: ArrayList<LayoutWidget> = ArrayList()
    @JvmField var resultHolder: Any? = null
    /** The id of the group this one was merged into, or -1. */
    @JvmField var resultValue: Int = -1
    @JvmField var id: Int = 0
    @JvmField var orientation: Int = 0

    /** Moves every widget of this group into target, which they then name as their group. */
    fun moveTo(orientation: Int, target: WidgetGroup) {
        for (widget in widgets) {
            if (!target.widgets.contains(widget)) {
                target.widgets.add(widget)
            }
            if (orientation == 0) {
                widget.horizontalGroupId = target.id
            } else {
                widget.verticalGroupId = target.id
            }
        }
        resultValue = target.id
    }

    companion object {
        /** The id the next new group gets. */
        var nextId: Int = 0
    }
}

// ---- Flows ----

typealias FlowCollectorRef = FlowCollector<Any?>

/** A catch operator's action: run on the collector with the cause. */
typealias CatchAction = suspend FlowCollector<Any?>.(Throwable?) -> Unit

// ---- Fields ----

object FieldModifiers {
    /** modifier.onFocusChanged(listener). */
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, listener: (Any?) -> Any?): Modifier =
        modifier.onFocusChanged { state: FocusState -> listener(state) }

    /** The focusable field's label: not known, so none is shown. */
    @JvmField
    val labelContent: androidx.compose.runtime.internal.ComposableLambda = MediaDialogContents.EMPTY
}

/** The navigation route a screen is shown for (routeScreen only hands it to its restart). */
typealias RouteState = Any
