// Comparators chosen by kind (a merged class; other kinds are appended by their users). Kind 16 (SimplexSolver's goal
// variables, a copy of the served PriorityGoalRow): solver variables by id, lowest first, as the served row sorts them.
package unnamed;

import androidx.constraintlayout.core.SolverVariable;

import java.util.Comparator;

public final class SwitchComparator implements Comparator<Object> {
    public final byte kind;

    public SwitchComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            default:
                return ((SolverVariable) first).id - ((SolverVariable) second).id;
        }
    }
}
