package unnamed;

import java.util.Arrays;

/**
 * Goal row. items holds its first size variables, and probe is a scratch holder repointed at
 * whichever variable is being examined.
 */
public final class SimplexSolver extends EquationRow {
    public SolverVariable[] items;
    public DownloadRequest probe;
    public int size;
    public SolverVariable[] sortedItems;

    public SimplexSolver(EglCore eglCore) {
        super(eglCore);
    }

    @Override
    public final void addConstraintRow(EquationSystem system, EquationRow row, boolean removeFromRow) {
        boolean allZero;
        SolverVariable pivot = row.variable;
        if (pivot == null) {
            return;
        }
        float[] pivotStrengths = pivot.strengths;
        RowTerms terms = row.terms;
        int count = terms.count();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = terms.variableAt(i);
            float value = terms.valueAt(i);
            this.probe.variable = variable;
            boolean inGoal = variable.inGoal;
            DownloadRequest probe = this.probe;
            if (inGoal) {
                allZero = true;
                // Sums below 1e-4 in magnitude snap to 0. For example 0.3 + 0.1 × -2.9999 =
                // 0.00001 becomes 0. A variable whose nine strengths all end at zero leaves the
                // goal.
                for (int k = 0; k < 9; k++) {
                    float[] strengths = ((SolverVariable) probe.variable).strengths;
                    float sum = strengths[k] + (pivotStrengths[k] * value);
                    strengths[k] = sum;
                    if (Math.abs(sum) < 1.0E-4f) {
                        ((SolverVariable) this.probe.variable).strengths[k] = 0.0f;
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
                        ((SolverVariable) probe.variable).strengths[k] = scaled;
                    } else {
                        ((SolverVariable) probe.variable).strengths[k] = 0.0f;
                    }
                }
                // Only reached for variables not yet in the goal. addVariable has no duplicate
                // check, so this guard keeps entries unique.
                addVariable(variable);
            }
            this.constant = (row.constant * value) + this.constant;
        }
        removeVariable(pivot);
    }

    /**
     * When full, items doubles and sortedItems gets twice the new length. The variable is then
     * flagged inGoal and told about this row.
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
        variable.addRow(this);
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Removes the first match by identity and shifts the rest left, keeping order. An absent
     * variable leaves everything, including inGoal, unchanged.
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

    @Override
    public final String toString() {
        // Repoints the shared probe at each item, so printing changes probe.variable.
        DownloadRequest probe = this.probe;
        String str = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.size; i++) {
            probe.variable = this.items[i];
            str = new StringBuilder(str).append(probe).append(" ").toString();
        }
        return str;
    }

    /**
     * Checks strengths from level 8 down. The first candidate needs its highest nonzero strength
     * to be negative, for example [8]=0 and [7]=-1. Later ones replace it when lexicographically
     * smaller. excluded is indexed by id and must cover every id. Returns null when nothing
     * qualifies.
     */
    @Override
    public final SolverVariable selectEnteringVariable(boolean[] excluded) {
        int best = -1;
        for (int index = 0; index < this.size; index++) {
            SolverVariable[] currentItems = this.items;
            SolverVariable variable = currentItems[index];
            if (!excluded[variable.id]) {
                DownloadRequest probe = this.probe;
                probe.variable = variable;
                if (best == -1) {
                    for (int k = 8; k >= 0; k--) {
                        float strength = ((SolverVariable) probe.variable).strengths[k];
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
                        float bestStrength = bestVariable.strengths[k];
                        float strength = ((SolverVariable) probe.variable).strengths[k];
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
