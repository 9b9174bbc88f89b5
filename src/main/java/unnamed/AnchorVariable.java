// The solver variable of a WidgetAnchor: the served constraintlayout-core SolverVariable, made from its 1-based type code.
package unnamed;

import androidx.constraintlayout.core.SolverVariable;

public class AnchorVariable extends SolverVariable {
    /** type is the 1-based ordinal of SolverVariable.Type: 1 is UNRESTRICTED, as the served ConstraintAnchor makes it. */
    public AnchorVariable(int type) {
        super(SolverVariable.Type.values()[type - 1], null);
    }
}
