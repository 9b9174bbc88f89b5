/*
 * Acts as a goal row for the constraint solver, in which each variable carries nine strength
 * levels instead of one coefficient. Variables occupy the first size slots of items, and each is
 * flagged inGoal while present. updateFromRow substitutes a defined row into the goal, merging
 * strength vectors and dropping the row's own variable. getPivotCandidate then picks the variable
 * whose strengths are most negative, comparing levels from 8 down to 0.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.GoalRowAccess;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

import java.util.Arrays;

public final class SimplexSolver extends ArrayRow {
    /**
     * Goal variables. Only the first size slots are valid; the rest is spare capacity.
     */
    public SolverVariable[] items;
    /**
     * A reusable accessor: each method repoints its variable field before reading through it, so
     * its value between calls carries no meaning.
     */
    public GoalVariableAccessor probe;
    public int size;
    public SolverVariable[] sortedItems;

    public SimplexSolver(Cache eglCore) {
        super(eglCore);
    }

    /**
     * For each term of row, with coefficient value: a variable already in the goal gets the pivot
     * strengths times value added level by level, and it is dropped if all nine levels end up
     * zero. A variable not yet in the goal takes the pivot strengths times value as its strengths
     * and is added. The pivot itself is removed at the end. A row with no variable leaves the goal
     * unchanged.
     */
    @Override
    public final void updateFromRow(LinearSystem system, ArrayRow row, boolean removeFromRow) {
        boolean allZero;
        SolverVariable pivot = GoalRowAccess.variable(row);
        if (pivot == null) {
            return;
        }
        float[] pivotStrengths = GoalRowAccess.strengths(pivot);
        ArrayRow.ArrayRowVariables terms = row.variables;
        int count = terms.getCurrentSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = terms.getVariable(i);
            float value = terms.getVariableValue(i);
            this.probe.variable = variable;
            boolean inGoal = variable.inGoal;
            GoalVariableAccessor probe = this.probe;
            if (inGoal) {
                allZero = true;
                for (int k = 0; k < 9; k++) {
                    float[] strengths = GoalRowAccess.strengths((SolverVariable) probe.variable);
                    // Example: an existing strength of 1.0, a pivot strength of 2.0 and a value of
                    // -0.5 give 1.0 + 2.0 * -0.5 = 0, so that level is zeroed.
                    float sum = strengths[k] + (pivotStrengths[k] * value);
                    strengths[k] = sum;
                    // Magnitudes below 1e-4 are treated as zero, so float round-off cannot keep a
                    // cancelled variable in the goal.
                    if (Math.abs(sum) < 1.0E-4f) {
                        GoalRowAccess.strengths((SolverVariable) this.probe.variable)[k] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    ((SimplexSolver) probe.row).removeVariable((SolverVariable) probe.variable);
                }
            } else {
                for (int k = 0; k < 9; k++) {
                    float strength = pivotStrengths[k];
                    if (strength != 0.0f) {
                        float scaled = strength * value;
                        if (Math.abs(scaled) < 1.0E-4f) {
                            scaled = 0.0f;
                        }
                        GoalRowAccess.strengths((SolverVariable) probe.variable)[k] = scaled;
                    } else {
                        GoalRowAccess.strengths((SolverVariable) probe.variable)[k] = 0.0f;
                    }
                }
                addVariable(variable);
            }
            GoalRowAccess.setConstant(this, (GoalRowAccess.constant(row) * value) + GoalRowAccess.constant(this));
        }
        removeVariable(pivot);
    }

    /**
     * Appends without checking for duplicates, so callers must add only variables that are not
     * already inGoal. When items is full it is regrown by doubling. The method marks the variable
     * inGoal and registers this row with it.
     */
    public final void addVariable(SolverVariable variable) {
        int needed = this.size + 1;
        SolverVariable[] currentItems = this.items;
        if (needed > currentItems.length) {
            SolverVariable[] grown = Arrays.copyOf(currentItems, currentItems.length * 2);
            this.items = grown;
            this.sortedItems = Arrays.copyOf(grown, grown.length * 2);
        }
        SolverVariable[] targetItems = this.items;
        int last = this.size;
        targetItems[last] = variable;
        int newSize = last + 1;
        this.size = newSize;
        if (newSize > 1 && targetItems[last].id > variable.id) {
            int copyBack = 0;
            int copyIndex = 0;
            int sortedCount;
            SolverVariable[] sorted;
            while (true) {
                sortedCount = this.size;
                sorted = this.sortedItems;
                if (copyIndex >= sortedCount) {
                    break;
                }
                sorted[copyIndex] = this.items[copyIndex];
                copyIndex++;
            }
            Arrays.sort(sorted, 0, sortedCount, new SwitchComparator((byte) 16));
            while (copyBack < this.size) {
                this.items[copyBack] = this.sortedItems[copyBack];
                copyBack++;
            }
        }
        variable.inGoal = true;
        variable.addToRow(this);
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Linear search for the first matching slot; later entries shift left one place and keep their
     * order. A variable that is not present makes this a no-op, and its inGoal flag is left as it
     * was.
     */
    public final void removeVariable(SolverVariable variable) {
        for (int i = 0; i < this.size; i++) {
            if (this.items[i] == variable) {
                for (int shift = i; shift < this.size - 1; shift++) {
                    SolverVariable[] currentItems = this.items;
                    int next = shift + 1;
                    currentItems[shift] = currentItems[next];
                }
                this.size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    /**
     * Prints the constant, then each variable as rendered by the probe's toString.
     */
    @Override
    public final String toString() {
        GoalVariableAccessor probe = this.probe;
        String str = " goal -> (" + GoalRowAccess.constant(this) + ") : ";
        for (int i = 0; i < this.size; i++) {
            probe.variable = this.items[i];
            str = new StringBuilder(str).append(probe).append(" ").toString();
        }
        return str;
    }

    /**
     * Scans the variables whose id is not excluded, so excluded must be indexed by variable id.
     * The first candidate is taken only if its highest non-zero level is negative; a positive
     * level, or all zeros, leaves no choice. Later candidates replace the best when they are
     * smaller at the first level where the two differ. Example: if the best has level 8 = 0 and
     * level 7 = -1, and a candidate has 0 and -3, the candidate wins. Returns null when nothing
     * qualifies.
     */
    @Override
    public final SolverVariable getPivotCandidate(LinearSystem system, boolean[] excluded) {
        int best = -1;
        for (int index = 0; index < this.size; index++) {
            SolverVariable[] currentItems = this.items;
            SolverVariable variable = currentItems[index];
            if (!excluded[variable.id]) {
                GoalVariableAccessor probe = this.probe;
                probe.variable = variable;
                if (best == -1) {
                    for (int k = 8; k >= 0; k--) {
                        float strength = GoalRowAccess.strengths((SolverVariable) probe.variable)[k];
                        if (strength > 0.0f) {
                            break;
                        }
                        if (strength < 0.0f) {
                            best = index;
                            break;
                        }
                    }
                } else {
                    SolverVariable bestVariable = currentItems[best];
                    for (int k = 8; k >= 0; k--) {
                        float bestStrength = GoalRowAccess.strengths(bestVariable)[k];
                        float strength = GoalRowAccess.strengths((SolverVariable) probe.variable)[k];
                        if (strength != bestStrength) {
                            if (strength < bestStrength) {
                                best = index;
                            }
                            break;
                        }
                    }
                }
            }
        }
        if (best != -1) {
            return this.items[best];
        }
        return null;
    }
}
