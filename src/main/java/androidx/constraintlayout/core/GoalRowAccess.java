// Holder of the served constraint solver's package-private members that unnamed/SimplexSolver (a copy of its
// PriorityGoalRow) reads and writes: a variable's goal strengths, a row's pivot variable and its constant. Hands on
// to them.
package androidx.constraintlayout.core;

public final class GoalRowAccess {
    private GoalRowAccess() {
    }

    /** SolverVariable.goalStrengthVector (one strength per level; written in place). */
    public static float[] strengths(SolverVariable variable) {
        return variable.goalStrengthVector;
    }

    /** ArrayRow.variable: the row's pivot variable. */
    public static SolverVariable variable(ArrayRow row) {
        return row.variable;
    }

    /** ArrayRow.constantValue. */
    public static float constant(ArrayRow row) {
        return row.constantValue;
    }

    public static void setConstant(ArrayRow row, float constant) {
        row.constantValue = constant;
    }
}
