// Kotlin's IntProgression (first..last step step) under the name the zoom code builds it by.
package unnamed;

import kotlin.ranges.IntProgression;

public final class IntStepRange extends IntProgression {
    public IntStepRange(int first, int last, int step) {
        super(first, last, step);
    }
}
