/*
 * Pointer input node that holds a touch target callback. getTarget throws an
 * uninitialized-property error naming onTouchEvent while target is unassigned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import unnamed.touchsurface.Scheduler;

public final class TouchSurface implements PointerInputNode {
    public Function1 target;
    public TaggedCallback listener;
    public boolean consumed;
    public final Scheduler dispatcher = new Scheduler(this);

    public final Function1 getTarget() {
        Function1 target = this.target;
        if (target == null) {
            ObjectEquality.throwUninitialized("onTouchEvent");
            throw null;
        }
        return target;
    }
}
