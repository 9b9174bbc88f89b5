// The camera's manual focus range as the camera settings screen keeps it (ListState.focusRange): whole min and max
// steps of the focus distance slider. Inferred from ContentLambda's camera controls, the only reader.
package unnamed;

public final class FocusRange {
    public final int min;
    public final int max;

    public FocusRange(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
