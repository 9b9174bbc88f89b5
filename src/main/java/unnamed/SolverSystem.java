// A group of widgets that depend on one another along one orientation, as WidgetAnchor.addToSolver collects them
// (the copy of constraintlayout-core's WidgetGroup for ConstraintWidget2; MediaUtils.resolveBarrierGroup hands on to collect).
package unnamed;

import java.util.ArrayList;

public final class SolverSystem {
    public final ArrayList<ConstraintWidget2> widgets = new ArrayList<>();
    public final int orientation;

    public SolverSystem(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Puts widget into group (a new group, added to groups, when group is null), then the widgets depending on its
     * anchors along orientation: left and right for 0, top and bottom otherwise. A widget already in the group
     * stops the walk.
     */
    public static SolverSystem collect(ConstraintWidget2 widget, int orientation, ArrayList groups, SolverSystem group) {
        if (group == null) {
            group = new SolverSystem(orientation);
            groups.add(group);
        }
        if (group.widgets.contains(widget)) {
            return group;
        }
        group.widgets.add(widget);
        if (orientation == 0) {
            widget.left.addToSolver(orientation, group, groups);
            widget.right.addToSolver(orientation, group, groups);
        } else {
            widget.top.addToSolver(orientation, group, groups);
            widget.bottom.addToSolver(orientation, group, groups);
        }
        return group;
    }
}
