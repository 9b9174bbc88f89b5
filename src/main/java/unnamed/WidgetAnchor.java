/*
 * One side anchor of a layout widget: it may point at a target anchor, and every target keeps a
 * set of the anchors pointing at it, so links can be walked both ways. connect and reset keep that
 * back-reference set in step, dropping it to null once it is empty. Margins resolve through
 * getMargin, which accounts for visibility 8 at either end, and through a separately resolved
 * margin flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class WidgetAnchor {
    /**
     * Anchors that connected to this one; null until the first connect.
     */
    public HashSet dependents;
    public int margin;
    public boolean resolved;
    public int resolvedMargin;
    public AnchorVariable solverVariable;
    public WidgetAnchor target;
    public final int type;
    public final ConstraintWidget2 owner;

    public WidgetAnchor(ConstraintWidget2 owner, int type) {
        this.dependents = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.owner = owner;
        this.type = type;
    }

    public final void connect(WidgetAnchor target, int margin, int goneMargin) {
        // A null target clears the anchor through reset instead of storing null.
        if (target == null) {
            reset();
            return;
        }

        this.target = target;
        if (this.target.dependents == null) {
            // The set is created lazily on the target the first time something links to it.
            this.target.dependents = new HashSet();
        }

        HashSet deps = this.target.dependents;
        if (deps != null) {
            deps.add(this);
        }

        this.margin = margin;
        this.goneMargin = goneMargin;
    }

    public final void addToSolver(int drawActivated, SolverSystem system, ArrayList solver) {
        HashSet deps = this.dependents;
        if (deps != null) {
            for (WidgetAnchor dependent : (HashSet<WidgetAnchor>) deps) {
                // Each dependent's owning widget is handed to resolveBarrierGroup with the same
                // solver list and system.
                MediaUtils.resolveBarrierGroup(dependent.owner, drawActivated, solver, system);
            }
        }
    }

    public final int getResolvedMargin() {
        // Returns 0 until setResolvedMargin has run.
        return !this.resolved ? 0 : this.resolvedMargin;
    }

    /**
     * Integer.MIN_VALUE marks goneMargin as unset, so getMargin falls back to margin.
     */
    public int goneMargin = Integer.MIN_VALUE;

    public final int getMargin() {
        if (owner.visibility == 8) {
            return 0;
        }
        // Example: margin 16 with goneMargin 4 gives 4 when the target's owner has visibility 8,
        // 16 otherwise, and 0 when this anchor's own owner has visibility 8.
        if (goneMargin != Integer.MIN_VALUE && target != null && target.owner.visibility == 8) {
            return goneMargin;
        }
        return margin;
    }


    public final boolean hasConnectedDependent() {
        HashSet deps = this.dependents;
        if (deps != null) {
            for (WidgetAnchor dependent : (HashSet<WidgetAnchor>) deps) {
                ConstraintWidget2 owner = dependent.owner;
                int type = dependent.type;
                WidgetAnchor anchor;
                // Indices 1 to 4 pick the dependent owner's anchor on the matching side; indices 0
                // and 5 to 8 have none, and any other index throws.
                switch (AnchorType.toIndex(type)) {
                    case 1:
                        anchor = owner.left;
                        break;
                    case 2:
                        anchor = owner.right;
                        break;
                    case 3:
                        anchor = owner.top;
                        break;
                    case 4:
                        anchor = owner.bottom;
                        break;
                    case 0:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        anchor = null;
                        break;
                    default:
                        throw new AssertionError(AnchorType.typeName(type));
                }
                if (anchor != null && anchor.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final void reset() {
        WidgetAnchor t;
        HashSet h1;
        if ((t = this.target) != null && (h1 = t.dependents) != null) {
            h1.remove(this);
            // An emptied set is reset to null, so the target reads as having no dependents again.
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }

        // Every field returns to its constructor value, with resolution cleared.
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.resolved = false;
        this.resolvedMargin = 0;
    }

    public final void ensureSolverVariable() {
        AnchorVariable sv = this.solverVariable;
        if (sv == null) {
            // Created once, then reset in place on later calls.
            this.solverVariable = new AnchorVariable(1);
        } else {
            sv.reset();
        }
    }

    public final void setResolvedMargin(int margin) {
        this.resolvedMargin = margin;
        this.resolved = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + AnchorType.typeName(this.type);
    }
}
