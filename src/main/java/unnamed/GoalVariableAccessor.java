// SimplexSolver's probe: the goal variable being examined and the goal row that holds it (the served PriorityGoalRow's
// GoalVariableAccessor is package-private, and its row is the served row).
package unnamed;

import androidx.constraintlayout.core.GoalRowAccess;
import androidx.constraintlayout.core.SolverVariable;

public final class GoalVariableAccessor {
    public Object variable;
    public Object row;

    /** The variable's strengths, then the variable, as the served accessor prints them. */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("[ ");
        if (variable != null) {
            for (float strength : GoalRowAccess.strengths((SolverVariable) variable)) {
                result.append(strength).append(' ');
            }
        }
        return result.append("] ").append(variable).toString();
    }
}
